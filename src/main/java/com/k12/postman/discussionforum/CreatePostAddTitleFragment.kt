/*
 * Lets the user compose a discussion post. The category ids and the title arrive as fragment
 * arguments, and the body is written as HTML in a rich text editor with a toolbar. Picked images
 * are uploaded as multipart PNGs, and the URL the server returns is inserted into the editor as an
 * image span. The post button sends everything as JSON with a bearer token, then navigates back.
 * The token and progressBar are set in onViewCreated and used by both network paths, and
 * jsonObjectRequest marks a post in flight from createPost until a listener clears it.
 */
package com.k12.postman.discussionforum

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Spanned
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.chinalwb.are.Util
import com.chinalwb.are.spans.AreImageSpan
import com.chinalwb.are.spans.AreUrlSpan
import com.chinalwb.are.styles.ARE_Image
import com.chinalwb.are.styles.IARE_Image
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentCenter
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentLeft
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_AlignmentRight
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_At
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_BackgroundColor
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Bold
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontColor
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_FontSize
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Hr
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Image
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Italic
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Link
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListBullet
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_ListNumber
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Quote
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Strikethrough
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Subscript
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Superscript
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Underline
import com.chinalwb.are.styles.toolitems.ARE_ToolItem_Video
import com.chinalwb.are.styles.toolitems.IARE_ToolItem
import com.k12.postman.BlogsNewUI.BlogUtils.BitmapUtils
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.RichEditorElementBinding
import com.k12.postman.utils.VolleyMultipartRequest

import java.io.ByteArrayOutputStream
import java.util.HashMap


import org.json.JSONObject

// arEditText and areToolbar come from rich_editor_element, included in this layout without an id.
private val View.editor get() = RichEditorElementBinding.bind(findViewById<View>(R.id.arEditText).parent as View)
/**
 * Each access goes through editor, so every requireView().arEditText or areToolbar call repeats
 * the findViewById and the binding.
 */
private val View.arEditText get() = editor.arEditText
private val View.areToolbar get() = editor.areToolbar

/**
 * The layout must contain progress_bar_post, btn_post and the included rich editor, because
 * onViewCreated looks all three up.
 */
class CreatePostAddTitleFragment : Fragment(R.layout.fragment_create_post_add_title) {

    /**
     * Non-null only while a post is in flight. createPost returns early while it is set, both
     * listeners reset it to null, and onDestroy cancels it.
     */
    private var jsonObjectRequest: JsonObjectRequest? = null
    /**
     * Assigned in onViewCreated. createPost shows it and both post listeners hide it with !!, so
     * they rely on the lookup having found the view.
     */
    private  var progressBar: ProgressBar? = null
    /**
     * These four stay empty strings unless onCreate finds arguments.
     */
    private var categoryId: String = ""
    private var subCategoryId: String = ""
    private var subSubCategoryId: String = ""
    private var title: String = ""
    /**
     * Read from default shared preferences under "token", with "" when absent, and sent as "Bearer
     * <token>" by both the post and the upload.
     */
    private var token: String = ""
    /**
     * Passed to the image dialog, but onActivityResult does not compare requestCode against it.
     */
    private val BLOG_IMAGE_REQ = 1001
    /**
     * Never attached to the layout; it only exists so ARE_Image can be constructed.
     */
    var areImageView: ImageView? = null
    /**
     * Created in initRichEditorToolbar and used later by insertImg and the image dialog.
     */
    var are_image: ARE_Image? = null
    /**
     * Reused across calls; each put overwrites the same five keys, so a repeated post sends the
     * latest values.
     */
    private val jsonRequestMap = JSONObject()

    /**
     * Created in onViewCreated and used only for image uploads, so attachImageToBlogContent needs
     * onViewCreated to have run.
     */
    var requestQueue: RequestQueue?=null

    companion object {
        @JvmStatic
        fun newInstance(categoryId: String, subCategoryId: String, subSubCategoryId: String, title: String) =
            CreatePostAddTitleFragment().apply {
                // All four values are stored, so onCreate's !! reads succeed for fragments built
                // here.
                arguments = Bundle().apply {
                    putString(CATEGORY_ID, categoryId)
                    putString(SUB_CATEGORY_ID, subCategoryId)
                    putString(SUB_SUB_CATEGORY_ID, subSubCategoryId)
                    putString(TITLE, title)
                }
            }

        /**
         * Bundle keys shared by newInstance and onCreate; renaming one side alone would make
         * onCreate throw.
         */
        private var CATEGORY_ID = "category_id"
        private var SUB_CATEGORY_ID = "sub_category_id"
        private var SUB_SUB_CATEGORY_ID = "sub_sub_category_id"
        private var TITLE = "title"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The !! throws if a key is missing, so arguments supplied without newInstance must
            // contain all four strings.
            this.categoryId = it.getString(CATEGORY_ID)!!
            this.subCategoryId = it.getString(SUB_CATEGORY_ID)!!
            this.subSubCategoryId = it.getString(SUB_SUB_CATEGORY_ID)!!
            this.title = it.getString(TITLE)!!
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progress_bar_post)

