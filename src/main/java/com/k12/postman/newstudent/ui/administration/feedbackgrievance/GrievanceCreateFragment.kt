/*
 * Runs the screen for creating a grievance. When the view is created it reads the saved token,
 * fetches grievance types into a spinner and sets up the click listeners and text watchers.
 * Picking a type clears the chosen subtype ids, and a type that has subtypes shows a checklist
 * that adds ids to subTypeArray or removes them. Camera or gallery images are compressed off the
 * main thread, appended to dataPartList and previewed. Submit validates the form, then posts a
 * multipart request that carries the fields, the comma-joined subtypes and the images. Volley's
 * future becomes an Observable held in a CompositeDisposable, which is disposed in onDestroyView.
 */
package com.k12.postman.newstudent.ui.administration.feedbackgrievance

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import android.widget.ToggleButton

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.adapter.GrievanceSpinnerAdapter
import com.k12.postman.adapter.GrievanceSubTypeAdapter
import com.k12.postman.databinding.FragmentCreateGrievanceBinding
import com.k12.postman.model.StudentGrievanceSubType
import com.k12.postman.model.StudentGrievanceType
import com.k12.postman.newstudent.ui.administration.uploaddocument.AddPhotoBottomSheetFragment
import com.k12.postman.newstudent.utils.alert
import com.k12.postman.utils.AppRuntimePermissions
import com.k12.postman.utils.CameraUtils
import com.k12.postman.utils.Constant
import com.k12.postman.utils.FileExtension
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.RequestCode
import com.k12.postman.utils.VolleyMultipartRequest
import com.k12.postman.utils.toast

import id.zelory.compressor.Compressor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

/**
 * Form state lives in fields and outlives a single callback: the spinner, the subtype checklist,
 * the image pickers and submit all read and write the same lists and map.
 */
class GrievanceCreateFragment : Fragment() {
    companion object {
        private val TAG = javaClass.simpleName
        @JvmStatic
        fun newInstance() = GrievanceCreateFragment().apply {
            // The bundle is empty, and nothing in this class reads arguments back.
            arguments = bundleOf()
        }

        /**
         * These keys are the multipart form field names: getParams writes the text fields under
         * them and getByteData/getByteDataList put the images under KEY_MEDIA_FILE.
         */
        private const val KEY_TITLE = "title"
        private var KEY_MESSAGE = "message"
        private var KEY_IS_GRIEVANCE = "is_grievance"
        private var KEY_GRIEVANCE_TYPE = "grievance_type"
        private var KEY_GRIEVANCE_SUB_TYPE = "grievance_sub_type"
        private var KEY_MEDIA_FILE = "media_files"
    }

    private var _binding: FragmentCreateGrievanceBinding? = null
    /**
     * Valid only after onCreateView assigns _binding; the !! throws a NullPointerException if it
     * is read before then.
     */
    private val binding get() = _binding!!
    /**
     * Created in onViewCreated; it collects the submit and image-compression subscriptions so that
     * onDestroyView can cancel them together.
     */
    var disposable: CompositeDisposable? = null
    /**
     * Holds the bitmap decoded from the most recently compressed image.
     */
    private var bitmapServer: Bitmap? = null
    private var uri: Uri? = null
    /**
     * Set just before the camera is launched and read back in onActivityResult, because the
     * capture result does not carry the file location itself.
     */
    private var mHighQualityImageUri: Uri? = null
    /**
     * Sent as "Bearer <token>" on both requests; it is an empty string when no token is stored.
     */
    private var token: String? = ""
    private var userId = ""

