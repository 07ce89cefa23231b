/*
 * Shows the documents already uploaded for one document type in a two-column grid, and lets the
 * user add more from the camera, the gallery or a PDF picker. The document type comes from
 * fragment arguments, and the token and ERP code come from default shared preferences; both the
 * list request and the upload request carry them. The list fetch and the uploads run as Volley
 * requests wrapped in RxJava observables, and they share one lazily built queue and one
 * CompositeDisposable. A picked image is compressed first; each file is then placed in
 * dataPartList and sent by uploadPhoto, whose returned record is appended to itemList and pushed
 * to the adapter. The camera output URI is saved in the instance state so that a capture result
 * can still find its file after the fragment is recreated.
 */
package com.k12.postman.newstudent.ui.administration.uploaddocument

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentUploadStudentOrParentPhotoBinding
import com.k12.postman.ebookofflinenewui.NewPdfActivity
import com.k12.postman.newstudent.model.UploadedStudentDocument
import com.k12.postman.newstudent.utils.ImageViewFragment
import com.k12.postman.utils.AppRuntimePermissions
import com.k12.postman.utils.CameraUtils
import com.k12.postman.utils.Constant
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.RequestCode
import com.k12.postman.utils.VolleyMultipartRequest
import com.k12.postman.utils.VolleyMultipartRequest.DataPart
import com.k12.postman.utils.toast

import id.zelory.compressor.Compressor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

import org.json.JSONObject

/**
 * Fragment that also acts as the click listener for the add card and the back arrow. itemList
 * holds the documents on screen; it is cleared before each reload and grows by one after each
 * successful upload.
 */
@Suppress("DEPRECATION")
class UploadStudentOrParentPhotoFragment : Fragment(), View.OnClickListener {
    private var binding: FragmentUploadStudentOrParentPhotoBinding? = null
    private var disposable: CompositeDisposable? = null
    private var files: ArrayList<String> = ArrayList()
    /**
     * Holds the last URI read from a gallery or file result, and is reassigned for each picked
     * item.
     */
    private lateinit var uri: Uri
    private var addlist: ArrayList<String> = ArrayList()
    /**
     * Bearer token read from preferences in onViewCreated; it is the empty string when nothing is
     * stored.
     */
    var token: String = ""
    /**
     * Null only when the fragment has no arguments bundle, because a missing key inside an
     * existing bundle reads as 0.
     */
    private var documentTypeId: Int? = null
    private var documentType = ""
    /**
     * Output location handed to the camera app; the capture branch of onActivityResult reads the
     * photo only from this field, so it must outlive activity recreation.
     */
    private var mHighQualityImageUri: Uri? = null
    private var adapter: UploadStudentOrParentPhotoAdapter? = null
    private var erp: String = ""
    /**
     * Choice made in AddPhotoDialogFragment; it is sent as the upload title and, for type 1, as
     * the role.
     */
    private var selectedItem = ""
    private var gson: Gson = Gson()
    private var itemList = ArrayList<UploadedStudentDocument>()
    /**
     * Created on first use by obtainRequestQueue and dropped in onDestroy.
     */
    private var volleyQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores from the bundle only when nothing is set yet, so a value this instance already
        // holds is kept.
        if (mHighQualityImageUri == null) {
            mHighQualityImageUri = savedInstanceState?.getParcelable(KEY_CAMERA_URI)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved even when null, in which case onCreate restores null.
        outState.putParcelable(KEY_CAMERA_URI, mHighQualityImageUri)
    }

    override fun onDestroy() {
        // Stopping halts the queue's dispatchers, and nulling the field makes obtainRequestQueue
        // build a fresh queue if a call comes later.
        volleyQueue?.stop()
        volleyQueue = null
        super.onDestroy()
    }

