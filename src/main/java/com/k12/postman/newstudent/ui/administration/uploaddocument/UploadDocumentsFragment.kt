/*
 * Shows the student's upload-document categories as a two-column grid and opens the photo upload
 * screen for the category tapped. When the view is created, it reads the token and role from
 * default shared preferences and then fetches the category list over Volley. The request is
 * bridged into RxJava through a RequestFuture, and the result is delivered on the main thread into
 * itemList and the adapter. Guest students get an alert instead of a fetch, and offline users only
 * get a toast.
 */
package com.k12.postman.newstudent.ui.administration.uploaddocument

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentUploadDocumentsBinding
import com.k12.postman.newstudent.adapter.UploadDocumentTypeAdapter
import com.k12.postman.newstudent.model.StudentDocumentType
import com.k12.postman.newstudent.utils.alertWithOkButton
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class UploadDocumentsFragment : Fragment() {

    private var binding: FragmentUploadDocumentsBinding? = null
    /**
     * Created in onViewCreated; holds the subscription for the category request, so that request
     * is only started after this exists.
     */
    private var disposable: CompositeDisposable? = null
    /**
     * Must be assigned before initRecyclerView, because the adapter only receives a listener that
     * is non-null at that moment.
     */
    private var listener: UploadDocumentTypeAdapter.IAdministrationClickListener? = null
    /**
     * Filled by getDocumentType from the response and passed to the adapter; it is cleared before
     * each fetch so repeated calls do not duplicate entries.
     */
    private var itemList = ArrayList<StudentDocumentType>()
    private var adapter: UploadDocumentTypeAdapter? = null
    /**
     * Sent as the Bearer value of the Authorization header; it is empty when preferences hold no
     * token.
     */
    var token = ""
    /**
     * Any stored role other than exactly "GuestStudent" is treated as "Student".
     */
    private var role: String = ""
    private var gson: Gson = Gson()

    companion object {
        private const val TAG = "Upload document"

        @JvmStatic
        fun newInstance(

        ) =
            UploadDocumentsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUploadDocumentsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        disposable = CompositeDisposable()

        // getString returns the default "" when the key is absent, so the assertion holds in that
        // case.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        role = if (PreferenceManager.getDefaultSharedPreferences(activity)
                .getString("role", "") == "GuestStudent"
        )
            "GuestStudent"
        else
            "Student"

        // callApi only starts an asynchronous request, and its result is posted to the main thread
        // after this method returns, so initListener and initRecyclerView have already run by the
        // time the adapter is updated.
        initView()
        callApi()
        initListener()
        initRecyclerView()
    }

    private fun callApi() {
        if (NetworkCheck.isInternetAvailable(activity)) {
            // The comparison ignores case, although role only ever holds the two exact strings set
            // in onViewCreated.
            if (role.equals(
                    "GuestStudent",
                    true
                )
            ) {
                // Pressing OK navigates back, so guest students never see the document grid.
                context?.alertWithOkButton(
                    "Alert !",
                    resources.getString(R.string.contact_branch),
                    yes = {
                        (activity as NewSideMenuActivity).onBackPressed()
                    })
            } else {
                getDocumentType()
            }
        } else {
            toast(
                "Please check your internet connection"
            )
        }
    }

    private fun initListener() {
        listener = object : UploadDocumentTypeAdapter.IAdministrationClickListener {
            override fun onClickCard(
                typeId: Int,
                documentType: String
            ) {
                // Each card id from 1 to 5 opens the photo upload screen with that same id and its
                // document type; any other id does nothing.
                when (typeId) {
                    1 -> {
                        (activity as NewSideMenuActivity).showfragment(
                            UploadStudentOrParentPhotoFragment.newInstance(
                                1,
                                documentType
                            )
                        )
                    }
                    2 -> {
                        (activity as NewSideMenuActivity).showfragment(
                            UploadStudentOrParentPhotoFragment.newInstance(
                                2,
                                documentType
                            )
                        )
                    }
                    3 -> {
                        (activity as NewSideMenuActivity).showfragment(
                            UploadStudentOrParentPhotoFragment.newInstance(
                                3,
                                documentType
                            )
                        )
                    }
                    4 -> {
                        (activity as NewSideMenuActivity).showfragment(
                            UploadStudentOrParentPhotoFragment.newInstance(
                                4,
                                documentType
                            )
                        )
                    }
                    5 -> {
                        (activity as NewSideMenuActivity).showfragment(
                            UploadStudentOrParentPhotoFragment.newInstance(
                                5,
                                documentType
                            )
                        )
                    }
                }
            }
        }
    }

    private fun initView() {
        (activity as NewSideMenuActivity).appBarBinding?.tvTitle?.text =
            resources.getString(R.string.upload_documents)

        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
    }

    private fun getDocumentType() {
        itemList.clear()
        disposable?.add(
            getDocumentTypeResponse()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    binding?.progressBar?.visibility = View.GONE
                    Log.d(TAG, "$it")
                    try {
                        // A TypeToken keeps the element type at runtime, so Gson builds
                        // StudentDocumentType objects rather than untyped maps.
                        val listType = object : TypeToken<ArrayList<StudentDocumentType>>() {}.type
                        itemList.addAll(
                            gson.fromJson(
                                it.optJSONArray("data").toString(),
                                listType
                            )
                        )
                        // An empty "data" array hides the grid and shows the no-data text instead.
                        if (itemList.size > 0) {
                            updateViews(true, false)
                            adapter?.updateAdapter(itemList)
                        } else {
                            updateViews(false, true)
                        }
                    } catch (e: Exception) {
                        // A parse failure hides the progress bar and leaves both the grid and the
                        // no-data text as they were.
                        e.printStackTrace()
                    }
                }, {
                    binding?.progressBar?.visibility = View.GONE
                    Log.e(TAG, "$it")
                    // When the future fails, the Volley error is delivered as the cause of the
                    // emitted throwable, and it is unwrapped here for the shared error message
                    // helper.
                    Constant.printErrorMessage(Exception(it.cause).cause as VolleyError, activity)
                })
        )
    }

    private fun updateViews(recyclerViewVisibility : Boolean, noDataTextVisibility : Boolean){
        binding?.rvDocumentType?.visibility = if(recyclerViewVisibility) View.VISIBLE else View.GONE
        binding?.tvNoDataText?.visibility = if(noDataTextVisibility) View.VISIBLE else View.GONE
    }

    private fun getDocumentTypeResponse(): Observable<JSONObject> {
        // The future serves as both the success and the error listener, so it completes with
        // either the JSON object or the Volley error.
        val future = RequestFuture.newFuture<JSONObject>()
        val req: JsonObjectRequest = object : JsonObjectRequest(
            "https://erp.portal.example/qbox/accounts/student_document_type/",
            null, future, future
        ) {

            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> =
                    java.util.HashMap<String, String>()

                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // The socket timeout is set in milliseconds, with one retry and a backoff multiplier of
        // 1.0, so the retry waits just as long.
        req.retryPolicy = DefaultRetryPolicy(600000, 1, 1.0f)
        // A new request queue is built on every call instead of sharing one.
        Volley.newRequestQueue(activity).add(req)

        // fromFuture blocks an io thread until the future completes or the timeout expires, and
        // emits the single JSON response.
        return Observable.fromFuture(future, 600000, TimeUnit.SECONDS, Schedulers.io())
    }

    private fun initRecyclerView() {
        // The grid has two columns; span counts per item are left at their default of one.
        val layoutManager = GridLayoutManager(context, 2)
        binding?.rvDocumentType?.layoutManager = layoutManager
        adapter = UploadDocumentTypeAdapter(requireContext())
        if (listener != null) {
            adapter?.setListener(listener!!)
        }
        binding?.rvDocumentType?.adapter = (adapter)
    }
}
