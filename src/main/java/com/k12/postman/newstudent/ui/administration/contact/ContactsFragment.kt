/*
 * Shows a branch's contact screen. Once its view exists, it reads a bearer token and a branch id
 * from the default shared preferences, fetches the branch contacts with an authorized Volley GET,
 * and keeps the first returned contact for the click handlers. Each request is wrapped in a
 * RequestFuture and turned into an RxJava Observable that waits on the io scheduler and delivers
 * results on the main thread. Those subscriptions are collected in a CompositeDisposable that is
 * disposed with the view. Clicks dial numbers, open a dialog, or ask the hosting
 * NewSideMenuActivity to show appointment screens, so this fragment must be hosted by that
 * activity.
 */
package com.k12.postman.newstudent.ui.administration.contact

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.RetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentContactBinding
import com.k12.postman.newstudent.model.ContactRemote
import com.k12.postman.newstudent.model.ContactType
import com.k12.postman.newstudent.ui.administration.appointment.AppointmentFragment
import com.k12.postman.newstudent.ui.administration.appointment.AppointmentListFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject

class ContactsFragment : Fragment(), View.OnClickListener {

    companion object {
        private val TAG = ContactsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() =
            ContactsFragment().apply {
                // The arguments are an empty bundle, so no values are passed in at creation.
                arguments = bundleOf()
            }
    }

    private var binding: FragmentContactBinding? = null
    private var disposable: CompositeDisposable? = null
    /**
     * The token and branchId are loaded in onViewCreated and read into the header and query string
     * only when a request is built, so they must be loaded before contactListAPI runs.
     */
    private var token: String? = ""
    private var gson: Gson = Gson()
    private var branchId: String? = ""
    /**
     * This stays null until a GET response with a non-empty data list arrives, and the click
     * handlers check it or pass it on as it stands.
     */
    private var contact: ContactType? = null
    /**
     * This starts empty and is replaced only by a "message" field from a GET response whose data
     * list is empty, so a toast shown before then has no text.
     */
    private var errorMessage = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A fresh composite is made each time the view is created, because the previous one was
        // disposed in onDestroyView and a disposed composite would dispose anything added to it at
        // once.
        disposable = CompositeDisposable()
        val preference: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
        token = preference.getString("token","")
        val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        branchId = sharedPref.getString("branchId", "")

