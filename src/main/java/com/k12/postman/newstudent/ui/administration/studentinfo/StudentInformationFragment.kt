/*
 * Shows the signed-in student's profile, using either a guest layout filled from stored
 * preferences or a full layout filled from a server response. onCreateView picks the role and
 * inflates only that role's binding, so every later call through the other binding is skipped by
 * its null-safe access. onViewCreated reads the token, ids, names and grade from default shared
 * preferences and then calls callApi. For guests, callApi fills the fields directly; otherwise
 * getStudentInfo wraps a Volley request future in an Rx Observable, parses the reply into
 * parentData and studentData with Gson, and passes them to updateViews. The contact-field taps
 * open father or mother edit screens with whatever parentData holds at the moment of the tap.
 */
package com.k12.postman.newstudent.ui.administration.studentinfo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.google.gson.Gson
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentGuestStudentInfoBinding
import com.k12.postman.databinding.FragmentStudentInformationBinding
import com.k12.postman.newstudent.model.Parent
import com.k12.postman.newstudent.model.Student
import com.k12.postman.ui.edit_profile.FatherDetailFragment
import com.k12.postman.ui.edit_profile.MotherDetailFragment
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import java.util.HashMap
import java.util.concurrent.TimeUnit

class StudentInformationFragment : Fragment() {
    /**
     * Created in onViewCreated and holds the subscription to the student-info request.
     */
    private var disposable: CompositeDisposable?= null
    private var binding: FragmentStudentInformationBinding? = null
    private var guestBinding: FragmentGuestStudentInfoBinding? = null
    private var token: String = ""
    private var studentId: String = ""
    private var emailId: String = ""
    private var firstName: String = ""
    private var secondname: String = ""
    private var userId: String = ""
    private var grade: String = ""
    private var gson :Gson= Gson()
    /**
     * Placeholder with every field empty, so the click listeners have values to pass before any
     * response arrives; it is replaced only when the response holds a "parent" object.
     */
    private var parentData = Parent("", "", "", "","", "", "",
        "", "","", "",
        "","","")
    /**
     * Placeholder student, replaced only when the response holds a "student" object.
     */
    private var studentData = Student(0, "", 0 ,"", "",0)
    /**
     * Set in onCreateView and read later by callApi to choose between the guest and full paths.
     */
    private var role = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val roleFlag = PreferenceManager.getDefaultSharedPreferences(activity).getString("role", "")

        // Any stored value other than exactly "GuestStudent", including the "" default for a
        // missing key, is treated as "Student"; for example "guest" maps to "Student".
        role = if(roleFlag == "GuestStudent"){
            "GuestStudent"
        }else{
            "Student"
        }

        return if(role.equals("GuestStudent", true)) {
            guestBinding = FragmentGuestStudentInfoBinding.inflate(inflater, container, false)
            guestBinding?.root

        }else{
            binding = FragmentStudentInformationBinding.inflate(inflater, container, false)
            binding?.root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        disposable = CompositeDisposable()
        // Each value is read once per view creation, and a missing key yields "". token and
        // studentId must be set here before callApi builds the request.
        token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "")!!
        studentId = PreferenceManager.getDefaultSharedPreferences(activity).getString("StudentId", "")!!
        firstName = PreferenceManager.getDefaultSharedPreferences(activity).getString("first_name", "")!!
        secondname = PreferenceManager.getDefaultSharedPreferences(activity).getString("second_name", "")!!
        emailId = PreferenceManager.getDefaultSharedPreferences(activity).getString("email", "")!!
        userId = PreferenceManager.getDefaultSharedPreferences(activity).getString("UserId", "")!!
        grade = PreferenceManager.getDefaultSharedPreferences(activity).getString("Grade", "")!!
        // Removes the word "Grade" but keeps the space, so "Grade 5" becomes " 5" and is shown as
        // ":  5".
        grade = grade.replace("Grade", "")
        // The cast throws ClassCastException if the host activity is not a NewSideMenuActivity.
        // The same cast is used by every navigation call below.
        val appBarBinding = (activity as NewSideMenuActivity).appBarBinding
        appBarBinding?.tvTitle?.text = resources.getString(R.string.student_information)