        // The token is read once per view creation, so a token changed later is not picked up
        // until the view is recreated.
        token = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString("token", "")!!
        // This must run after super.onViewCreated, because it calls requireView(), which only
        // works once the view exists.
        initRichEditorToolbar()
        requestQueue = Volley.newRequestQueue(requireContext())

        requireView().findViewById<AppCompatButton>(R.id.btn_post).setOnClickListener {
            // Fields captured in onCreate are passed along with the editor's current content
            // serialised as HTML, read at tap time.
            createPost(categoryId, subCategoryId, subSubCategoryId, title, requireView().arEditText.html)
        }
    }


    private fun createPost(
        categoryId: String,
        subCategoryId: String,
        subSubCategoryId: String,
        title: String,
        description: String
    ) {
        // Prevents duplicate posts from repeated taps while a request is pending.
        if (jsonObjectRequest != null) return
        // A JSONException from put is only printed, and the request is still sent with whatever
        // keys were set.
        try {
            jsonRequestMap.put("title", title)
            jsonRequestMap.put("description", description)
            jsonRequestMap.put("category", categoryId)
            jsonRequestMap.put("sub_category", subCategoryId)
            jsonRequestMap.put("sub_sub_category", subSubCategoryId)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Posted to the view's queue, so the spinner appears on the UI thread after the current
        // frame.
        progressBar?.post {
            progressBar!!.visibility = View.VISIBLE
        }

        jsonObjectRequest =
            object : JsonObjectRequest(
                Request.Method.POST,
                "https://erp.school.example/qbox/discussion/posts/",
                jsonRequestMap,
                Response.Listener {
                    // On success the guard is cleared and the host is sent back. The cast throws
                    // if the activity is not a NewSideMenuActivity.
                    progressBar!!.visibility = View.GONE
                    jsonObjectRequest = null
                    (activity as NewSideMenuActivity).onBackPressed()
                },
                Response.ErrorListener {
                    // Clearing the guard on failure lets the user tap post again; no message is
                    // shown.
                    it.printStackTrace()
                    progressBar!!.visibility = View.GONE
                    jsonObjectRequest = null
                }) {
                // Volley calls this when building the request, so the token current at send time
                // goes into the header.
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params["Authorization"] = "Bearer $token"
                    return params
                }
            }

        // A fresh Volley queue is created for each post; a tap while one is in flight is ignored.
        val request = Volley.newRequestQueue(requireContext()).add(jsonObjectRequest)
        // Volley's DefaultRetryPolicy waits 60 s for the first attempt and allows one retry. The
        // multiplier of 1 adds 60×1 to the timeout, so the retry waits 120 s.
        request.retryPolicy = DefaultRetryPolicy(60000, 1, 1.0f)
    }

    /**
     * Toolbar buttons appear in the order of the addToolbarItem calls, not the order in which the
     * items are created.
     */
    private fun initRichEditorToolbar() {
        val itemBold: IARE_ToolItem = ARE_ToolItem_Bold()
        val itemItalic: IARE_ToolItem = ARE_ToolItem_Italic()
        val itemUnderline: IARE_ToolItem = ARE_ToolItem_Underline()
        val itemStrikethrough: IARE_ToolItem = ARE_ToolItem_Strikethrough()
        val itemQuote: IARE_ToolItem = ARE_ToolItem_Quote()
        val itemListNumber: IARE_ToolItem = ARE_ToolItem_ListNumber()
        val itemListBullet: IARE_ToolItem = ARE_ToolItem_ListBullet()
        val itemHR: IARE_ToolItem = ARE_ToolItem_Hr()
        val itemLink: IARE_ToolItem = ARE_ToolItem_Link()
        val itemSubscript: IARE_ToolItem = ARE_ToolItem_Subscript()
        val itemSuperscript: IARE_ToolItem = ARE_ToolItem_Superscript()
        val itemAlignLeft: IARE_ToolItem = ARE_ToolItem_AlignmentLeft()
        val itemAlignCenter: IARE_ToolItem = ARE_ToolItem_AlignmentCenter()
        val itemAlignRight: IARE_ToolItem = ARE_ToolItem_AlignmentRight()
        val itemImage: IARE_ToolItem = ARE_ToolItem_Image()
        val itemVideo: IARE_ToolItem = ARE_ToolItem_Video()
        val itemAt: IARE_ToolItem = ARE_ToolItem_At()
        val itemBackgroundColor: IARE_ToolItem = ARE_ToolItem_BackgroundColor()
        val itemFontColor: IARE_ToolItem = ARE_ToolItem_FontColor()
        val itemFontSize: IARE_ToolItem = ARE_ToolItem_FontSize()
        requireView().areToolbar.addToolbarItem(itemBold)
        requireView().areToolbar.addToolbarItem(itemItalic)
        requireView().areToolbar.addToolbarItem(itemAlignLeft)
        requireView().areToolbar.addToolbarItem(itemAlignCenter)
        requireView().areToolbar.addToolbarItem(itemAlignRight)
        requireView().areToolbar.addToolbarItem(itemImage)
        requireView().areToolbar.addToolbarItem(itemLink)
        requireView().areToolbar.addToolbarItem(itemListNumber)
        requireView().areToolbar.addToolbarItem(itemListBullet)
        requireView().areToolbar.addToolbarItem(itemUnderline)
        requireView().areToolbar.addToolbarItem(itemStrikethrough)
        requireView().areToolbar.addToolbarItem(itemQuote)
        requireView().areToolbar.addToolbarItem(itemBackgroundColor)
        // Font color and font size are only offered on API 21 and above; older devices get the
        // other items.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().areToolbar.addToolbarItem(itemFontColor)
            requireView().areToolbar.addToolbarItem(itemFontSize)
        }
        requireView().areToolbar.addToolbarItem(itemHR)
        requireView().areToolbar.addToolbarItem(itemSubscript)
        requireView().areToolbar.addToolbarItem(itemSuperscript)
        requireView().areToolbar.addToolbarItem(itemAt)
        // Links the editor to the toolbar so item clicks apply styles to the editor's selection.
        requireView().arEditText.setToolbar(requireView().areToolbar)

        areImageView = ImageView(requireContext())
        // setEditText gives ARE_Image its target, so insertImage later writes spans into this
        // editor.
        are_image = ARE_Image(areImageView)
        are_image!!.setEditText(requireView().arEditText)

        // Sets a click listener on the image item's view that opens an
        // ImageSelectFromInternetAlertDialog with are_image and BLOG_IMAGE_REQ.
        itemImage.getView(requireContext()).setOnClickListener {
            var imageSelectionDialog = ImageSelectFromInternetAlertDialog(
                requireContext(),
                are_image as IARE_Image,
                BLOG_IMAGE_REQ
            )
            imageSelectionDialog.show()
        }
        // The link item's view opens this fragment's own dialog through openLinkDialog.
        itemLink.getView(requireContext()).setOnClickListener {
            openLinkDialog()
        }

    }

    private fun openLinkDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.are_link_title)

        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.are_link_insert, null)
        val linkEdit = dialogView.findViewById<EditText>(R.id.are_insert_link_edit)
        // Forces black text in the input regardless of the dialog theme.
        linkEdit.setTextColor(this.resources.getColor(R.color.black))
        linkEdit.requestFocus()

        builder.setView(dialogView)
            .setPositiveButton(
                R.string.ok,
                DialogInterface.OnClickListener { dialog, id ->
                    val url = linkEdit.text.toString()
                    // An empty entry just closes the dialog, and nothing is inserted.
                    if (TextUtils.isEmpty(url)) {
                        dialog.dismiss()
                        return@OnClickListener
                    }
                    insertLink(url)
                },
            )
            .setNegativeButton(R.string.cancel,
                DialogInterface.OnClickListener { dialog, id ->
                    dialog.dismiss()
                },
            )

        val linkDialog = builder.create()
        linkDialog.show()
    }

    /**
     * Adds a clickable URL span at the editor's selection, inserting the URL text itself when
     * nothing is selected.
     */
    private fun insertLink(url: String) {
        var url: String = url
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (!url.startsWith("http://") &&
            !url.startsWith("https://")
        ) {
            url = "http://$url"
        }
        var editable: Editable? = null
        var selectionStart = 0
        var selectionEnd = 0
        if (requireView().arEditText != null) {
            editable = requireView().arEditText.editableText

            // set link
            selectionStart = requireView().arEditText.selectionStart
            selectionEnd = requireView().arEditText.selectionEnd

            // If nothing was selected, we automatically add the link string.
            if (selectionStart == selectionEnd) {
                editable!!.insert(selectionStart, url)
                selectionEnd = selectionStart + url.length
            }
            // With SPAN_EXCLUSIVE_EXCLUSIVE, text typed right at either edge of the link is not
            // absorbed into it.
            editable!!.setSpan(
                AreUrlSpan(url),
                selectionStart,
                selectionEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any successful result is treated as a picked image, whatever requestCode it carries.
        if (resultCode == Activity.RESULT_OK) {
            try {
                // A null intent makes the !! throw, which lands in the catch below and shows the
                // "too large" toast.
                val imageUri = data!!.data
                val bitmap = MediaStore.Images.Media.getBitmap(requireContext().contentResolver, imageUri)
                // A null resize result skips the upload silently.
                val blogAttachmentBitmap = BitmapUtils.resizeBitmap(bitmap, 1000)

                blogAttachmentBitmap?.let {
                    attachImageToBlogContent(it)
                }
            } catch (exp: Exception) {
                // Every exception from the decode or resize path is reported to the user as an
                // oversized image.
                Log.i("TAG", "Some exception " + exp)
                Toast.makeText(requireContext(), "Image is too large. Choose other.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun attachImageToBlogContent(blogAttachmentBitmap: Bitmap) {
        val multipartRequest = object : VolleyMultipartRequest(
            Request.Method.POST,
            "https://erp.school.example/qbox/academic/upload_jpg_file/",
            Response.Listener<NetworkResponse> { response ->
                if (response.statusCode == 200) {
                    try {
                        // The body is decoded as UTF-8 and handled as a JSON string literal,
                        // quotes included.
                        val jsonString = String(response.data, Charsets.UTF_8)
                        // getUnQuotedString returns a non-null String, so the let block always
                        // runs and insertImg does the validation.
                        val uri = getUnQuotedString(jsonString)
                        uri?.let {
                            insertImg(it)
                        }
                    } catch (exp: Exception) {
                        exp.printStackTrace()
                    }
                }
            },
            Response.ErrorListener { it.printStackTrace() }
        ) {
            // Uses the same bearer token as the post request.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"

                return headers
            }

            override fun getParams(): MutableMap<String, String> {
                return HashMap()
            }

            // Sends one part named "files": the bitmap as PNG bytes under a timestamp name such as
            // "1700000000000.png", with an empty content type.
            override fun getByteData(): MutableMap<String, DataPart?> {
                val params = HashMap<String, DataPart?>()
                val imageName = System.currentTimeMillis()
                params["files"] = getFileDataFromDrawable(blogAttachmentBitmap)?.let {
                    DataPart("$imageName.png", it, "")
                }
                return params
            }
        }

        // Waits 30 s, with one retry; Volley's multiplier of 1 gives the retry 60 s.
        multipartRequest.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
        // The !! requires onViewCreated to have created the queue.
        requestQueue!!.add(multipartRequest)
    }

    /**
     * Strips a leading and/or trailing double quote. "\"a.png\"" becomes a.png, "\"a.png" becomes
     * a.png, and unquoted input is returned unchanged.
     */
    private fun getUnQuotedString(jsonString: String): String {
        val str: String = if (jsonString.startsWith("\"") && jsonString.endsWith("\"")) {
            jsonString.substring(1, jsonString.length - 1)
        } else if (jsonString.startsWith("\"") && !jsonString.endsWith("\"")) {
            jsonString.substring(1, jsonString.length)
        } else if (!jsonString.startsWith("\"") && jsonString.endsWith("\"")) {
            jsonString.substring(0, jsonString.length - 1)
        } else {
            jsonString
        }
        return str
    }

    fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray? {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    private fun insertImg(imageUrl: String) {
        // The check is case-sensitive, so a URL ending in ".PNG" or "jpg?x=1" is rejected with a
        // toast.
        if ((imageUrl.startsWith("http") || imageUrl.startsWith("https")) &&
            (imageUrl.endsWith("png") || imageUrl.endsWith("jpg") || imageUrl.endsWith("jpeg"))
        ) {
            // The image is added as a URL span via are_image, which was tied to the editor in
            // initRichEditorToolbar.
            are_image!!.insertImage(imageUrl, AreImageSpan.ImageType.URL)
        } else {
            Util.toast(requireContext(), "Not a valid image");
        }
    }

    override fun onResume() {
        super.onResume()
        // The cast throws if the fragment is hosted by any other activity.
        val activity = activity as NewSideMenuActivity
        val binding = activity.getAppBarBinding()
        binding?.tvTitle?.text = "Discussion Forum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a pending post is cancelled, which stops its listeners from touching the view after
        // teardown; queued image uploads are not cancelled here.
        jsonObjectRequest?.cancel()
    }
}