    /**
     * Uses the application context so that the queue holds no reference to the activity.
     */
    private fun obtainRequestQueue(): RequestQueue =
        volleyQueue ?: Volley.newRequestQueue(requireContext().applicationContext).also { volleyQueue = it }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUploadStudentOrParentPhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // getInt yields 0 when the key is absent, so null here only means there is no arguments
        // bundle.
        documentTypeId = arguments?.getInt(DOCUMENT_TYPE_ID)
        // Calling toString on a null string gives the text "null", which would then appear in the
        // title.
        documentType = arguments?.getString(DOCUMENT_TYPE).toString()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()
        // Read on each view creation so the current stored values are used; a missing key gives
        // the empty string.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        erp = PreferenceManager.getDefaultSharedPreferences(activity).getString("ERP Code", "")!!
        binding?.cvAddPhoto?.setOnClickListener(this)
        binding?.ivBack?.setOnClickListener(this)
        binding?.tvTitle?.text = "Please add $documentType"
        // The grid setup below runs whether or not the fetch starts. The fetch result is delivered
        // on the main thread after this method returns, so the adapter exists by then.
        if (NetworkCheck.isInternetAvailable(activity)) {
            getUploadedDocuments()
        } else {
            toast("Please check your internet connection")
        }
        initRecyclerView()
        rippleColor()
    }

    private fun initRecyclerView() {
        // Two columns per row.
        binding?.rvPictures?.layoutManager = GridLayoutManager(context, 2)
        // The adapter stays null when there is no context, and the later safe calls to
        // updateAdapter are then skipped.
        adapter = context?.let {
            UploadStudentOrParentPhotoAdapter(it, object : UploadStudentOrParentPhotoAdapter.OnItemClickListener {
                override fun onItemClick(item: String, title : String) {
                    // Items ending in "pdf", in any case, open in the PDF activity. Any other item
                    // opens as an image fragment through the host, which must be
                    // NewSideMenuActivity for the cast to succeed.
                    if (item.endsWith("pdf", true)) {
                        openPdfViewActivity(item)
                    } else {
                        (activity as NewSideMenuActivity).showfragment(ImageViewFragment.newInstance(item, title))
                    }
                }
            })
        }
        // itemList is usually still empty at this point; the fetch fills it later and calls
        // updateAdapter again.
        adapter?.updateAdapter(itemList)
        binding?.rvPictures?.adapter = adapter
    }

    private fun openPdfViewActivity(fileContent: String) {
        val intent = Intent(requireActivity(), NewPdfActivity::class.java)
        intent.putExtra("url", fileContent)
        startActivity(intent)
    }

    private fun getUploadedDocuments() {
        binding?.progressBar?.visibility = View.VISIBLE
        // Cleared first so that a repeated fetch replaces the list instead of adding duplicates.
        itemList.clear()
        // The blocking wait on the future runs on an io thread, and the results come back on the
        // main thread, where the views are touched.
        disposable?.add(
            getUploadedDocumentResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: JSONObject ->
                        binding?.progressBar?.visibility = View.GONE
                        Log.d(TAG, response.toString())
                        try {
                            // The whole "data" array is parsed as a list. A response without
                            // "data" shows the server message in the empty-state text instead.
                            val itemType = object : TypeToken<ArrayList<UploadedStudentDocument?>?>() {}.type
                            if (response.has("data")) {
                                itemList.addAll(gson.fromJson(response.optJSONArray("data").toString(), itemType))
                                adapter?.updateAdapter(itemList)
                                updateViews(true, false)
                            } else {
                                updateViews(false, true)
                                binding?.tvNoItem?.text = response.optString("message")
                            }
                        } catch (e: java.lang.Exception) {
                            // A parse failure is only logged; the progress bar is already hidden
                            // and the views keep their previous state.
                            e.printStackTrace()
                        }
                    }
                ) { throwable: Throwable ->
                    binding?.progressBar?.visibility = View.GONE
                    Log.e(TAG, throwable.toString())
                    // The cast expects the failure's cause to be the VolleyError reported through
                    // the request future, which Constant.printErrorMessage then shows.
                    val volleyError = Exception(throwable.cause).cause as VolleyError
                    Constant.printErrorMessage(volleyError, activity)
                }
        )
    }

    /**
     * Callers here always pass the two flags as opposites, so exactly one of the grid and the
     * empty-state text is visible.
     */
    private fun updateViews(isRecyclerView: Boolean, isNoItem: Boolean) {
        binding?.rvPictures?.visibility = if (isRecyclerView) View.VISIBLE else View.GONE
        binding?.tvNoItem?.visibility = if (isNoItem) View.VISIBLE else View.GONE
    }

    private fun getUploadedDocumentResponse(): Observable<JSONObject> {
        val future = RequestFuture.newFuture<JSONObject>()
        // Example: erp "A1" and type 2 give DOCUMENT_UPLOAD_URL?erp=A1&doc_type_id=2. The values
        // are appended without URL encoding, and a null type id appears as "null".
        val url = DOCUMENT_UPLOAD_URL + "?" + KEY_ERP + "=" + erp + "&" + KEY_DOCUMENT_TYPE_ID + "=" + documentTypeId
        // The future serves as both listener and error listener, so the caller can wait on it for
        // either outcome. The null body makes this a GET.
        val request: JsonObjectRequest = object : JsonObjectRequest(url, null, future, future) {
            override fun getHeaders(): MutableMap<String, String> {
                val map: MutableMap<String, String> = HashMap()
                map["Authorization"] = "Bearer $token"
                return map
            }
        }
        // Timeout of 600000 ms with one retry; with multiplier 1, Volley adds the full current
        // timeout before the retry, giving 1200000 ms.
        request.retryPolicy = DefaultRetryPolicy(600000, 1, 1f)
        // One request queue is shared by all calls of this fragment.
        obtainRequestQueue().add(request)
        // fromFuture blocks an io thread in future.get until the response, the error or the
        // timeout arrives.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    private fun rippleColor() {
        val cvAddPhoto = binding?.cvAddPhoto
        // RippleDrawable exists only from API 21, so older devices keep the layout's background.
        if (cvAddPhoto != null && Build.VERSION.SDK_INT >= 21) {
            // Color of the ripple itself.
            val colorStateList = ColorStateList.valueOf(ContextCompat.getColor(cvAddPhoto.context, R.color.office_executive))
            // 12dp corner radius
            val outerRadius = FloatArray(8) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, cvAddPhoto.resources.displayMetrics)
            }
            // The eight values are the x and y radii of the four corners, all the same size
            // converted to pixels.
            val r = RoundRectShape(outerRadius, null, null)
            val shapeDrawable = ShapeDrawable(r)
            // White content layer, drawn beneath the ripple.
            shapeDrawable.setTint(ContextCompat.getColor(cvAddPhoto.context, R.color.white))
            val outerRadius2 = FloatArray(8) {
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, cvAddPhoto.resources.displayMetrics)
            }
            // The second rounded shape is the mask, which clips the ripple to the same rounded
            // corners; only its outline matters, not its color.
            val r2 = RoundRectShape(outerRadius2, null, null)
            val shapeDrawable2 = ShapeDrawable(r2)
            // Replaces whatever background the card had from the layout.
            cvAddPhoto.background = RippleDrawable(colorStateList, shapeDrawable, shapeDrawable2)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Ids are compared against the bound views, so a null binding makes both branches
            // miss.
            binding?.cvAddPhoto?.id -> {
                Log.e("documentTypeId", "_____$documentTypeId")
                // The type id falls back to 1 when the arguments were missing.
                val bottomSheet = AddPhotoDialogFragment.newInstance(documentTypeId?:1)
                bottomSheet.setListener(object : AddPhotoDialogFragment.IItemCLickListener{
                    override fun openAddPhotoBottomSheet(selectedItem: String) {
                        // Stored before the second sheet opens, because getParams reads it when
                        // the upload body is built.
                        this@UploadStudentOrParentPhotoFragment.selectedItem = selectedItem
                        openBottomSheet()
                    }

                })

                bottomSheet.show(childFragmentManager, "Add Photo")
            }
            // Back navigation is delegated to the host, which must be NewSideMenuActivity.
            binding?.ivBack?.id -> {
                (activity as NewSideMenuActivity).onBackPressed()
            }
        }
    }

    private fun openBottomSheet() {
        val bottomSheet = AddPhotoBottomSheetFragment.newInstance(documentTypeId)
        bottomSheet.setListener(object : AddPhotoBottomSheetFragment.ItemClickListener {
            override fun onItemClick(v: View) {
                // The id of the tapped option in the second sheet selects the source.
                when (v.id) {
                    R.id.files -> openFiles()
                    R.id.camera -> openCamera()
                    R.id.gallery -> openGallery()
                }
            }
        })
        bottomSheet.show(childFragmentManager, "AddPhoto")
    }

    private fun openGallery() {
        // checkFilePermissions returns true only when both storage permissions are missing, so the
        // picker opens when at least one is granted.
        if (!checkFilePermissions()) {
            val takeFromGallery = Intent(Intent.ACTION_PICK)
            takeFromGallery.type = "image/*"
            // The result arrives in onActivityResult under REQUEST_CODE_GALLERY.
            startActivityForResult(takeFromGallery, RequestCode.REQUEST_CODE_GALLERY)
        } else {
            requestPermissionAndContinue()
        }
    }

    // Open Camera
    private fun openCamera() {
        // When the camera permission is missing, checkCameraPermissions has already asked for it,
        // and onRequestPermissionsResult calls this method again.
        if (checkCameraPermissions()) {
            val builder = StrictMode.VmPolicy.Builder()
            // Installs a VM policy built with no checks, replacing any active one, before the
            // output URI is handed to another app.
            StrictMode.setVmPolicy(builder.build())
            // Kept in the field so that onActivityResult and onSaveInstanceState can find the file
            // the camera writes.
            mHighQualityImageUri = CameraUtils.generateTimeStampPhotoFileUri(requireContext())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri)
            startActivityForResult(intent, RequestCode.REQUEST_CODE_IMAGE_CAPTURE)
        }
    }

    // Open Files
    private fun openFiles() {
        if (!checkFilePermissions()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "application/pdf"
            // Allows several PDFs in one pick; they come back as clip data.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(intent, RequestCode.REQUEST_CODE_FILES)
        } else {
            requestPermissionAndContinue()
        }
    }

    // Check file permissions
    private fun checkFilePermissions(): Boolean {
        // True only when neither the write nor the read storage permission is granted.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
    }

    // Request permission for file
    private fun requestPermissionAndContinue() {
        // When the system advises a rationale for both permissions, only a toast is shown and no
        // request is made.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) &&
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
        } else {
            // Requested through the activity, so the answer goes to the activity's callback and
            // not to onRequestPermissionsResult here; the user must tap the option again.
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                RequestCode.PERMISSION_REQUEST_CODE
            )
        }
    }
    private fun checkCameraPermissions(): Boolean {
        // Only the camera permission decides the result; the storage permissions are requested
        // alongside it but not checked here.
        return if (ActivityCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            true
        } else {
            // Below API 23, permissions are granted at install time, so no request is made and
            // false is returned.
            if (Build.VERSION.SDK_INT >= 23) {
                // The fragment's own requestPermissions sends the answer to this fragment's
                // onRequestPermissionsResult under RC_CAMERA_PERMISSION.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), RequestCode.RC_CAMERA_PERMISSION
                )
            }
            false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == RequestCode.RC_CAMERA_PERMISSION) {
            // Retries the camera only when AppRuntimePermissions reports camera and storage
            // access; any other request code is ignored here.
            if (AppRuntimePermissions.checkCameraAndStoragePermission(requireContext())) {
                openCamera()
            } else {
                Toast.makeText(
                    context,
                    "Please make sure to provide camera permissions",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than OK, for any request code, shows the cancelled toast.
        if (resultCode == RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_IMAGE_CAPTURE) {
                try {
                    // Uses the path part of the saved URI as a file path, so the photo is looked
                    // up where the camera was told to write it.
                    val file = File(mHighQualityImageUri?.path)
                    val finalPath = file.path
                    if (FileExtension.isImageFile(finalPath)) {
                        // The image is compressed first; createBitmap then adds the result to
                        // dataPartList and uploads it.
                        createBitmap(finalPath, "image/*")
                    } else {
                        Toast.makeText(
                            context,
                            "This type of file is not supported",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: OutOfMemoryError) {
                    // Only OutOfMemoryError is caught here; other failures in this branch
                    // propagate.
                    Toast.makeText(context, "Image is too large. Choose other", Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (requestCode == RequestCode.REQUEST_CODE_GALLERY) {
                // Clip data is present when several images were chosen; each one is compressed and
                // uploaded separately.
                if (data?.clipData != null) {
                    for (i in 0 until data.clipData!!.itemCount) {
                        uri = data.clipData!!.getItemAt(i).uri
                        val finalPath = CameraUtils.getPath(requireContext(), uri)!!
                        if (FileExtension.isImageFile(finalPath)) {
                            createBitmap(finalPath, "image/*")
                        } else {
                            Toast.makeText(
                                context,
                                "This type of file is not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // A single pick comes back as data.data, and the !! throws when it is absent.
                    uri = data?.data!!
                    val finalPath = CameraUtils.getPath(requireContext(), uri)!!
                    if (FileExtension.isImageFile(finalPath)) {
                        createBitmap(finalPath, "image/*")
                    } else {
                        Toast.makeText(
                            context,
                            "This type of file is not supported",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } else if (requestCode == RequestCode.REQUEST_CODE_FILES) {
                // Each item is added and uploaded in turn. getUploadPhotoResponse empties
                // dataPartList straight away, so each request carries one file.
                if (data?.clipData != null) {
                    for (i in 0 until data.clipData!!.itemCount) {
                        uri = data.clipData!!.getItemAt(i).uri
                        val finalPath: String = CameraUtils.getPath(activity, uri)
                        // In the multi-pick branch, images are accepted too and, like PDFs, are
                        // sent with the "application/pdf" type.
                        if (FileExtension.isFile(finalPath) || FileExtension.isImageFile(finalPath)) {
                            dataPartList.add(
                                DataPart(
                                    finalPath,
                                    CameraUtils.getFileDataFromPath(
                                        requireContext(),
                                        finalPath
                                    )!!,
                                    "application/pdf"
                                )
                            )
                            uploadPhoto()
                        } else {
                            Toast.makeText(
                                context,
                                "This type of file is not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    uri = data!!.data!!
                    val finalPath: String = CameraUtils.getPath(activity, uri)
                    // A single pick is accepted only when its path ends in ".pdf", in any case.
                    if (finalPath.endsWith(".pdf", true)) {
                        dataPartList.add(
                            DataPart(
                                finalPath,
                                CameraUtils.getFileDataFromPath(requireContext(), finalPath)!!,
                                "application/pdf"
                            )
                        )
                        uploadPhoto()
                    } else {
                        Toast.makeText(
                            context,
                            "This type of file is not supported",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        } else {
            // Also shown when the camera or the picker was simply closed.
            Toast.makeText(context, "This action is cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The file picked for the upload in progress, sent under the "file" key; emptied once the
     * upload request takes its copy, so each pick sends only its own file.
     */
    val dataPartList = ArrayList<DataPart>()
    private fun uploadPhoto() {
        // The dialog opened here is closed by both the success handler and the error handler.
        Constant.showProgressDialog(context, "Uploading...")
        disposable?.add(
            getUploadPhotoResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response: NetworkResponse? ->
                        Constant.hideProgressDialog()
                        // getUploadPhotoResponse has already emptied the list; this clear and the
                        // one in the error handler leave it empty for the next pick.
                        dataPartList.clear()
                        Log.d(TAG, response.toString())
                        try {
                            val itemType = object : TypeToken<UploadedStudentDocument?>() {}.type
                            // The raw body is decoded with the platform default charset and parsed
                            // as a single JSON object.
                            val result = String(response?.data!!)
                            val jsonObject = JSONObject(result)
                            // getString throws when "message" is absent, and the catch then skips
                            // the list update as well.
                            val message = jsonObject.getString("message")
                            if (!message.isNullOrEmpty()) {
                                 toast(message)
                            }
                            if (jsonObject.has("data")) {
                                // The returned record is appended, so the grid grows by one
                                // without a refetch.
                                itemList.add(gson.fromJson(jsonObject.optJSONObject("data").toString(), itemType))
                                adapter?.updateAdapter(itemList)
                                updateViews(true, false)
                            } else {
                                // A response without "data" hides the grid and shows the message
                                // in the empty-state text.
                                updateViews(false, true)
                                binding?.tvNoItem?.text = jsonObject.optString("message")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                ) { throwable: Throwable ->
                    Constant.hideProgressDialog()
                    // Errors only close the dialog and log; the user sees no message.
                    dataPartList.clear()
                    Log.e(TAG, throwable.toString())
                }
        )
    }

    private fun getUploadPhotoResponse(): Observable<NetworkResponse> {
        val future = RequestFuture.newFuture<NetworkResponse>()
        // The parts are copied before the list is cleared, so the request keeps its file even when
        // the next pick refills dataPartList.
        val parts = ArrayList(dataPartList)
        dataPartList.clear()
        val request: VolleyMultipartRequest = object : VolleyMultipartRequest(
            DOCUMENT_UPLOAD_URL, null, future, future
        ) {
            override fun getHeaders(): MutableMap<String, String> {
                val map: MutableMap<String, String> = HashMap()
                map["Authorization"] = "Bearer $token"
                return map
            }

            override fun getParams(): MutableMap<String, String> {
                val map: MutableMap<String, String> = HashMap()
                // Read when Volley builds the body, so the values sent are those current at send
                // time.
                map[KEY_TITLE] = selectedItem
                map[KEY_DOCUMENT_TYPE_ID] = documentTypeId.toString()
                map[KEY_ERP] = erp
                // Example: type 1 with "Father" chosen sends role "Father"; every other type sends
                // "Student".
                map[KEY_ROLE] = if (documentTypeId == 1) selectedItem else "Student"
                return map
            }

            override fun getByteDataList(): MutableMap<String, List<DataPart>> {
                val dataList = HashMap<String, List<DataPart>>()
                // All files go under the single "file" key.
                dataList[KEY_FILES] = parts
                return dataList
            }
        }
        obtainRequestQueue().add(request)
        // Timeout of 300000 ms with one retry, which gets 600000 ms because the multiplier adds
        // the full current timeout.
        request.retryPolicy = DefaultRetryPolicy(300000, 1, 1f)
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    // Create Bitmap
    private fun createBitmap(path: String, type: String) {
        // Scales the image down to at most 640 by 480 pixels, at a quality chosen from the
        // original file size, on an io thread. The compressed file is then added and uploaded on
        // the main thread.
        val compression = Compressor(activity)
            .setMaxWidth(640)
            .setMaxHeight(480)
            .setQuality(quality(path))
            .compressToFileAsFlowable(File(path))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { file: File ->
                    dataPartList.add(
                        DataPart(
                            file.path,
                            CameraUtils.getFileDataFromPath(context, file.path)!!,
                            type
                        )
                    )
                    uploadPhoto()
                }
            ) { obj: Throwable -> obj.printStackTrace() }
        // Held in the shared disposable alongside the network calls. Compression errors are only
        // printed, and nothing is uploaded in that case.
        disposable?.add(compression)
    }

    // Quality
    private fun quality(path: String): Int {
        // Worked example: 1572864 bytes is 1.5 MB, giving 50; 0.5 MB gives 80; 3.2 MB gives 20; 4
        // MB or more gives 10. A missing file has length 0 and gets 80.
        val file = File(path)
        val fileSize = file.length().toDouble()
        val fileSizeInMB = fileSize / (1024 * 1024)
        return if (fileSizeInMB < 1) 80 else if (fileSizeInMB >= 1 && fileSizeInMB < 2) 50 else if (fileSizeInMB >= 2 && fileSizeInMB < 3) 35 else if (fileSizeInMB >= 3 && fileSizeInMB < 4) 20 else 10
    }

    companion object {
        private const val TAG = "Uploaded photos"
        /**
         * These two are argument keys, read back in onAttach; the KEY_ constants below are request
         * field names.
         */
        private const val DOCUMENT_TYPE_ID = "document_type_id"
        private const val DOCUMENT_TYPE = "document_type"
        private const val KEY_DOCUMENT_TYPE_ID = "doc_type_id"
        private const val KEY_ERP = "erp"
        private const val KEY_FILES = "file"
        private const val KEY_TITLE = "title"
        private const val KEY_ROLE = "role"
        private const val KEY_CAMERA_URI = "camera_image_uri"
        private const val DOCUMENT_UPLOAD_URL = "https://api.school.example/qbox/accounts/student_document_upload/"

        /**
         * Stores both values as arguments so they survive recreation and are read back in
         * onAttach.
         */
        @JvmStatic
        fun newInstance(documentTypeId: Int, documentType: String) =
            UploadStudentOrParentPhotoFragment().apply {
                arguments = Bundle().apply {
                    putInt(DOCUMENT_TYPE_ID, documentTypeId)
                    putString(DOCUMENT_TYPE, documentType)
                }
            }
    }
}
