/*
 * Shows one forum post and lets the user reply with a rich-text editor. newInstance packs the post
 * id, description and poster's first name into the arguments; onCreate reads them along with the
 * saved token, and onViewCreated renders the description, builds the editor toolbar and wires the
 * reply button. A reply is sent as the editor's HTML in a JSON POST. A picked image is resized,
 * uploaded as a PNG multipart request, and the URL the server returns is inserted into the editor.
 * Both requests take the token from onCreate as a bearer header, and toolbar setup, link insertion
 * and image results all need the fragment's view to exist.
 */
package com.k12.postman.discussionforum

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.chinalwb.are.AREditText
import com.chinalwb.are.Util
import com.chinalwb.are.spans.AreImageSpan
import com.chinalwb.are.spans.AreUrlSpan
import com.chinalwb.are.styles.ARE_Image
import com.chinalwb.are.styles.toolbar.ARE_ToolbarDefault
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
import com.chinalwb.are.styles.toolitems.IARE_ToolItem
import com.k12.postman.BlogsNewUI.BlogUtils.BitmapUtils
import com.k12.postman.BlogsNewUI.BlogUtils.VolleyMultipartReq
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumPost
import java.io.ByteArrayOutputStream
import org.json.JSONObject

class ViewPostFragment : Fragment(R.layout.fragment_view_post) {

    /**
     * Null until onCreate reads the arguments. A missing id reads as 0, because Bundle.getInt
     * returns 0 by default.
     */
    private var postId: Int? = null
    /**
     * The post body as HTML. It stays empty if no description was passed, and onViewCreated then
     * shows nothing for it.
     */
    private var postDescription = ""
    /**
     * Read once in onCreate and sent as "Bearer <token>" by both requests. If no token was saved,
     * it is the empty default.
     */
    var token = ""
    private var postTitle = ""
    /**
     * One object kept for the fragment's lifetime. Each reply overwrites its "answer" and
     * "post_fk" keys rather than building a fresh body.
     */
    private var jsonRequestMap: JSONObject = JSONObject()
    private var jsonObjectRequest: JsonObjectRequest? = null
    /**
     * Bound to the reply editor in initRichEditorToolbar; insertImg uses it to place uploaded
     * images.
     */
    var are_image: ARE_Image? = null
    /**
     * Handed to the image dialog as its request code. onActivityResult does not check it, so any
     * OK result is handled as an image pick.
     */
    private val BLOG_IMAGE_REQ = 1001
    var areImageView: ImageView? = null
    /**
     * Created in onViewCreated and used by the image upload. It must exist before
     * attachImageToBlogContent runs.
     */
    var requestQueue: RequestQueue? = null
    /**
     * insertLink uses these prefixes to decide whether a typed link already has a scheme.
     */
    val HTTP = "http://"
    val HTTPS = "https://"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getString returns the "" default when no token is stored, so the non-null assertion only
        // fails if a null was stored explicitly.
        token = sharedPreferences.getString("token", "")!!
        arguments?.let {
            postId = it.getInt(POST_ID)
            // Kotlin's toString on a null String? gives the text "null", so a missing description
            // becomes that non-empty string.
            postDescription = it.getString(POST_DESCRIPTION).toString()
            postTitle = it.getString(POST_TITLE).toString()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first because every toolbar step looks up views through requireView.
        initRichEditorToolbar()
        requestQueue = Volley.newRequestQueue(requireContext())
        if (postDescription!=""){
            // Any description containing "href" or "src" anywhere is treated as HTML with links or
            // images and rendered in the WebView. Everything else is parsed into the AREditText.
            if(postDescription.contains("href") || postDescription.contains("src")){
                val webviewDescription : WebView = requireView().findViewById(R.id.web_view_description)
                webviewDescription.loadDataWithBaseURL(null, postDescription, "text/html", "UTF-8", null)
            }else{
                try {
                    val tv : AREditText = requireView().findViewById(R.id.tv_content)
                    // A parse failure is only logged, so the content area stays blank.
                    tv.fromHtml(postDescription)
                }catch (ex:Exception){
                    Log.e(TAG, ex.toString())
                }
            }
        }
        val tvQuestionedBy : AppCompatTextView = requireView().findViewById(R.id.tv_questioned_by)
        // Despite the label, this holds the poster's first name, because newInstance stores that
        // under POST_TITLE.
        tvQuestionedBy.text = postTitle
        val btnReply : AppCompatButton = requireView().findViewById(R.id.btn_reply)
        btnReply.setOnClickListener{

            val text = requireView().findViewById<AREditText>(R.id.arEditText).text
            // Only an empty editor is rejected. Text made of spaces alone still counts as
            // non-empty and is sent.
            if (!text.isNullOrEmpty()){
                // Sends the editor's HTML, not its plain text, so formatting, links and inserted
                // images go to the server as markup.
                postComment(requireView().findViewById<AREditText>(R.id.arEditText).getHtml())
            }else{
                Toast.makeText(context, "Please enter your comment", Toast.LENGTH_SHORT).show()
            }
        }
    }



