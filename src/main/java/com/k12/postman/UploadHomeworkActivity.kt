/*
 * Lets a user collect homework attachments (a new photo, a new video, gallery images or videos,
 * audio or any file), shows them in a two-column grid and sends them all in one authenticated
 * multipart POST. The bottom sheet calls onItemClick, which runs a permission check and starts a
 * picker under a request code; onActivityResult resolves each returned item to a path, filters it
 * by extension and appends it to both files and dataPartList, then checkdata redraws the screen.
 * The two lists are kept index-aligned, so a grid position deletes the same entry from each, and
 * uploadHomework sends dataPartList as it stands. onCreate must first read the token from
 * preferences and the report extras from the intent, because the request's headers and form field
 * are built from them.
 */
package com.k12.postman

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager

import com.android.volley.AuthFailureError
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.RetryPolicy
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.k12.postman.Fragments.UploadHomeworkBottomSheetFragment
import com.k12.postman.adapter.FileListAdapter
import com.k12.postman.databinding.ActivityUploadHomeworkBinding
import com.k12.postman.service.NetworkResponseRequest
import com.k12.postman.utils.AppRuntimePermissions
import com.k12.postman.utils.CameraUtils
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.RequestCode
import com.k12.postman.utils.VolleyMultipartRequest

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.text.Charsets

import org.json.JSONException
import org.json.JSONObject

class UploadHomeworkActivity : AppCompatActivity(), UploadHomeworkBottomSheetFragment.ItemClickListener {

    /**
     * Base address for the POST; the form field and file parts go in the multipart body, not in
     * this query string.
     */
    private var uploadHomeworkUrl:String = "https://homework-portal.example/qbox/academic/homework/?"
    /**
     * Part name under which every picked file is sent.
     */
    private var KEY_FILES = "files"
    /**
     * Holds the name of the text form field, taken from the "report_id" extra; stays null unless
     * the launching intent carries an "id" extra.
     */
    private var KEY_TEACHER_REPORT_ID:String? = null
    /**
     * Value sent under that field, taken from the "id" extra.
     */
    private var reportId :String? = null
    /**
     * Target Uri given to the camera; set in openCamera before launch and read back in
     * onActivityResult, since the photo comes back through this file rather than the result
     * intent.
     */
    private var mHighQualityImageUri: Uri? = null
    /**
     * Display paths of the picked files; entry i here belongs to entry i of dataPartList.
     */
    private var files = ArrayList<String>()
    /**
     * Copy of files handed to checkdata after each picker result.
     */
    private var addlist = ArrayList<String>()
    private var adapter: FileListAdapter? = null
    private lateinit var binding: ActivityUploadHomeworkBinding
    private lateinit var onItemClickListener: FileListAdapter.OnItemClickListener
    private lateinit var token:String
    private var selectedUriList = ArrayList<Uri>()
    private lateinit var uri: Uri
    /**
     * Multipart parts to upload, one per picked file, kept in the same order as files.
     */
    val dataPartList = ArrayList<VolleyMultipartRequest.DataPart>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityUploadHomeworkBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Deleting a grid item removes index position from both lists so they stay aligned, then
        // checkdata rebuilds the adapter over files and shows the empty state when the last file
        // goes.
        onItemClickListener = object : FileListAdapter.OnItemClickListener{
            override fun onItemClick(item: String, position: Int) {
                //delete file from list on item click
                files.removeAt(position)
                dataPartList.removeAt(position)
                adapter!!.notifyDataSetChanged()
                checkdata(files)
            }
        }

        // Starts in the empty state: files is still empty, so the upload button is hidden and the
        // placeholder shown.
        checkdata(files)

        //get client token from shared prefs
        token = PreferenceManager.getDefaultSharedPreferences(this).getString("token", "")!!

        // Routed through onBackPressed so the toolbar arrow asks the same exit confirmation as the
        // system back key.
        binding.ivBtnBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivBtnInfo.setOnClickListener {
            showInfo()
        }