    /**
     * Filled by getGrievanceType, with a "Select Type" placeholder inserted at index 0; entries
     * are appended and never cleared.
     */
    private var grievanceTypeList = java.util.ArrayList<StudentGrievanceType>()
    private var grievanceNameList = ArrayList<String>()
    /**
     * Flattened subtypes of all types, keeping only those whose typeId matches their parent type's
     * typeId.
     */
    private var grievanceSubTypeList = java.util.ArrayList<StudentGrievanceSubType>()
    /**
     * Starts as a typeId 0 placeholder and is replaced on every spinner selection; submit sends
     * its typeId.
     */
    var selectedItem = StudentGrievanceType(0, ArrayList<StudentGrievanceSubType>(), "")
    /**
     * Ids of the checked subtypes, in check order; cleared whenever the spinner selection changes.
     */
    val subTypeArray = ArrayList<Int>()
    /**
     * Compressed images waiting to be uploaded; createBitmap appends and the delete confirmation
     * clears them all.
     */
    private val dataPartList = ArrayList<VolleyMultipartRequest.DataPart>()
    /**
     * A shared form-field map that persists across submits; the subtype entry is removed on a type
     * change and the other keys are overwritten in getParams.
     */
    val map: MutableMap<String, String> = HashMap()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        _binding = FragmentCreateGrievanceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh container is needed each time the view is created, because the previous one was
        // disposed in onDestroyView and would cancel any new additions at once.
        disposable = CompositeDisposable()
        token = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .getString("token", "")
        // With a default of "", getString returns a non-null value, so the !! holds unless
        // "userid" is stored as null.
        userId = PreferenceManager.getDefaultSharedPreferences(requireActivity())
            .getString("userid", "")!!