    private fun postComment(answer: String) {
        // The spinner stays visible until one of the listeners below hides it.
        requireView().findViewById<ProgressBar>(R.id.progress_view_post).visibility = View.VISIBLE
        try {
            jsonRequestMap.put("answer", answer)
            // The post id is sent as a string. If no id was set, it becomes the text "null".
            jsonRequestMap.put("post_fk", postId.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        var loginUrl = "https://portal.example/qbox/discussion/comments/"
        jsonObjectRequest = object : JsonObjectRequest(
            Method.POST, loginUrl, jsonRequestMap, Response.Listener { response: JSONObject ->
                Log.e(TAG, response.toString())
                if (isAdded)
                // On success the fragment leaves by simulating a back press, which returns to the
                // previous screen.
                requireView().findViewById<ProgressBar>(R.id.progress_view_post).visibility = View.GONE
                activity?.onBackPressed()
            }, Response.ErrorListener { error ->
                Log.e(TAG, error.toString())
               if (isAdded){
                   // The spinner is hidden inside a post to the view, so the change happens on the
                   // next UI pass.
                   requireView().findViewById<ProgressBar>(R.id.progress_view_post)?.post{
                       requireView().findViewById<ProgressBar>(R.id.progress_view_post).visibility= View.GONE
                   }
               }
            }) {
            // Volley calls this when it sends the request, so the token is attached to every
            // attempt.
            override fun getHeaders(): MutableMap<String, String> {
                var headers = HashMap<String, String>()
                headers.put("Authorization", "Bearer ${token}")
                return headers
            }
        }
        Volley.newRequestQueue(context).add(jsonObjectRequest)
        // The policy gives a 60,000 ms timeout, one retry and a backoff multiplier of 1.0, so a
        // retry also waits 60 seconds.
        jsonObjectRequest!!.retryPolicy = DefaultRetryPolicy(60 * 1000, 1, 1.0f)

    }

    /**
     * Items appear in the toolbar in the order they are added here, so moving an addToolbarItem
     * call moves its button.
     */
    private fun initRichEditorToolbar() {
        val boldItem: IARE_ToolItem = ARE_ToolItem_Bold()
        val italicItem: IARE_ToolItem = ARE_ToolItem_Italic()
        val underlineItem: IARE_ToolItem = ARE_ToolItem_Underline()
        val strikethroughItem: IARE_ToolItem = ARE_ToolItem_Strikethrough()
        val quoteItem: IARE_ToolItem = ARE_ToolItem_Quote()
        val listNumber: IARE_ToolItem = ARE_ToolItem_ListNumber()
        val listBullet: IARE_ToolItem = ARE_ToolItem_ListBullet()
        val hrItem: IARE_ToolItem = ARE_ToolItem_Hr()
        val linkItem: IARE_ToolItem = ARE_ToolItem_Link()
        val subscriptItem: IARE_ToolItem = ARE_ToolItem_Subscript()
        val superscriptItem: IARE_ToolItem = ARE_ToolItem_Superscript()
        val alignmentItemL: IARE_ToolItem = ARE_ToolItem_AlignmentLeft()
        val alignmentItemC: IARE_ToolItem = ARE_ToolItem_AlignmentCenter()
        val alignmentItemR: IARE_ToolItem = ARE_ToolItem_AlignmentRight()
        val imageItem: IARE_ToolItem = ARE_ToolItem_Image()
        val mentionItem: IARE_ToolItem = ARE_ToolItem_At()
        val bgColorItem: IARE_ToolItem = ARE_ToolItem_BackgroundColor()
        val fontColorItem: IARE_ToolItem = ARE_ToolItem_FontColor()
        val fontSizeItem: IARE_ToolItem = ARE_ToolItem_FontSize()
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(boldItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(italicItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(alignmentItemL)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(alignmentItemC)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(alignmentItemR)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(imageItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(linkItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(listNumber)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(listBullet)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(underlineItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(strikethroughItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(quoteItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(bgColorItem)
        // Font colour and font size are offered only on API 21 and above. On older devices those
        // two buttons are left out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(fontColorItem)
            requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(fontSizeItem)
        }
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(hrItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(subscriptItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(superscriptItem)
        requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).addToolbarItem(mentionItem)
        // Links the editor to the toolbar so style buttons act on its text.
        requireView().findViewById<AREditText>(R.id.arEditText).setToolbar(requireView().findViewById(R.id.areToolbar))
        areImageView = ImageView(context)
        // The ImageView is created off-screen and never added to the layout; ARE_Image only needs
        // it to be constructed. Image insertions go to the reply editor set on the next line.
        are_image = ARE_Image(areImageView)
        are_image!!.setEditText(requireView().findViewById(R.id.arEditText))
        // Replaces the image button's click handling with a dialog that receives are_image and the
        // request code.
        imageItem.getView(context).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val areImageSelectInternetDialog = ImageSelectFromInternetAlertDialog(
                    context,
                    are_image,
                    BLOG_IMAGE_REQ
                )
                areImageSelectInternetDialog.show()
            }
        })
        // The link button opens this fragment's own dialog, which feeds insertLink.
        linkItem.getView(context).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openLinkDialog()
            }
        })
    }

    private fun openLinkDialog() {
        val context = context!!
        val dialogBuilder = AlertDialog.Builder(context)
        val title = R.string.are_link_title
        dialogBuilder.setTitle(title)
        val linkView: View = layoutInflater.inflate(R.layout.are_link_insert, null)
        val linkEdit = linkView.findViewById<View>(R.id.are_insert_link_edit) as EditText
        val textColor: Int = resources.getColor(R.color.black)
        linkEdit.setTextColor(textColor)
        linkEdit.requestFocus()
        dialogBuilder.setView(linkView)
            .setPositiveButton(
                R.string.ok
            ) { dialog, which ->
                val linkTitle = linkEdit.text.toString()
                // An empty entry just closes the dialog, so no span is added.
                if (TextUtils.isEmpty(linkTitle)) {
                    dialog.dismiss()
                    return@setPositiveButton
                }
                insertLink(linkTitle)
            }
        dialogBuilder.setNegativeButton(
            R.string.cancel
        ) { dialog, _ -> dialog.dismiss() }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    private fun insertLink(url: String) {
        var url = url
        if (TextUtils.isEmpty(url)) {
            return
        }
        if (!url.startsWith(HTTP) && !url.startsWith(HTTPS)) {
            url = HTTP + url
        }
        if (requireView().findViewById<AREditText>(R.id.arEditText) != null) {
            val editable: Editable = requireView().findViewById<AREditText>(R.id.arEditText).getEditableText()
            var start: Int = requireView().findViewById<AREditText>(R.id.arEditText).getSelectionStart()
            var end: Int = requireView().findViewById<AREditText>(R.id.arEditText).getSelectionEnd()
            // With no selection, the URL itself is inserted as visible text. For example, with the
            // cursor at 5 and a URL of 16 characters, the text fills 5 to 21 and end becomes 21.
            // With a selection, the selected text becomes the link and nothing is inserted.
            if (start == end) {
                editable.insert(start, url) // Add url as new text
                end = start + url.length
            }
            // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after the link from joining the
            // span.
            editable.setSpan(AreUrlSpan(url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored. OK results go to the toolbar first, then are
        // read as an image pick.
        if (RESULT_OK == resultCode) {
            requireView().findViewById<ARE_ToolbarDefault>(R.id.areToolbar).onActivityResult(requestCode, resultCode, data)
            try {
                // If the result has no data, the non-null assertion throws, and the catch below
                // reports it with the "too large" toast.
                val mImageUri = data!!.data

                val context = context!!

                // The bitmap is loaded from the picked URI and passed to BitmapUtils.resizeBitmap
                // with 1000 before upload. Any decoding or memory error ends in the catch.
                val image = BitmapUtils.resizeBitmap(
                    MediaStore.Images.Media.getBitmap(context.contentResolver, mImageUri),
                    1000
                )
                if (image != null) {
                    attachImageToBlogContent( image)

                }
            } catch (e: Exception) {
                Log.i("TAG", "Some exception $e")
                Toast.makeText(context, "Image is too large. Choose other.", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    private fun attachImageToBlogContent( blogAttachmentBitmap: Bitmap) {
        val myBlogAttachmentReq = object :
            VolleyMultipartReq(
                Method.POST,
                "https://portal.example/qbox/academic/upload_jpg_file/",
                Response.Listener { response ->
                    if (response.statusCode == 200) {
                        try {
                            val body = String(response.data, Charsets.UTF_8)
                            // The body may arrive as a quoted JSON string, so quotes are stripped
                            // before the URL is checked.
                            val formattedUrl = getUnQuotedString(body)
                            if (formattedUrl!= null) {
                                insertImg(formattedUrl)
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                },
                Response.ErrorListener { error ->
                    error.printStackTrace()
                }) {
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                // The same bearer token as the comment request, read again each time the upload is
                // sent.
                headers["Authorization"] = "Bearer $token"
                return headers
            }

            override fun getParams(): MutableMap<String, String> {
                val params = HashMap<String, String>()
                return params
            }

            override fun getByteData(): MutableMap<String, DataPart> {
                val params: MutableMap<String, DataPart> = HashMap()
                val imagename = System.currentTimeMillis()
                // Named after the current time in milliseconds, so two uploads made in different
                // milliseconds get different file names.
                params["files"] =
                    DataPart("$imagename.png", getFileDataFromDrawable(blogAttachmentBitmap))
                return params
            }
        }
        // Waits 30 seconds per attempt, with one retry and no timeout growth.
        myBlogAttachmentReq.retryPolicy = DefaultRetryPolicy(30000, 1, 1.0f)
        requestQueue!!.add(myBlogAttachmentReq)
    }

    internal fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the bytes produced.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    private fun insertImg(url: String) {
        // Only URLs that start with "http" and end in png, jpg or jpeg are inserted. For example,
        // a URL ending in ".gif" shows the "Not a valid image" toast.
        if ((url.startsWith("http") || url.startsWith("https"))
            && (url.endsWith("png") || url.endsWith("jpg") || url.endsWith("jpeg"))
        ) {
            are_image!!.insertImage(url, AreImageSpan.ImageType.URL)
        } else {
            Util.toast(context, "Not a valid image")
        }

    }

    // Strips a leading and/or trailing double quote from the upload response
    private fun getUnQuotedString(auturl: String): String? {
        // Input with no quote at either end is returned unchanged.
        var url: String? = auturl
        if (auturl.startsWith("\"") && auturl.endsWith("\"")) {
            url = auturl.substring(1, auturl.length - 1)
        } else if (auturl.startsWith("\"") && !auturl.endsWith("\"")) {
            url = auturl.substring(1, auturl.length)
        } else if (!auturl.startsWith("\"") && auturl.endsWith("\"")) {
            url = auturl.substring(0, auturl.length - 1)
        }
        return url
    }

    override fun onResume() {
        super.onResume()
        // The host activity must be a NewSideMenuActivity. Any other host makes this cast throw,
        // and a null activity fails at the next line.
        val activity: NewSideMenuActivity? = getActivity() as NewSideMenuActivity?
        activity!!.appBarBinding?.tvTitle?.text = "Discussion Forum"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the reply request if one was sent, so its listeners do not run after the
        // fragment is destroyed. It is null if no reply was ever sent.
        jsonObjectRequest?.cancel()

    }

    companion object {
        private var POST_ID = "post_id"
        private var POST_DESCRIPTION = "post_description"
        private var POST_TITLE = "post_title"
        internal var TAG = "ViewPOst"

        /**
         * Builds the fragment with its arguments already set, which is what onCreate expects. The
         * third value is the poster's first name, which onViewCreated shows in the title view.
         */
        @JvmStatic
        fun newInstance(item: ForumPost) =
            ViewPostFragment().apply {
                arguments = Bundle().apply {
                    putInt(POST_ID, item.postId)
                    putString(POST_DESCRIPTION, item.description)
                    putString(POST_TITLE, item.postUser.firstName)
                }
            }

    }

}