        // Only the binding that was inflated is non-null, so only one back button gets a listener.
        binding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }

        guestBinding?.ivBack?.setOnClickListener {
            (activity as NewSideMenuActivity).onBackPressed()
        }
        // Runs after the preference reads because both paths use the values loaded above.
        callApi()
        setListeners()
    }

    private fun callApi(){
        // Without a connection, neither layout is filled and its progress bar is left as the
        // layout defines it.
        if(NetworkCheck.isInternetAvailable(activity)) {
            // call for getting student info
            if(role.equals("GuestStudent", true)){
                updateGuestData()
            }else{
                getStudentInfo()
            }
        }else{
            (this).toast("Please check your internet connection")
        }

    }

    /**
     * Makes no network request. It only hides the guest spinner and shows the names, email and
     * grade taken from preferences.
     */
    private fun updateGuestData() {
        guestBinding?.guestProgressBar?.visibility = View.GONE

        // Each value gets a ": " prefix, matching the label-colon style used in updateViews.
        guestBinding?.tvGuestFirstName?.text = ": "+(Constant.toCapitalizeCase(firstName) ?: "--")

        guestBinding?.tvGuestSecondName?.text = ": "+(Constant.toCapitalizeCase(secondname)?:"--")

        guestBinding?.tvGuestEmailId?.text = ": "+(emailId ?: "--")

        guestBinding?.tvGuestGrade?.text = ": "+(grade ?: "--")

    }

    /**
     * Listeners are attached only to the full layout, so the guest layout's fields are not
     * clickable.
     */
    private fun setListeners() {
        binding?.tvMobileNumber?.setOnClickListener {
            // A new fragment is built on each tap from the current parentData. Before a response
            // arrives it carries the placeholder's empty strings, and isFutureStudent is always
            // true.
            val fragment = FatherDetailFragment(context)
            (activity as NewSideMenuActivity).showFragmentWithArgs(
                fragment, bundleOf("token" to token, "user_id" to userId,
                "phone" to parentData.father_mobile.toString(), "whatsapp" to parentData.father_whatsapp_number.toString(),
                "email" to parentData.father_email, "isFutureStudent" to true
            ))
        }
        binding?.tvEmailId?.setOnClickListener {
            val fragment = FatherDetailFragment(context)
            (activity as NewSideMenuActivity).showFragmentWithArgs(fragment,
                bundleOf("token" to token, "user_id" to userId,
                    "phone" to parentData.father_mobile.toString(), "whatsapp" to parentData.father_whatsapp_number.toString(),
                    "email" to parentData.father_email, "isFutureStudent" to true
                ))
        }

        // Same as the father listeners, but with the mother's phone, WhatsApp and email and
        // MotherDetailFragment.
        binding?.tvMotherMobileNumber?.setOnClickListener {
            val fragment = MotherDetailFragment(context)
            (activity as NewSideMenuActivity).showFragmentWithArgs(fragment,
                bundleOf("token" to token, "user_id" to userId,
                    "phone" to parentData.mother_mobile.toString(), "whatsapp" to parentData.mother_whatsapp_number.toString(),
                    "email" to parentData.mother_email, "isFutureStudent" to true
                ))
        }
        binding?.tvMotherEmailId?.setOnClickListener {
            val fragment = MotherDetailFragment(context)
            (activity as NewSideMenuActivity).showFragmentWithArgs(fragment,
                bundleOf("token" to token, "user_id" to userId,
                    "phone" to parentData.mother_mobile.toString(), "whatsapp" to parentData.mother_whatsapp_number.toString(),
                    "email" to parentData.mother_email, "isFutureStudent" to true
                ))
        }
    }

    private fun getStudentInfo(){
        // The blocking future runs on the io scheduler and the result is handled on the main
        // thread. Adding it to disposable ties the subscription to that container.
        disposable?.add(getStudentInfoResponse().observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                binding?.progressBar?.visibility = View.GONE
                Log.d(TAG, it.toString())
                // Only the first array element is read. An empty array makes optJSONObject(0)
                // return null, and the resulting exception is caught below, so no fields are
                // updated.
                try{
                    if(it.optJSONObject(0).optJSONObject("parent")!=null )
                        // Parent and student are parsed separately, so a reply holding only one
                        // keeps the placeholder for the other.
                        parentData = gson.fromJson(it.optJSONObject(0).optJSONObject("parent").toString(), Parent::class.java)
                    if(it.optJSONObject(0).optJSONObject("student")!=null )
                        studentData = gson.fromJson(it.optJSONObject(0).optJSONObject("student").toString(), Student::class.java)

                    updateViews(parentData, studentData)

                } catch (e :Exception){
                    e.printStackTrace()
                }
            },{
                // On failure the spinner is hidden and the error's cause is handed to
                // Constant.printErrorMessage to report.
                binding?.progressBar?.visibility = View.GONE
                Log.e(TAG, it.toString())
                Constant.printErrorMessage(Exception(it.cause).cause as VolleyError, activity)
            }))
    }

    /**
     * The parameters shadow the fields of the same names. Only the full-layout binding is written.
     */
    private fun updateViews(
        parentData: Parent,
        studentData: Student
    ) {

        binding?.tvStudentName?.text = ": "+Constant.toCapitalizeCase(studentData.name)
        // Grade comes from preferences, not from the response.
        binding?.tvGrade?.text = ": "+grade
        binding?.tvErp?.text = ": "+(studentData.erp ?: "--")
        binding?.tvDateOfAdmission?.text = ": "+(studentData.admission_date ?: "--")
        binding?.tvGrNo?.text = ": "+(studentData.gr_number ?: "--")

        binding?.tvFatherName?.text = ": "+(parentData.father_name ?: "--")
        binding?.tvMobileNumber?.text = ": "+(parentData.father_mobile ?: "--")
        binding?.tvEmailId?.text = ": "+(parentData.father_email ?: "--")
        binding?.tvOccupation?.text = ": "+(parentData.father_occupation ?: "--")
        binding?.tvAddress?.text = ": "+(parentData.father_office_address ?: "--")

        binding?.tvMotherName?.text = ": "+(parentData.mother_name ?: "--")
        binding?.tvMotherMobileNumber?.text = ": "+(parentData.mother_mobile ?: "--")
        binding?.tvMotherEmailId?.text = ": "+(parentData.mother_email ?: "--")
        binding?.tvMotherOccupation?.text = ": "+(parentData.mother_occupation ?: "--")
        binding?.tvMotherAddress?.text = ": "+(parentData.mother_address ?: "--")

        binding?.tvResidential?.text = ": "+(parentData.address ?: "--")

    }

    /**
     * res acts as both the success and the error listener, so the Observable emits the array or
     * fails with the request's error once the queue completes the future.
     */
    private fun getStudentInfoResponse(): Observable<JSONArray> {
        val res = RequestFuture.newFuture<JSONArray>()
        val url = "https://erp.portal.example/qbox/accounts/student/"+studentId
        // An anonymous subclass adds the bearer token header to the request.
        val request: JsonArrayRequest = object : JsonArrayRequest(Request.Method.GET, url, null, res, res) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }
        // DefaultRetryPolicy takes its initial timeout in milliseconds, so this allows 600000 ms
        // per attempt before the default retries and backoff apply.
        request.retryPolicy = DefaultRetryPolicy(
            600000,
            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        // A new request queue is created on each call, using the fragment's activity as context.
        Volley.newRequestQueue(activity).add<JSONArray>(request)
        return Observable.fromFuture<JSONArray>(res, 600000L, TimeUnit.SECONDS, Schedulers.io())
    }

    companion object {
        private const val TAG = "Student info"
        @JvmStatic
        fun newInstance() =
            StudentInformationFragment().apply {
                // The arguments bundle is left empty; the fragment takes all its inputs from
                // shared preferences instead.
                arguments = Bundle().apply {

                }
            }
    }
}
