/*
 * Runs the student home screen: on view creation it reads ERP code, role and token from the
 * default SharedPreferences and subscribes to five nested messaging topics. It then asks the
 * server whether this user is a future student. A true answer is passed to the host through
 * OnFragmentSwitchStudent; a false answer or a failed request builds the UI. Building the UI zips
 * a version check with an active-status check (the second for non-guests only), then shows an
 * update or logout dialog as needed and rotates tip texts every five seconds. All requests are
 * Volley RequestFutures on one shared queue, wrapped as Rx Observables and tracked in a
 * CompositeDisposable that onDestroyView clears together with the rotation Handler.
 */
package com.k12.postman.Fragments

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import com.android.volley.ClientError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.RequestFuture
import com.android.volley.toolbox.Volley
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.firebase.messaging.FirebaseMessaging
import com.k12.postman.NewLoginActivity
import com.k12.postman.NewSideMenuActivity
import com.k12.postman.R
import com.k12.postman.databinding.FragmentLandingPageBinding
import com.k12.postman.utils.Constant
import com.k12.postman.utils.NetworkCheck
import com.k12.postman.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.TimeUnit


private const val ARG_PARAM1 = "param1"

class LandingPageFragment : Fragment() {
    /**
     * Delay in milliseconds between tip rotations in scheduleSendLocation.
     */
    val FIVE_SECONDS = 5000L
    private var sharedPrefs: SharedPreferences.Editor? = null
    /**
     * Created in onCreate rather than per view; onDestroyView only clears it, so it can take new
     * subscriptions if the view is built again.
     */
    private lateinit var disposable: CompositeDisposable
    internal var handler: Handler? = null
    internal var myRunnable: Runnable? = null
    /**
     * Must be set through setListener before a future-student response arrives; reading this
     * lateinit field unset throws UninitializedPropertyAccessException.
     */
    private lateinit var onSwitchStudent: OnFragmentSwitchStudent
    /**
     * Read by checkFutureStudentAPI when it builds its query string, so it must be set before
     * callFutureStudentCheck runs.
     */
    private var erp: String? = null
    internal lateinit var binding: FragmentLandingPageBinding
    internal lateinit var role: String
    internal lateinit var token: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        disposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentLandingPageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of steps matters: erp, role and token are all read by later requests, so they
        // are set before callFutureStudentCheck.
        erp = PreferenceManager.getDefaultSharedPreferences(activity as Context?)
            .getString("ERP Code", "")!!
        getCircularNotifications()
        // Any stored role other than exactly "GuestStudent", including a missing one, is treated
        // as "Student".
        role = if (PreferenceManager.getDefaultSharedPreferences(activity as Context?).getString(
                "role",
                ""
            ) != "GuestStudent"
        ) {
            "Student"
        } else {
            "GuestStudent"
        }

        token = PreferenceManager.getDefaultSharedPreferences(activity as Context?).getString(
            "token",
            ""
        )!!