        // Types are fetched only when a connection is available; offline, the spinner gets no
        // adapter and only a toast is shown.
        initToolBar()
        if (NetworkCheck.isInternetAvailable(requireActivity())) {
            getGrievanceType()
        } else {
            Toast.makeText(requireActivity(), "check the internet connection", Toast.LENGTH_SHORT)
                .show()
        }
        clickListener()
        addTextWatchers(binding.etTitle, binding.tilTitle)
        addTextWatchers(binding.etIssue, binding.tilIssue)
    }

    private fun initToolBar() {
        // Casts the host activity, which throws ClassCastException if the fragment is hosted by
        // any other activity.
        val appBarBinding = (activity as NewSideMenuActivity).appBarBinding
        appBarBinding?.tvTitle?.text = resources.getString(R.string.grievance)
    }

    private fun clickListener() {
        binding.ivBackFeedbackCreate.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        binding.tvAdd.setOnClickListener {
            openBottomSheet()
        }
        // Submit runs only when fieldsValid passes; the request is subscribed on the io scheduler,
        // results come back on the main thread, and both outcomes hide the progress dialog and
        // re-enable the button.
        binding.btnSubmit.setOnClickListener {
            if (fieldsValid()) {
                Constant.showProgressDialog(requireContext(), "Sending query...")
                // Disables the button so that a second tap cannot start a duplicate request while
                // one is in flight.
                requireView().findViewById<ToggleButton>(R.id.btnSubmit)?.isEnabled = false
                // Adding the subscription to disposable means onDestroyView cancels it if the user
                // leaves before the response arrives.
                disposable?.add(
                    postGrievanceResponse(
                        binding.etTitle.text.toString(),
                        binding.etIssue.text.toString(),
                        selectedItem.typeId
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({ response: NetworkResponse? ->
                            toast("Created Successfully")
                           // Re-enables the button before leaving, then pops back to the previous
                           // screen through the activity.
                           binding.btnSubmit.isEnabled = true
                            Constant.hideProgressDialog()
                           (activity as NewSideMenuActivity).onBackPressed()
                        }) { e: Throwable? ->
                            binding.btnSubmit.isEnabled = true
                            Constant.hideProgressDialog()
                            // Logs only the throwable's string form, serialized through Gson as a
                            // JSON string.
                            Log.e("error", "message___" + Gson().toJson(e.toString()))
                            Toast.makeText(requireContext(), "Server Error", Toast.LENGTH_SHORT)
                                .show()
                        }
                )
            }
        }
    }


    private fun openBottomSheet() {
        val addPhotoBottomDialogFragment =
            AddPhotoBottomSheetFragment.newInstance(1)
        addPhotoBottomDialogFragment.setListener(object :
            AddPhotoBottomSheetFragment.ItemClickListener {
            // Dispatches on the id of the view tapped in the sheet: camera or gallery; any other
            // id does nothing.
            override fun onItemClick(v: View) {
                when (v.id) {
                    R.id.camera -> {
                        openCamera()
                    }
                    R.id.gallery -> {
                        openGallery()
                    }
                }
            }
        })
        // Shown through childFragmentManager, so the sheet is scoped to this fragment.
        addPhotoBottomDialogFragment.show(childFragmentManager, "AddPhoto")
    }

    private fun openGallery() {
        // checkFilePermissions returns true only when both storage permissions are missing; then
        // the gallery is not opened and a request is made instead.
        if (checkFilePermissions()) {
            requestPermissionAndContinue()
        } else {
            val photoPickerIntent = Intent(Intent.ACTION_PICK)
            photoPickerIntent.type = "image/*"
            // The picked item comes back in onActivityResult under REQUEST_CODE_GALLERY.
            startActivityForResult(photoPickerIntent, RequestCode.REQUEST_CODE_GALLERY)
        }
    }

    private fun openCamera() {
        // checkCameraPermissions both tests and requests; when it returns false nothing opens
        // here, and onRequestPermissionsResult calls openCamera again after a grant.
        if (checkCameraPermissions()) {
            val builder = StrictMode.VmPolicy.Builder()
            // Installs a VM policy built with no detections, which replaces the process-wide
            // policy so that no StrictMode VM checks, file-URI exposure included, apply from here
            // on.
            StrictMode.setVmPolicy(builder.build())
            // The output Uri is stored in a field so that onActivityResult can find the full-size
            // photo the camera wrote there.
            mHighQualityImageUri = CameraUtils.generateTimeStampPhotoFileUri(requireContext())
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mHighQualityImageUri)
            startActivityForResult(intent, RequestCode.REQUEST_CODE_IMAGE_CAPTURE)
        }
    }

    private fun checkFilePermissions(): Boolean {
        // Example: WRITE missing and READ granted gives true && false = false, so openGallery
        // proceeds straight to the picker.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) != PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissionAndContinue() {
        // When the system says a rationale is due for both permissions, only a toast is shown and
        // nothing is requested.
        if (ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            && ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show()
        } else {
            // The request goes through the activity, so its result goes to the activity's
            // callback; this fragment's onRequestPermissionsResult handles only
            // RC_CAMERA_PERMISSION, so the user taps Gallery again after granting.
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                RequestCode.PERMISSION_REQUEST_CODE
            )
        }
    }

    /**
     * Returns true only when CAMERA is granted; otherwise it asks for camera and both storage
     * permissions together and returns false.
     */
    private fun checkCameraPermissions(): Boolean {
        val result =
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The fragment-level request routes the result to this fragment's
                // onRequestPermissionsResult under RC_CAMERA_PERMISSION.
                requestPermissions(
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    RequestCode.RC_CAMERA_PERMISSION
                )
            }
            return false
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // After the dialog, the camera is reopened only if AppRuntimePermissions reports the
            // camera and storage permissions as granted; openCamera then re-checks CAMERA itself.
            RequestCode.RC_CAMERA_PERMISSION -> if (AppRuntimePermissions.checkCameraAndStoragePermission(
                    requireContext()
                )
            ) {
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

    /**
     * Runs all three checks without stopping early, so every problem is flagged at once; spinner
     * position 0 is the "Select Type" placeholder.
     */
    fun fieldsValid(): Boolean {
        var isValid = true
        binding.let {
            // Example: type chosen, title empty and issue filled sets the title error, clears the
            // issue error and returns false.
            if (binding.spTypeFeedback?.selectedItemPosition == 0) {
                isValid = false
                toast("Please select Type")
            }
            if (binding.etTitle.text.toString().isEmpty()) {
                isValid = false
                binding.tilTitle.error = resources.getString(R.string.field_not_empty)
            } else {
                // Clearing the error here removes a message left by an earlier failed submit.
                binding.tilTitle.error = null
            }
            if (binding.etIssue.text.toString().isEmpty()) {
                isValid = false
                binding.tilIssue.error = resources.getString(R.string.field_not_empty)
            } else {
                binding.tilIssue.error = null
            }
        }
        return isValid
    }

    /**
     * The watcher only clears an error once text is present; emptying the field again does not
     * restore it, since only fieldsValid sets errors.
     */
    private fun addTextWatchers(editText: TextInputEditText?, textInputLayout: TextInputLayout?) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s!!.length >= 1) {
                    textInputLayout?.error = null
                }
            }

        })
    }

    /**
     * Builds and enqueues the multipart upload and returns an Observable that emits the
     * NetworkResponse once Volley completes the future, or fails with its error.
     */
    internal fun postGrievanceResponse(title: String, message: String, typeId: Int)
            : Observable<NetworkResponse> {
        //get subtype array
        java.util.ArrayList<Any>()
        var subtypeIds = intArrayOf()
        var selectedType: String? = ""
        // Example: subTypeArray [3, 7] builds "3,7,", dropLast trims it to "3,7", and that is
        // stored under grievance_sub_type. With no checked subtypes the key is left as it is in
        // map.
        if (subTypeArray.size != 0) {
            subtypeIds = IntArray(subTypeArray.size)
            //for getting Types from array and creating String
            for (i in subTypeArray.indices) {
                selectedType += subTypeArray.get(i).toString() + ","
                subtypeIds[i] = subTypeArray[i]
                Log.d("selected type", subtypeIds[i].toString())
                Log.d("selected type", selectedType.toString())
            }
            //reset the last char(,) from string
            selectedType = selectedType?.dropLast(1)

            //add the map
            map[KEY_GRIEVANCE_SUB_TYPE] = selectedType.toString()
        }

        //RequestFuture
        val future: RequestFuture<NetworkResponse> = RequestFuture.newFuture()

        // The future serves as both success listener and error listener, so either outcome
        // completes it, and that unblocks the Observable.
        val multipartRequest: VolleyMultipartRequest =
            object : VolleyMultipartRequest(
                "https://erp.example/qbox/academic/message/",
                null,
                future,
                future
            ) {
                // Returns only the Authorization header, so no other headers are added here.
                override fun getHeaders(): MutableMap<String, String> {
                    val params = HashMap<String, String>()
                    params["Authorization"] = "Bearer $token"
                    return params
                }

                // Writes into the shared map when Volley builds the body, merging the text fields
                // with any subtype entry already set; is_grievance is always the string "True".
                override fun getParams(): MutableMap<String, String> {
                    map[KEY_TITLE] = title
                    map[KEY_MESSAGE] = message
                    map[KEY_IS_GRIEVANCE] = "True"
                    map[KEY_GRIEVANCE_TYPE] = typeId.toString()
                    Log.e("map__", "_______" + map.toString())
                    return map
                }

                // Exposes only the first attached image under media_files.
                override fun getByteData(): MutableMap<String, DataPart> {
                    val params = HashMap<String, DataPart>()
                    params[KEY_MEDIA_FILE] = dataPartList[0]
                    return params
                }

                // Exposes every attached image as a list under the same media_files key.
                override fun getByteDataList(): MutableMap<String, List<DataPart>> {
                    val params = HashMap<String, List<DataPart>>()
                    params[KEY_MEDIA_FILE] = dataPartList
                    return params
                }
            }

        //adding the request to volley
        Volley.newRequestQueue(context).add(multipartRequest).retryPolicy =
            DefaultRetryPolicy(
                300000, 1, 1.0f
            )
        // Each call creates its own RequestQueue with a 300000 ms timeout, one retry and backoff
        // multiplier 1.0. fromFuture waits for the response on the io scheduler, for up to 600000
        // seconds.
        return Observable.fromFuture(
            future, 600000, TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * PNG is lossless, so the quality argument of 100 has no effect on the output bytes.
     */
    private fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    /**
     * Fetches the grievance types with the bearer token, parses each array element with Gson,
     * derives the subtype list, then hands the types to the spinner.
     */
    private fun getGrievanceType() {
        val jsonArrayRequest = object : JsonArrayRequest(
            Request.Method.GET,
            "https://erp.example/qbox/academic/grievance_service_type/",
            null,
            Response.Listener { response: JSONArray ->
                if (view == null) return@Listener
                // The success callback has already returned if the fragment's view is gone, so the
                // binding is not touched after teardown.
                val length: Int = response.length()

                val gson = Gson()
                for (i in 0 until length) {
                    val jsonObject: JSONObject = response.getJSONObject(i)

                    grievanceTypeList.add(
                        gson.fromJson(
                            jsonObject.toString(),
                            StudentGrievanceType::class.java
                        )
                    )
                }
                // Keeps a subtype only when its typeId equals its parent's; e.g. type 4 with
                // subtypes whose typeIds are 4 and 5 contributes just the first.
                for (j in grievanceTypeList.indices) {
                    if (grievanceTypeList[j].serviceSubType.size != 0) {
                        val serviceSubTypeArray = grievanceTypeList[j].serviceSubType
                        for (k in serviceSubTypeArray.indices) {
                            if (grievanceTypeList[j].typeId == serviceSubTypeArray[k].typeId) {
                                grievanceSubTypeList.add(grievanceTypeList[j].serviceSubType[k])
                            }
                        }
                    }
                }

                //added select text
                grievanceTypeList.add(
                    0, StudentGrievanceType(
                        -1, java.util.ArrayList(),
                        "Select Type"
                    )
                )

                setSpinnerAdapter(grievanceTypeList)

                Log.d("grievance name list", java.lang.String.valueOf(grievanceNameList))
            },
            Response.ErrorListener { volleyError: VolleyError? ->
                if (!isAdded) return@ErrorListener
                // Errors are reported only while the fragment is still attached, because
                // requireActivity would throw otherwise.
                Constant.printErrorMessage(volleyError, requireActivity())
            }) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val requestQueue = Volley.newRequestQueue(context)
        requestQueue.add(jsonArrayRequest)

    }

    /**
     * Filters the flattened list down to the subtypes of selectedItem and shows them as a fresh
     * vertical list on every selection.
     */
    private fun setSubTypeAdapter(grievanceSubTypeList: java.util.ArrayList<StudentGrievanceSubType>) {
        var list = java.util.ArrayList<StudentGrievanceSubType>()
        for (j in grievanceSubTypeList.indices) {
            if (selectedItem.typeId == grievanceSubTypeList[j].typeId) {
                list.add(grievanceSubTypeList[j])
            }
        }

        binding.layoutGrievanceSubTypeList.setLayoutManager(
            LinearLayoutManager(
                context
            )
        )

        binding.layoutGrievanceSubTypeList.adapter = GrievanceSubTypeAdapter(
            requireContext(),
            selectedItem,
            list,
            object : GrievanceSubTypeAdapter.OnSubTypeClick {
                // subTypeArray holds the ids sent as grievance_sub_type; checked adds and
                // unchecked removes.
                override fun onSubTypeChecked(typeId: Int) {
                    // Checks append, so each checked box adds its id once.
                    subTypeArray.add(typeId)
                }

                override fun onSubTypeUnchecked(typeId: Int) {
                    // On an ArrayList<Int> this removes by value, the first matching id, not by
                    // index.
                    subTypeArray.remove(typeId)
                }
            })
    }

    /**
     * The parameter holds grievance types and shadows the field of the same name.
     */
    private fun setSpinnerAdapter(grievanceNameList: java.util.ArrayList<StudentGrievanceType>) {
        val dataAdapter: GrievanceSpinnerAdapter =
            GrievanceSpinnerAdapter(requireContext(), grievanceNameList)
        dataAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item)
        binding.spTypeFeedback.adapter = dataAdapter
        binding.spTypeFeedback.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // spinner click

            override fun onNothingSelected(p0: AdapterView<*>?) {
                // Called when the selection disappears, for example when the adapter empties.
                toast("Please select the Type")
            }

            override fun onItemSelected(
                parent: AdapterView<*>?, view: View?,
                position: Int, id: Long
            ) {
                // Also fires for the initial position 0 once the adapter is set, which selects the
                // placeholder and hides the checklist.
                selectedItem = dataAdapter.getItem(position) as StudentGrievanceType
                // Clearing both the ids and the map entry keeps subtypes of a previously chosen
                // type from being sent with the new type.
                subTypeArray.clear()
                map.remove(KEY_GRIEVANCE_SUB_TYPE)

                //first we have check that the item have subtype or not
                if (selectedItem.serviceSubType.size != 0) {
                    // Passes the full flattened list; setSubTypeAdapter filters it by
                    // selectedItem.
                    setSubTypeAdapter(grievanceSubTypeList)
                    binding.layoutGrievanceSubTypeList.visibility = View.VISIBLE
                } else {
                    binding.layoutGrievanceSubTypeList.visibility = View.GONE
                }

            }
        }
    }

    /**Image Upload START*/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK continues; any other result code shows the "cancelled" toast whatever the
        // request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RequestCode.REQUEST_CODE_IMAGE_CAPTURE) {
                try {
                    // The camera path depends on mHighQualityImageUri from openCamera; if it is
                    // null nothing happens.
                    mHighQualityImageUri?.path?.let { imagePath ->
                        val path: String = File(imagePath).path
                        if (FileExtension.isImageFile(path)) {
                            createBitmap(path, "image/*")
                        } else {
                            Toast.makeText(
                                context,
                                "This type of file is not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: OutOfMemoryError) {
                    // Catches OutOfMemoryError thrown on this thread while handling the capture
                    // and reports it as an oversized image.
                    Toast.makeText(context, "Image is too large. Choose other", Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (requestCode == RequestCode.REQUEST_CODE_GALLERY) {
                // Multi-item results arrive in clipData and single picks in data; each item is
                // resolved to a file path and only image files are compressed.
                if (data!!.clipData != null) {
                    for (i in 0 until data.clipData!!.itemCount) {
                        val item: ClipData.Item = data.clipData!!.getItemAt(i)
                        uri = item.uri

                        // The !! assumes CameraUtils.getPath resolves every picked Uri to a path.
                        val path: String = CameraUtils.getPath(requireContext(), uri!!)!!
                        if (FileExtension.isImageFile(path)) {
                            createBitmap(path, "image/*")
                        } else {
                            Toast.makeText(
                                context,
                                "This type of file is not supported",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    uri = data.data
                    val path: String = CameraUtils.getPath(requireContext(), uri!!)!!
                    if (FileExtension.isImageFile(path)) {
                        createBitmap(path, "image/*")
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
            // Also reached when the user backs out of the camera or the picker.
            Toast.makeText(context, "This action is cancelled", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Compresses to at most 640x480 with a quality picked from the file size. On the main thread
     * it then appends the compressed bytes as a DataPart and shows the decoded preview; failures
     * are only printed.
     */
    private fun createBitmap(path: String, type: String) {
        val compressDisposable =
            Compressor(requireActivity())
                .setMaxWidth(640)
                .setMaxHeight(480)
                .setQuality(quality(path))
                .compressToFileAsFlowable(File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ file ->
                    dataPartList.add(
                        VolleyMultipartRequest.DataPart(
                            file.path,
                            CameraUtils.getFileDataFromPath(context, file.path),
                            type
                        )
                    )
                    // Decoded from the compressed file, so the preview matches what will be
                    // uploaded.
                    val bitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // Each new image replaces the preview, while dataPartList keeps every image
                    // added so far.
                    updateView(path, bitmap)
                    bitmapServer = bitmap
                }) { throwable -> throwable.printStackTrace() }
        // Tracked so that onDestroyView cancels a compression that is still running.
        disposable?.add(compressDisposable)
    }

    /**
     * Swaps the add button for the preview and attaches a delete handler that asks for
     * confirmation before removing the attachments.
     */
    private fun updateView(path: String, bitmapImage: Bitmap) {
        binding.apply {
            tvAdd.visibility = View.GONE
            layoutFileItem.visibility = View.VISIBLE
            ivFileItem.setImageBitmap(bitmapImage)
            ivDeleteFile.setOnClickListener {
                context?.alert(
                    resources.getString(R.string.delete),
                    resources.getString(R.string.text_delete_confirmation),
                    {
                        // yes button
                        binding.apply {
                            // The attachment is dropped from dataPartList along with the preview.
                            dataPartList.clear()
                            // Brings back the add button so that images can be picked again after
                            // deletion.
                            layoutFileItem.visibility = View.GONE
                            tvAdd.visibility = View.VISIBLE
                        }
                    },
                    {
                        //noButton
                        binding.apply {
                            // Declining leaves the preview shown and the add button hidden, as
                            // they were before.
                            layoutFileItem.visibility = View.VISIBLE
                            tvAdd.visibility = View.GONE
                        }
                    }
                )
            }
        }
    }

    private fun quality(path: String): Int {
        // Size in MiB (1048576 = 1024 × 1024). Example: a 2.5 MiB file falls in [2, 3) and gets
        // quality 35; a missing file has length 0 and gets 80.
        val fileSize: Double = File(path).length().toDouble() / 1048576.0
        return when {
            (fileSize < 1) -> 80
            (fileSize >= 1 && fileSize < 2) -> 50
            (fileSize >= 2 && fileSize < 3) -> 35
            (fileSize >= 3 && fileSize < 4) -> 20
            else -> 10
        }
    }

    /**Image Upload END*/

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the submit and compression subscriptions; a CompositeDisposable that is disposed
        // also disposes anything added later, so onViewCreated builds a new one.
        disposable?.let { if (!it.isDisposed) it.dispose() }
    }

}