        // The fetch started in initUI finishes asynchronously, so clicks can arrive while contact
        // is still null.
        initToolBar()
        initUI()
        clickListener()

    }

    private fun initToolBar() {
        val activity = this.activity as NewSideMenuActivity
        activity.appBarBinding?.tvTitle?.text = resources.getString(R.string.contact_us_label)
    }

    private fun initUI() {
        contactListAPI()
    }

    private fun clickListener() {
        binding?.ivBackContact?.setOnClickListener(this)
        binding?.tvFrontOfficeExecutive?.setOnClickListener(this)
        binding?.tvOPSManagement?.setOnClickListener(this)
        binding?.tvCampusCharge?.setOnClickListener(this)
        binding?.tvBookAppointment?.setOnClickListener(this)
        binding?.tvViewBookAppointment?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivBackContact -> (activity as NewSideMenuActivity).onBackPressed()
            R.id.tvFrontOfficeExecutive -> openFrontOfficeExecutiveDialog()
            R.id.tvOPSManagement -> navigateToPhoneCall(contact?.ops_manager)
            R.id.tvCampusCharge -> navigateToPhoneCall(contact?.campus_incharge)
            R.id.tvBookAppointment -> navigateToBookAppointment()
            R.id.tvViewBookAppointment -> navigateToViewBookedAppointment()
        }
    }

    /**
     * This opens the dialer with the number filled in rather than placing the call. A null or
     * empty number shows errorMessage instead.
     */
    private fun navigateToPhoneCall(mobileNumber: String?) {
        if(!mobileNumber.isNullOrEmpty()) {
            val callIntent = Intent(Intent.ACTION_DIAL).apply {
                // For example, a number 5551234 becomes the URI tel:5551234.
                data = Uri.parse("tel:$mobileNumber")
            }
            startActivity(callIntent)
        } else
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
    }

    private fun openFrontOfficeExecutiveDialog() {
        // When the contact is missing, the user gets the toast and a new GET is issued, so a later
        // tap can open the dialog once that fetch succeeds.
        if(contact != null)
            FrontOfficeExecutiveDialogFragment.newInstance("", contact!!).show(childFragmentManager, "")
        else {
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            contactListAPI()
        }
    }

    private fun navigateToBookAppointment() {
        val activity = this.activity as NewSideMenuActivity
        // The contact is passed as it stands, so the appointment screen receives null if no fetch
        // has succeeded yet.
        activity.showfragment(AppointmentFragment.newInstance(contact))
    }

    private fun navigateToViewBookedAppointment() {
        val activity = this.activity as NewSideMenuActivity
        activity.showfragment(AppointmentListFragment.newInstance())
    }

    /**
     * This parses the GET body into ContactRemote. On success it keeps only element 0 of data, and
     * otherwise it records the server message. Errors, including a timeout from the future, are
     * only logged and leave contact unchanged.
     */
    private fun contactListAPI() {
        disposable?.add(contactGetResponse().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(
                { result ->
                    Log.d(TAG, result.toString())
                    // The progress bar is hidden in both the success and the error callback, so it
                    // does not stay visible after the request ends.
                    showLoading(false)
                    // The result is converted to a string first, because Volley yields an org.json
                    // object while Gson maps JSON text onto the model class.
                    val response = gson.fromJson(result.toString(), ContactRemote::class.java)
                    if (!response.data.isNullOrEmpty()) {
                        contact = response.data!![0]
                    } else if(result.has("message")) {
                        errorMessage = result.getString("message")
                    }
                },
                { error ->
                    showLoading(false)
                    Log.d(TAG, error.toString())
                }
            ))
    }

    /**
     * This builds a POST body with the stored branch id and empty contact fields. The reply or
     * error is only logged, and no fragment state changes.
     */
    private fun contactPostAPI() {
        val jsonObject = JSONObject()
        jsonObject.put("branch_id",branchId)
        jsonObject.put("foe_contact", "")
        jsonObject.put("ops_manager_contact", "")

        disposable?.add(contactPostResponse(jsonObject).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(
                { result ->
                    Log.d(TAG, result.toString())
                },
                { error ->
                    Log.d(TAG, error.toString())
                }
            ))
    }

    /**
     * This follows the POST variant but sends a PUT with five fields, including the campus
     * in-charge contact. Results are only logged.
     */
    private fun contactPutAPI() {
        val jsonObject = JSONObject()
        jsonObject.put("branch_id",branchId)
        jsonObject.put("foe_contact", "")
        jsonObject.put("frm_conatct", "")
        jsonObject.put("ops_manager_contact", "")
        jsonObject.put("campus_incharge_contact", "")

        disposable?.add(contactPutResponse(jsonObject).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).subscribe(
                { result ->
                    Log.d(TAG, result.toString())
                },
                { error ->
                    Log.d(TAG, error.toString())
                }
            ))
    }

    /**
     * The returned Observable emits a single JSONObject, or an error, once the queued request
     * completes or the wait times out.
     */
    private fun contactGetResponse(): Observable<JSONObject> {
        // The future serves as both the success and the error listener, so a Volley error surfaces
        // as an ExecutionException from get and reaches the subscriber's error callback.
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val url = "https://erp.example/qbox/accounts/branch_contacts/?branch_id=$branchId"
        val request = object : JsonObjectRequest(url, null, future, future) {
            // This adds the Authorization header using whatever token holds when Volley asks for
            // the headers.
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val socketTimeout = 600000
        // DefaultRetryPolicy(600000, 1, 1f) gives a first timeout of 600000 ms and one retry. The
        // retry's timeout grows by 600000 × 1, to 1200000 ms.
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1f)
        request.retryPolicy = policy
        // A new request queue is created on every call and is not shared with the other requests.
        Volley.newRequestQueue(activity).add(request)

        // fromFuture blocks on future.get on the io scheduler, here for up to 600000 seconds, and
        // emits a TimeoutException if that time passes.
        return Observable.fromFuture(future,
            socketTimeout.toLong(),
            TimeUnit.SECONDS,
            Schedulers.io())
    }

    private fun contactPostResponse(jsonObject: JSONObject): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val url = "https://erp.example/qbox/accounts/branch_contacts/"
        val request = object : JsonObjectRequest(Request.Method.POST, url, jsonObject, future, future) {
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val socketTimeout = 600000
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1f)
        request.retryPolicy = policy
        Volley.newRequestQueue(activity).add(request)

        return Observable.fromFuture(future,
            socketTimeout.toLong(),
            TimeUnit.SECONDS,
            Schedulers.io())
    }

    private fun contactPutResponse(jsonObject: JSONObject): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val url = "https://erp.example/qbox/accounts/branch_contacts/"
        val request = object : JsonObjectRequest(Request.Method.PUT, url, jsonObject, future, future) {
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        val socketTimeout = 600000
        val policy: RetryPolicy = DefaultRetryPolicy(socketTimeout, 1, 1f)
        request.retryPolicy = policy
        Volley.newRequestQueue(activity).add(request)

        return Observable.fromFuture(future,
            socketTimeout.toLong(),
            TimeUnit.SECONDS,
            Schedulers.io())
    }

    /**
     * Passing true shows the progress bar and passing false hides it.
     */
    private fun showLoading(it: Boolean) {
        binding?.pbContact?.isVisible = it
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing the composite drops pending subscriptions, so their callbacks do not touch the
        // destroyed view's binding. The Volley requests already queued are not cancelled here.
        disposable?.let {
            if(!it.isDisposed) {
                it.dispose()
            }
        }
    }
}