        if (NetworkCheck.isInternetAvailable(activity as Context?)!!) {
            callFutureStudentCheck()
        } else {
            toast("Check internet connection")
        }
    }

    /**
     * Starts the welcome checks when online, then fills greeting, name, first tip and the tip
     * rotation; any exception in these steps is only printed, and the rest of the method is
     * skipped.
     */
    private fun initUI() {


        try {
            if (NetworkCheck.isInternetAvailable(activity as Context?)!!) {
                mainWelcomeService()
            } else {
                toast("Check internet connection")
            }

            var welcomeName = getGreetingMessage()
            val imageRequest: RequestBuilder<Drawable> = Glide.with(requireContext())
                .load(R.drawable.student_eye_blink)
            imageRequest.into(binding.ivImage)
            binding.tvWishes.text = welcomeName

            // Guests are shown their "first_name" preference, others their "Name" preference; the
            // role match ignores case.
            binding.tvName.text = if (!role.equals("GuestStudent", ignoreCase = true)) {
                PreferenceManager.getDefaultSharedPreferences(activity).getString(
                    "Name",
                    ""
                )
            } else {
                PreferenceManager.getDefaultSharedPreferences(activity).getString(
                    "first_name",
                    ""
                )
            }
            var htmlString =
                "What's new?\nOur very own Radio Station - <font color=#FBE870>ORCHADIO </font>.\n" +
                        "Tune in to listen to exciting programmes by the kids, for the kids!"
            // The first tip matches strArr[0] in scheduleSendLocation, so the rotation continues
            // from here.
            binding.tvDescription.text = Html.fromHtml(htmlString)
            scheduleSendLocation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On success a true is_future_student is saved to preferences and handed to the host, and
     * false builds the UI. On error the UI is built anyway, and a 401 client error then shows the
     * logout dialog.
     */
    private fun callFutureStudentCheck() {
        disposable.add(
            checkFutureStudentAPI()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { response ->
                        if (response != null) {
                            try {
                                val is_future_student: Boolean = response.getBoolean("is_future_student")
                                // Casting to NewSideMenuActivity ties this fragment to that host
                                // type; another host makes this throw, which the surrounding catch
                                // only prints.
                                PreferenceManager.getDefaultSharedPreferences(activity as NewSideMenuActivity).edit().putBoolean("is_future_student", is_future_student).apply()
                                if(is_future_student){
                                    onSwitchStudent.futureSwitchStudent(is_future_student)
                                }else{
                                    initUI()
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    },
                    { error ->
                        try {
                            initUI()
                            (error.cause as? VolleyError)?.let { printErrorMessage(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                )
        )
    }

    /**
     * Only a ClientError with status 401 leads to the logout dialog; other errors are ignored
     * here.
     */
    private fun printErrorMessage(it: VolleyError) {
        if (it is ClientError) {
            val ce: VolleyError = it
            val res = ce.networkResponse
            if (res.statusCode == 401) {
                logout()
            }
        }
    }

    /**
     * Results arrive in zip order: t[0] is always the version response because checkVersion is
     * added first, and t[1] is the active-status response, which exists only for non-guests. If
     * any request fails, zip emits only the error.
     */
    fun mainWelcomeService() {
        val arrayOfObservables: ArrayList<Observable<JSONObject>> = ArrayList()
        checkVersion()?.let { arrayOfObservables.add(it) }
        if (!role.equals("GuestStudent", ignoreCase = true)) {
            checkUserActive()?.let { arrayOfObservables.add(it) }
        }
        disposable.add(
            Observable.zip(arrayOfObservables, { t -> t }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(
                    { t ->

                        val response = t[0] as JSONObject

                        if (!role.equals("GuestStudent", ignoreCase = true)) {
                            val stat = t[1] as JSONObject

                            // Either flag sends the user to the forced logout dialog: is_active
                            // false, or is_temporary_inactive true.
                            if (!stat.getBoolean("is_active")) {
                                logout()
                            } else if (stat.getBoolean("is_temporary_inactive")) {
                                logout()
                            }
                        }

                        val sdk = Build.VERSION.SDK_INT
                        val serverVersion =
                            Integer.valueOf(response.getString("version_number"))
                        Log.e("serverVersion", "_________$serverVersion")
                        Log.e("version", "_________" + 134)

                        // The server's version_number is a numeric string compared against the
                        // hard-coded 134, for example "135" gives 135 > 134 and opens the update
                        // check on SDK 20 and above.
                        if (serverVersion > 134 && sdk > 19) {
                            checkForUpdate(serverVersion)
                        }
                    },
                    { t ->
                        Constant.printErrorMessage(t.cause as VolleyError?, (activity as Activity?))
                        Log.d("Error", "onErrorResponse: ERROR - ${t}.localizedMessage")
                    })
        )

    }

    /**
     * Shows a non-cancelable dialog whose only button logs out, so the user cannot dismiss it and
     * stay signed in.
     */
    private fun logout() {
        val builder = AlertDialog.Builder(activity as Context?, R.style.CustomDialogTheme)
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Logout"
        ) { dialog, id ->
            dialog.dismiss()
            logOutAction()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        val okButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.setTextColor(context!!.resources.getColor(R.color.colorPrimary))
    }

    /**
     * Clears every key in the default preferences, not only the session, then opens the login
     * screen and finishes the host.
     */
    private fun logOutAction() {

        val editor: SharedPreferences.Editor =
            PreferenceManager.getDefaultSharedPreferences(activity as Context?).edit()

        editor.clear()
        editor.apply()
        val i = Intent(activity as Context?, NewLoginActivity::class.java)
        startActivity(i)
        activity!!.finish()
    }

    /**
     * Shows a non-cancelable update prompt when latestAppVersion exceeds getCurrentVersionCode;
     * Update opens the store and Cancel closes the prompt.
     */
    private fun checkForUpdate(latestAppVersion: Int) {
        if ("prod" == "prod") {
            Log.e("latestAppVersion", "firebase$latestAppVersion")
            Log.e("currentVersion", "firebase" + getCurrentVersionCode())
            if (latestAppVersion > getCurrentVersionCode()) {
                val styleId: Int =
                    if (Build.VERSION.SDK_INT > 19) R.style.MyAlertDialogStyle else 0
                val alertDualDialog = AlertDialog.Builder(activity as Context?, styleId)
                alertDualDialog.setTitle("Please update your app from playStore")
                alertDualDialog.setCancelable(false)
                alertDualDialog.setPositiveButton(
                    "Update"
                ) { dialog, id ->
                    val test = alertDualDialog.create()
                    test.dismiss()
                    navigateToPlayStore()
                }
                alertDualDialog.setNegativeButton(
                    "Cancel"
                ) { dialog, id ->
                }
                alertDualDialog.create().show()
            }
        }
    }

    /**
     * Maps the device hour to a greeting, for example 14 falls in 12–15 and gives "Good
     * Afternoon", while 21–23 gives "Good Night".
     */
    fun getGreetingMessage(): String? {
        val c = Calendar.getInstance()
        val timeOfDay = c[Calendar.HOUR_OF_DAY]
        return if (timeOfDay >= 0 && timeOfDay < 12) {
            "Good Morning"
        } else if (timeOfDay >= 12 && timeOfDay < 16) {
            "Good Afternoon"
        } else if (timeOfDay >= 16 && timeOfDay < 21) {
            "Good Evening"
        } else if (timeOfDay >= 21 && timeOfDay < 24) {
            "Good Night"
        } else {
            ""
        }
    }

    private fun getCircularNotifications() {
        // Missing keys fall back to "l", which then becomes part of the topic names.
        val academic_year_id = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "AcadSessionId", "l"
        )
        val roleId = PreferenceManager.getDefaultSharedPreferences(context)
            .getString("RoleId", "l")
        val sectionId = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "sectionId", "l"
        )
        val branchId =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("branchId", "l")
        val userId =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("UserId", "l")
        val gradeId =
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString("gradeId", "l")


        Log.d(
            TAG,
            "getCircularNotifications: $academic_year_id $roleId $sectionId $branchId $userId $gradeId"
        )

        // each topic extends the previous one by one more id
        val roleTopic = academic_year_id + "_" + roleId
        // With ids academic 5, role 2, branch 7, grade 3, section 9, user 11 the topics become
        // 5_2, 5_2_7, 5_2_7_3, 5_2_7_3_9 and 5_2_7_3_9_11.
        val branchTopic = roleTopic + "_" + branchId
        val gradeTopic = branchTopic + "_" + gradeId
        val sectionTopic = gradeTopic + "_" + sectionId
        val topicName = sectionTopic + "_" + userId
        Log.d(TAG, "getCircularNotifications: $topicName")
        FirebaseMessaging.getInstance().subscribeToTopic(roleTopic)
        FirebaseMessaging.getInstance().subscribeToTopic(branchTopic)
        FirebaseMessaging.getInstance().subscribeToTopic(gradeTopic)
        FirebaseMessaging.getInstance().subscribeToTopic(sectionTopic)
        FirebaseMessaging.getInstance().subscribeToTopic(topicName)

    }

    /**
     * Opens the store app by market URI and falls back to the store's web page when no app can
     * handle that URI.
     */
    private fun navigateToPlayStore() {
        val appPackageName: String? = activity?.getPackageName() // getPackageName() from Context or Activity object
        val uri: Uri = Uri.parse("market://details?id=$appPackageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // These flags open the store in its own document task that is kept off the back stack;
        // they are applied only on API 21 (Lollipop) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            goToMarket.addFlags(
                Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK
            )
        }
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")
                )
            )
        }
    }

    /**
     * The same 134 is used in mainWelcomeService and in the future-student query, so all three
     * places need to change together.
     */
    private fun getCurrentVersionCode(): Int {
        return 134
    }

    /**
     * Creates the queue once with the application context and stores it in the companion, so every
     * instance of this fragment shares it.
     */
    private fun requestQueue(): RequestQueue {
        return sharedQueue ?: Volley.newRequestQueue((activity as Context).applicationContext)
            .also { sharedQueue = it }
    }

    /**
     * The RequestFuture is both the success and error listener; with a null body Volley sends a
     * GET, and the Observable blocks on the io scheduler until the future completes.
     */
    private fun checkUserActive(): Observable<JSONObject>? {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val objectRequest = object : JsonObjectRequest(
            "https://portal.example/qbox/finance/student_current_status/", null,
            future, future

        ) {
            override fun getHeaders(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                //authentication
                params["Authorization"] = "Bearer ${token}"
                return params
            }
        }

        // setting timeout to onResponse to 10 minutes
        objectRequest.retryPolicy =
            DefaultRetryPolicy(10 * 60 * 1000, 1, 1.0f)

        //calling the service
        requestQueue().add(objectRequest)

        return Observable.fromFuture<JSONObject>(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }

    /**
     * Same future-to-Observable pattern as checkUserActive; its response must contain
     * version_number for mainWelcomeService.
     */
    private fun checkVersion(): Observable<JSONObject>? {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()
        val objectRequest = object : JsonObjectRequest(
            "https://portal.example/qbox/accounts/android_app_details/", null,
            future, future

        ) {
            override fun getHeaders(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                //authentication
                params["Authorization"] = "Bearer ${token}"
                return params
            }
        }

        // setting timeout to onResponse to 10 minutes
        objectRequest.retryPolicy =
            DefaultRetryPolicy(10 * 60 * 1000, 1, 1.0f)

        //calling the service
        requestQueue().add(objectRequest)

        return Observable.fromFuture<JSONObject>(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }


    /**
     * Sends erp, client type and version 134 as query parameters; the JSON response must contain
     * the boolean is_future_student.
     */
    private fun checkFutureStudentAPI(): Observable<JSONObject> {
        val future: RequestFuture<JSONObject> = RequestFuture.newFuture()


        val client_type="client_type=Android&"
        val client_version="client_version="+134

        val objectRequest = object : JsonObjectRequest(
            "https://portal.example/qbox/accounts/check_future_student/"+"?erp="+erp+"&"+client_type+client_version, null,
            future, future

        ) {
            override fun getHeaders(): Map<String, String>? {
                val params: MutableMap<String, String> =
                    HashMap()
                //authentication
                params["Authorization"] = "Bearer ${token}"
                return params
            }
        }

        // setting timeout to onResponse to 10 minutes
        objectRequest.retryPolicy =
            DefaultRetryPolicy(10 * 60 * 1000, 1, 1.0f)

        //calling the service
        requestQueue().add(objectRequest)

        return Observable.fromFuture<JSONObject>(
            future,
            600000,
            TimeUnit.SECONDS,
            Schedulers.io()
        )
    }




    /**
     * Cycles tip texts on the main looper. Guests have two tips and toggle 0→1→0, while students
     * have four and go 0→1→2→3→0. The first change comes five seconds after scheduling, and the
     * runnable reposts itself until onDestroyView removes it.
     */
    fun scheduleSendLocation() {
        var strArr = if (role!!.equals("GuestStudent", ignoreCase = true)) {
            arrayOf(
                "What's new?\nOur very own Radio Station - <font color=#FBE870>ORCHADIO </font>.\n" +
                        "Tune in to listen to exciting programmes by the kids, for the kids!",
                "Want to experience learning with fun? Here's some specially curated " +
                        "informative yet entertaining content for you. Click on <font color=#3ea52b>PUBLICATIONS </font> " +
                        "in the menu, check out the newly added content and experience learning like never before."
            )
        } else {
            arrayOf(
                "What's new?\nOur very own Radio Station - <font color=#FBE870>ORCHADIO </font>.\n" +
                        "Tune in to listen to exciting programmes by the kids, for the kids!",
                "Help your peers by answering questions they have, post your own queries, have a healthy" +
                        " debate, or just see what everyone is talking about in our latest addition, the" +
                        " <font color=#5e104a>DISCUSSION FORUM!</font>  Go check it out!",
                "Want to experience learning with fun? Here's some specially curated informative yet " +
                        "entertaining content for you. Click on <font color=#3ea52b>PUBLICATIONS </font> in " +
                        "the menu, check out the newly added content and experience learning like never before.",
                "Want to treasure these moments of a lifetime? Here's an opportunity for you to heart out " +
                        "and share thoughts, feelings and accounts of your daily life through" +
                        "THE <font color=#3ea52b>LOCKDOWN JOURNAL.</font> Get ready to rediscover yourself like never before."
            )
        }
        var pos = 0

        //----------Handler implementation---------
        handler = Handler(Looper.getMainLooper())
        myRunnable = Runnable {
            if (role!!.equals("GuestStudent", ignoreCase = true)) {
                pos = if (pos == 0) {
                    pos + 1
                } else {
                    pos - 1
                }
            } else {
                if (pos == 3) {
                    pos = 0
                } else {
                    pos++
                }
            }
            // Posting to the view applies the text after any layout pass already queued for the
            // view.
            binding.tvDescription.post {
                binding.tvDescription.text = Html.fromHtml(strArr[pos])
            }
            // Self-rescheduling keeps the loop going; removing the callback in onDestroyView is
            // what stops it.
            myRunnable?.let { handler!!.postDelayed(it, FIVE_SECONDS) }
        }
        myRunnable!!.let { handler!!.postDelayed(it, FIVE_SECONDS) }
        //----------Handler implementation---------
    }

    override fun onResume() {
        super.onResume()
        (activity as NewSideMenuActivity?)!!.appBarBinding!!.tvTitle.text = "Home"
    }

    /**
     * Implemented by the host to switch screens when the server reports a future student.
     */
    public interface OnFragmentSwitchStudent{
        fun futureSwitchStudent(isFutureStudent:Boolean)
    }

    fun setListener(onFragmentSwitchStudent:OnFragmentSwitchStudent){
        this.onSwitchStudent=onFragmentSwitchStudent
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the tip loop so it no longer touches the destroyed binding; handler is non-null
        // whenever myRunnable is, as both are set together in scheduleSendLocation.
        if (myRunnable != null)
            handler!!.removeCallbacks(myRunnable!!)

        if (!disposable.isDisposed){
            // clear cancels pending requests but keeps the container usable, unlike dispose.
            disposable.clear()
        }
    }
    companion object {
        private val TAG = LandingPageFragment::class.java.getSimpleName()
        /**
         * Shared by all instances; set lazily by requestQueue.
         */
        private var sharedQueue: RequestQueue? = null

        @JvmStatic
        fun newInstance(param1: String): LandingPageFragment {
            val fragment = LandingPageFragment()
            val args = Bundle()
            args.putString("param1", param1)
            fragment.setArguments(args)
            return fragment
        }
    }
}