        // Must run before any upload, because getParams dereferences the field name read here.
        extractBundle()
        initListener()

        // Installs a VM policy with no detections enabled; openCamera repeats the same reset just
        // before handing a photo Uri to the camera app.
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            builder.detectFileUriExposure()
        }

    }

    /**
     * Builds and queues one multipart request; Volley calls the listeners back on the main thread,
     * so they may touch views directly.
     */
    private fun uploadHomework(){
        //send the selected files using volley

        binding.uploadProgress.visibility = View.VISIBLE

        // The anonymous subclass supplies the headers, text fields and file parts, which Volley
        // reads when it sends the request.
        val multipartRequest: VolleyMultipartRequest =
            object : VolleyMultipartRequest(Method.POST, uploadHomeworkUrl,
                Response.Listener { response ->

                    val res: String? = NetworkResponseRequest.parseToString(response)
                    // Assumes a JSON body; a null or non-JSON body throws here inside the
                    // listener.
                    val obj = JSONObject(res!!)

                    // Only 201 hides the progress bar and shows the success toast; any other
                    // success code skips straight to finish().
                    if (response.statusCode == 201) {

                        //hide progress
                        binding.uploadProgress.visibility = View.GONE

                        //show success toast

                        Toast.makeText(this@UploadHomeworkActivity,"Home work submitted successfully",
                            Toast.LENGTH_LONG).show()

                        // Reads the "status" field of the response object, which must be present
                        // for this line to succeed.
                        Log.d("status message:", obj.getString("status"))
                    }

                    //close activity
                    finish()

                    //hide button
                    binding.uploadButton.visibility = View.GONE

                    Log.d("reposne: ", obj.toString())
                }, Response.ErrorListener { error ->
                    //show message for network error

                    printErrorMessage(error)

                    // On any failure the error toast is shown first, then the screen closes, so
                    // the picked files are discarded and must be chosen again.
                    binding.uploadProgress.visibility = View.GONE
                    finish()
                }) {

                // Sends the token read in onCreate as a bearer credential on every attempt,
                // retries included.
                override fun getHeaders(): Map<String, String> {
                    val headers = HashMap<String, String>()
                    headers["Authorization"] = "Bearer $token"
                    return headers
                }

                // Sends one text field named by the "report_id" extra with the "id" extra as its
                // value; for example extras id=42 and report_id=teacher_report give
                // teacher_report=42. A null reportId is sent as the text "null".
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()

                    //pass id from activity
                    params[KEY_TEACHER_REPORT_ID!!] = reportId.toString()
                    return params
                }

                // All parts share the single name in KEY_FILES, so the server receives them as
                // repeated values of one field.
                override fun getByteDataList(): Map<String, List<VolleyMultipartRequest.DataPart>> {
                    val params = HashMap<String, List<VolleyMultipartRequest.DataPart>>()
                    params[KEY_FILES] = dataPartList
                    return params
                }
            }

        //adding the request to volley
        val volleyRequestQueue = Volley.newRequestQueue(this)
        val request:Request<*> = volleyRequestQueue.add(multipartRequest)
        // 300000 ms is five minutes per attempt.
        val socketTimeout = 300000
        // One retry after the first attempt; Volley's DefaultRetryPolicy grows the timeout by
        // timeout × multiplier, so with 1f the retry waits 600000 ms.
        val retryPolicy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1f)

        request.retryPolicy = retryPolicy

    }

    /**
     * Both fields are set only when "id" is present; a missing "report_id" then becomes the string
     * "null" as the field name.
     */
    private fun extractBundle() {
        val bundle: Bundle? = intent.extras
        if (bundle!= null && bundle.containsKey("id") ){
            reportId = bundle["id"].toString()
            KEY_TEACHER_REPORT_ID = bundle["report_id"].toString()
        }
    }

    private fun initListener() {
        binding.btnAddFiles.setOnClickListener {
            openBottomSheet()
        }

        binding.uploadButton.setOnClickListener {
            uploadHomework()
        }
    }

    /**
     * The sheet reports the tapped option back through onItemClick on this activity, which
     * implements its ItemClickListener.
     */
    private fun openBottomSheet() {
        UploadHomeworkBottomSheetFragment.newInstance().show(supportFragmentManager, "UploadHomeworkBottomSheet")
    }

    /**
     * Dispatches on the request code set by the open* methods; every accepted item is appended to
     * files and dataPartList in step, and the list is redrawn afterwards whether the result was OK
     * or cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_IMAGE_CAPTURE ) {

                // Reading a large photo into a part can exhaust memory; the error is caught so the
                // photo is skipped and the screen stays open.
                try {
                    if (mHighQualityImageUri != null ) {
                        if (mHighQualityImageUri?.path != null && mHighQualityImageUri != null) {
                            // Treats the Uri path as a local file path, which holds for the file
                            // Uri that openCamera supplied as the camera's output.
                            val mCurrentPhotoFile = mHighQualityImageUri?.path?.let { File(it) }
                            if (mCurrentPhotoFile != null && mCurrentPhotoFile.path != null) {
                                val path = mCurrentPhotoFile.path
                                if (path != null) {

                                    // The extension check decides acceptance; a photo that fails
                                    // it is dropped with a toast and nothing is added to either
                                    // list.
                                    if (FileExtension.isImageFile(path)) {

                                        //add file to list
                                        dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "image/*"))

                                        //add new file to files list
                                        path.apply { files.add(this) }
                                    }else{
                                        Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                                    }
                                }else{
                                    Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                                }

                            }
                        }
                    }
                }catch (e: OutOfMemoryError){
                    Toast.makeText(baseContext, "Image is too large. Choose other", Toast.LENGTH_LONG).show()
                }
            }
            else if (requestCode == RequestCode.REQUEST_CODE_FILES) {

                    // With multiple selection the picker returns items in clipData; a single pick
                    // comes back in intent.data instead, so both shapes are handled.
                    if (intent!!.clipData != null) {
                        //intent has multiple items
                        val mImageUri = intent.clipData
                        for (p in 0 until (mImageUri!!.itemCount)) {
                            val item: ClipData.Item = intent.clipData!!.getItemAt(p)
                            uri = item.uri

                            // The content Uri is turned into a file path, which is both what the
                            // grid shows and where the file's data is read from.
                            val path: String = CameraUtils.getPath(application, uri)

                            // FileExtension.isFile is the accepted-types test for the general file
                            // picker; rejected items are skipped one by one while the rest of the
                            // batch is still added.
                            if (FileExtension.isFile(path)) {

                                //add new file to files list
                                path.apply { files.add(this) }

                                //add file to list
                                dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "*/*"))
                            }else{
                                Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else{
                        uri = intent.data!!
                        val path: String = CameraUtils.getPath(application, uri)

                        if (FileExtension.isFile(path)) {

                            //add new file to files list
                            path.apply { files.add(this) }

                            //add file to list
                            dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "*/*"))
                        }else{
                            Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                        }

                    }
            }

            else if (requestCode == RequestCode.REQUEST_CODE_VIDEO) {

                    // A recorded video comes back only as intent.data, with no clipData branch.
                    uri = intent!!.data!!
                    val path: String = CameraUtils.getPath(this, intent.data)

                    if (FileExtension.isVideoFile(path)) {

                        //add new file to files list
                        path.apply { files.add(this) }

                        //add file to list
                        dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "image/*"))
                    }else{
                        Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                    }

            }
            else if (requestCode == RequestCode.REQUEST_CODE_GALLERY) {
                    // Gallery picks may mix images and videos; each item is checked against both
                    // image and video extensions.
                    if (intent!!.clipData != null) {
                        //intent has multiple items
                        val mImageUri = intent.clipData
                        for (p in 0 until (mImageUri!!.itemCount)) {
                            val item: ClipData.Item = intent.clipData!!.getItemAt(p)
                            uri = item.uri
                            // A failure resolving or reading one item is logged and the loop moves
                            // to the next item.
                            try {
                                val path: String = CameraUtils.getPath(application, uri)

                                if (FileExtension.isImageFile(path) || FileExtension.isVideoFile(path)) {

                                    //add new file to files list
                                    path.apply { files.add(this) }

                                    val haystack = path
                                    val needle = "video"

                                    val videoFiles: String = if (haystack.contains(needle, ignoreCase = true)) {
                                        "video/*"
                                    } else "image/*"

                                    //add file to list
                                    dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), videoFiles))

                                }else{
                                    Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                                }

                            }catch (e:java.lang.Exception){
                                e.printStackTrace()
                            }
                        }
                    } else{
                        uri = intent.data!!
                        val path: String = CameraUtils.getPath(application, uri)

                        // Same type test and MIME choice as the multi-select branch, for a single
                        // gallery item.
                        if (FileExtension.isImageFile(path) || FileExtension.isVideoFile(path)) {


                            //add new file to files list
                            path.apply { files.add(this) }

                            val haystack = path
                            val needle = "video"

                            val videoFiles: String = if (haystack.contains(needle, ignoreCase = true)) {
                                "video/*"
                            } else "image/*"

                            //add file to list
                            dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), videoFiles))
                        }else{
                            Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                        }
                    }
            }

            else if(requestCode == RequestCode.REQUEST_CODE_AUDIO){

                    if (intent!!.clipData != null) {
                        //intent has multiple items
                        val mImageUri = intent.clipData
                        for (p in 0 until (mImageUri!!.itemCount)) {
                            val item: ClipData.Item = intent.clipData!!.getItemAt(p)
                            uri = item.uri
                            val path: String = CameraUtils.getPath(application, uri)


                            if (FileExtension.isAudioFile(path)) {

                                //add new file to files list
                                path.apply { files.add(this) }

                                //add file to list
                                dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "audio/*"))

                            }else{
                                Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        uri = intent.data!!
                        val path: String = CameraUtils.getPath(application, uri)

                        if (FileExtension.isAudioFile(path)) {

                            //add new file to files list
                            path.apply { files.add(this) }

                            //add file to list
                            dataPartList.add(VolleyMultipartRequest.DataPart(path, CameraUtils.getFileDataFromPath(this, path), "audio/*"))

                        }else{
                            Toast.makeText(this,"This type of file is not supported",Toast.LENGTH_SHORT).show()
                        }
                    }
            }

            //log selected uri list
            Log.d("selected list :",selectedUriList.toString())

        } else {
            // result not ok

            Toast.makeText(this, "This action is cancelled", Toast.LENGTH_SHORT).show()
        }

        // Refills the copy from files after every result, including a cancelled one, so the grid
        // always matches the current selection.
        addlist.clear()
        addlist.addAll(files)

        checkdata(addlist)
    }

    /**
     * Rebuilds a fresh adapter and two-column layout manager on every non-empty call rather than
     * updating the old adapter; an empty list hides the grid and upload button and shows the
     * placeholder image and text.
     */
    private fun checkdata(files: ArrayList<String>) {

        if (files.size > 0){
            binding.uploadButton.visibility = View.VISIBLE
            binding.tvNoFiles.visibility = View.GONE
            binding.ivNoFileBag.visibility = View.GONE
            adapter = FileListAdapter(this, files, onItemClickListener)
            val mLayoutManager = GridLayoutManager(this, 2)
            binding.rvFiles.layoutManager = mLayoutManager
            binding.rvFiles.adapter = adapter
            binding.rvFiles.visibility = View.VISIBLE
        }
        else{
            binding.uploadButton.visibility = View.GONE
            binding.tvNoFiles.visibility = View.VISIBLE
            binding.ivNoFileBag.visibility = View.VISIBLE
            binding.rvFiles.visibility = View.GONE
        }
    }

    /**
     * Turns a Volley error into a toast; ClientError is tested before the other types because in
     * Volley it is a kind of ServerError and would otherwise get the generic server message.
     */
    private fun printErrorMessage(error: VolleyError) {
        var msg:String? = null
        if (error is ClientError){
            val responseBody = String(error.networkResponse.data, Charsets.UTF_8)
            // Expects a body like {"status":[{...}]} and reads only the first element; a body of
            // any other shape leaves the message null.
            try {
                // Prefers the element's "status" text, then its "error" text; with neither key the
                // message stays null.
                val errorObj = JSONObject(responseBody).getJSONArray("status").getJSONObject(0)
                msg = if (errorObj.has("status")) {
                    errorObj.getString("status")
                } else if (errorObj.has("error")) {
                    errorObj.getString("error")
                } else null
            } catch (e: JSONException) {
                msg = null
            }
        }else{
            // Only the first matching branch sets the message, so the order of these type tests
            // decides which text a given error produces.
            if (error is NetworkError) {
                msg = "Network error...Please check your connection!"
            } else if (error is ServerError) {
                msg = "The server could not be found. Please try again after some time!!"
            } else if (error is AuthFailureError){
                msg = "Authorization Failed...Please check your connection!"

            } else if (error is ParseError) {
                msg = "Parsing error! Please try again after some time!!"

            } else if (error is NoConnectionError) {
                msg = "No Connection error...Please check your connection!"

            } else if (error is TimeoutError) {
                msg = "Connection TimeOut! Please check your internet connection."
            }
        }

        // Shown even when no branch produced a message.
        Toast.makeText(this,msg,Toast.LENGTH_LONG).show()
    }

    /**
     * Called by the bottom sheet with the tapped option; ids that match none of the five branches
     * do nothing.
     */
    override fun onItemClick(view: View) {
        //select file based on type given in bottom sheet and attach it to homework
        when(view.id){
            R.id.camera -> {
                openCamera()
            }
            R.id.video -> {
                openVideo()
            }
            R.id.gallery -> {
                openGallery()
            }
            R.id.audio -> {
                openMusicPlayer()
            }
            R.id.files -> {
                openFiles()
            }
        }

    }

    /**
     * Opens the system content picker for audio with multiple selection allowed; results arrive
     * under REQUEST_CODE_AUDIO.
     */
    private fun openMusicPlayer() {
        val isPermission = checkFilePermissions()
        // checkFilePermissions is true only when neither storage permission is granted, so the
        // picker opens as soon as either one is granted.
        if (!isPermission) {

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "audio/*"

            //allow multiple file selection
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            // The picked items are handled by the REQUEST_CODE_AUDIO branch of onActivityResult.
            startActivityForResult(intent, RequestCode.REQUEST_CODE_AUDIO)
        } else {
            requestPermissionAndContinue()
        }
    }

    /**
     * Same flow as openMusicPlayer but with no type filter, so the picker offers every type;
     * results arrive under REQUEST_CODE_FILES.
     */
    private fun openFiles() {
        val isPermission = checkFilePermissions()
        if (!isPermission) {

            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "*/*"

            //allow multiple file selection
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            startActivityForResult(intent, RequestCode.REQUEST_CODE_FILES)
        } else {
            requestPermissionAndContinue()
        }
    }

    /**
     * Returns true only when both write and read storage are denied; a grant of either makes it
     * false.
     */
    private fun checkFilePermissions(): Boolean {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
            Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * If the system wants a rationale for both permissions, only a toast is shown and nothing is
     * requested; otherwise both are requested under PERMISSION_REQUEST_CODE.
     */
    private fun requestPermissionAndContinue() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) && ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)
        ) {
            Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
        } else {
            // onRequestPermissionsResult acts only on RC_CAMERA_PERMISSION, so after granting here
            // the user has to pick the option again to open the picker.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE), RequestCode.PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Starts the system video recorder only when camera permission is already held; otherwise
     * checkCameraPermissions has just asked for it and nothing is launched.
     */
    private fun openVideo() {
        if (checkCameraPermissions()) {
            val intent: Intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            startActivityForResult(intent, RequestCode.REQUEST_CODE_VIDEO)
        }
    }

    /**
     * ACTION_PICK with multiple selection; results are handled by the REQUEST_CODE_GALLERY branch.
     */
    private fun openGallery() {
        val isPermission = checkFilePermissions()
        if (!isPermission) {

            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/* video/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)

            startActivityForResult(intent, RequestCode.REQUEST_CODE_GALLERY)

        } else {
            requestPermissionAndContinue()
        }
    }

    private fun openCamera() {
        if (checkCameraPermissions()) {

            // Replaces the VM policy with one that detects nothing just before a file Uri is
            // handed to the camera app.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
            // A new timestamped target is made for each capture and stored in the field, since
            // onActivityResult reads the photo back from this Uri.
            mHighQualityImageUri = CameraUtils.generateTimeStampPhotoFileUri(this)
            val intent: Intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri)
            startActivityForResult(intent, RequestCode.REQUEST_CODE_IMAGE_CAPTURE)

        }
    }

    /**
     * Returns true only when CAMERA is already granted; otherwise, on API 23 and above, it asks
     * for camera and both storage permissions and returns false, so callers launch nothing on this
     * call.
     */
    private fun checkCameraPermissions(): Boolean {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), RequestCode.RC_CAMERA_PERMISSION
            )
        }

        // Below API 23 it returns false without asking.
        return false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request is handled; results for the storage request from
        // requestPermissionAndContinue fall through with no action.
        if (requestCode == RequestCode.RC_CAMERA_PERMISSION) {
            // On success it only re-runs the check, which now returns true but opens nothing; the
            // user starts the camera or video from the bottom sheet again.
            if (AppRuntimePermissions.checkCameraAndStoragePermission(this)) {
                checkCameraPermissions()
            } else {
                Toast.makeText(
                    this,
                    "Please make sure to provide camera permissions",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Inflates the menu holding the info action handled in onOptionsItemSelected.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload_homework, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when(item.itemId){
            R.id.action_info -> {
                //show info about supported file formats
                showInfo()
                return true
            }
            android.R.id.home -> {
                // Starts NewDailyDiaryActivity without finishing this one.
                val myIntent = Intent(applicationContext, NewDailyDiaryActivity::class.java)
                startActivity(myIntent)
                return true
            }
            else ->
                return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does not call super, so back only closes the screen through the dialog's Yes button.
     */
    override fun onBackPressed() {
        val alertDialogBuilder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }
        // setCancelable(false) keeps the dialog open on back or an outside touch, forcing a Yes or
        // No choice.
        alertDialogBuilder.setMessage("Are you sure you want to exit before uploading homework?")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, which ->
                finish()
            }
            .setNegativeButton("No") { dialog: DialogInterface, which: Int ->
                dialog.dismiss()
            }
        val alert = alertDialogBuilder.create()
        alert.show()
    }

    /**
     * Fixed text only; which files are accepted is decided by the FileExtension checks in
     * onActivityResult, not by this list.
     */
    private fun showInfo(){
        val alertDialogBuilder = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            AlertDialog.Builder(this, R.style.MyAlertDialogStyle)
        } else {
            AlertDialog.Builder(this)
        }
        // Cancelable, so back or an outside touch closes it without any effect on the selection.
        alertDialogBuilder.setMessage("Supported file formats:\n1. Image files: .png, .jpg, .jpeg\n2. Audio files: .waw, .mp3\n3. Video files: .webm, .mp4, .mkv\n4. Other files: .doc, .docx, .pdf")
            .setCancelable(true)
        val alert = alertDialogBuilder.create()
        alert.show()
    }

}
