/*
 * Shows a paged list of upcoming online classes as cards and runs the network actions a student
 * can take from a card: accepting a class, joining it, opening quiz links and opening resources.
 * onBindViewHolder fills each card from an OnlineClass and its nested zoom meeting, starts a
 * per-card countdown and wires click listeners. The listeners call private methods that send
 * Volley requests with a bearer token, show and hide a shared progress dialog, and show toasts or
 * dialogs with the result. Joining runs as a chain of requests: an attendance check, an optional 1
 * to 5 rating submitted through a feedback dialog, then a request for the join URL, which opens in
 * a browser. Accepting a class changes the list item and rebinds, and the field selectedPos tells
 * the next bind to expand that card.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.k12.postman.Fragments.FeedbackDialogFragment
import com.k12.postman.R
import com.k12.postman.model.OnlineClassResource
import com.k12.postman.model.OnlineFeedback
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.JoinQuizActivity
import com.k12.postman.onlineclassnewui.ResourceFragment
import com.k12.postman.onlineclassnewui.UpcomingOnlineClassFragmentNew
import com.k12.postman.utils.Constant
import java.text.SimpleDateFormat
import org.json.JSONArray
import org.json.JSONObject

/**
 * Adapter over a mutable list of classes; context must be an AppCompatActivity whenever the
 * resources, feedback or dialog actions run, because those paths cast it. supportFragmentManager
 * may be null, and the feedback dialog then uses the activity's own manager.
 */
class UpcmoningOnlineClassAdapterNew(
    var classList: ArrayList<OnlineClass>,
    var context: Context,
    var supportFragmentManager: FragmentManager?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "OnlineClassAdapter"
    /**
     * Bearer token read from default shared preferences; every request header in this class adds
     * it as "Bearer " plus this value.
     */
    var token: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")

    /**
     * JSON key for the zoom meeting id, sent both in the interest body and in the feedback body.
     */
    private val ZOOM_MEETING_ID = "zoom_meeting_id"
    /**
     * JSON key for the free-text interest message; the spelling must match what the interest
     * endpoint reads.
     */
    private val INTEREST = "intrest"
    /**
     * Created in onCreateViewHolder, which runs before any card exists to be clicked, so
     * getAttendanceChecker can dereference it.
     */
    var gson: Gson? = null
    /**
     * Filled from the attendance-check response before it is read; touching it earlier throws
     * because it is lateinit.
     */
    private lateinit var onlineFeedback: OnlineFeedback
    private var resources = ArrayList<OnlineClassResource>()
    private var MAX_LINE_COUNT = 2
    /**
     * View type for a normal class card; LOADING marks the progress row at the end of the list.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * Feedback body key for the rating string "1" to "5".
     */
    private var STUDENT_RATING = "student_rating"
    private var CLASS_ID = "class_id"
    /**
     * Includes the trailing "=", so "$USER_ID$userId" in the attendance URL expands to the query
     * pair user_id=<stored id>.
     */
    private var USER_ID = "user_id="
    /**
     * When true, getItemViewType treats the last list position as the loading row rather than a
     * class card.
     */
    private var isLoadingAdded = false
    /**
     * Holds every CountDownTimer started in onBindViewHolder; nothing in this class cancels them,
     * and the field is public so code that owns the adapter can reach them.
     */
    var countDownTimerList = ArrayList<CountDownTimer>()
    /**
     * Position of the class just accepted in doApiCall, or -1; onBindViewHolder expands the
     * matching card and then resets it.
     */
    private var selectedPos = -1
    /**
     * Stored user id, placed in the attendance-check query string.
     */
    var userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "")
    /**
     * HTTP status of the latest join-quiz response, written in parseNetworkResponse before the
     * response listener runs and read inside that listener.
     */
    private var mStatusCode = 0
    /**
     * Re-reads the token and builds the Gson instance on every holder creation, so later requests
     * use the current stored token. It inflates the card or progress layout by view type; any
     * other type leaves vh null and the !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var vh: RecyclerView.ViewHolder? = null
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        gson = Gson()
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            val v = inflater.inflate(R.layout.adapter_upcoming_online_class_new, parent, false)
            vh = ClassViewHolder(v)
        } else if (viewType == LOADING) {
            val v1 = inflater.inflate(R.layout.item_progress, parent, false)
            vh = LoadingVH(v1)
        }
        return vh!!
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 10 items and isLoadingAdded true, position 9 is LOADING and positions 0 to
        // 8 are ITEM.
        return if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        // Holders are kept out of the recycle pool, so a card's timer and listeners are not
        // carried to another position.
        holder.setIsRecyclable(false)
        classList[pos]
        when (getItemViewType(pos)) {
            ITEM -> {
                val classVh = holder as ClassViewHolder
                // Cards whose zoom meeting or its onlineClass is null return early and keep
                // whatever the inflated layout shows.
                if (classList.size != 0) {
                    if (classList[pos].zoomMeeting == null) return
                    if (classList[pos].zoomMeeting!!.onlineClass == null) return
                    val onlineClass = classList[pos].zoomMeeting!!.onlineClass
                    val zoomMeeting = classList[pos].zoomMeeting
                    // The subject name and isCanceled, isOptional and isAssignedToParent are
                    // force-unwrapped below, so a class missing any of them throws during bind.
                    setCardColor(classVh, onlineClass!!.subject!!.subjectName, onlineClass.title)
                    setStudentIcon(classVh, classList[pos])
                    classVh.tvSubject.text = (onlineClass.subject!!.subjectName)
                    classVh.tvDate.text = onlineClass.startTime
                    classVh.tvClassTopic.text = onlineClass.title

                    // Accepted classes show Join and enable quiz and resources; a null or false
                    // isAccepted shows Accept and disables them.
                    if (classList[pos].isAccepted != null &&
                        classList[pos].isAccepted!!
                    ) {
                        classVh.tvAccept.visibility = View.GONE
                        classVh.tvJoin.visibility = View.VISIBLE
                        classVh.tvJoinQuiz.isEnabled = true
                        classVh.tvStartQuiz.isEnabled = true
                        classVh.tvResources.isEnabled = true
                    } else {
                        classVh.tvJoin.visibility = View.GONE
                        classVh.tvAccept.visibility = View.VISIBLE
                        classVh.tvJoinQuiz.isEnabled = false
                        classVh.tvStartQuiz.isEnabled = false
                        classVh.tvResources.isEnabled = false
                    }
                    classVh.tvJoinLimit.text =
                        context.resources.getString(R.string.join_limit) + onlineClass.joinLimit
                    classVh.tvStartQuiz.setOnClickListener {
                        getStartQuizLink(onlineClass.id)
                    }
                    classVh.tvJoinQuiz.setOnClickListener {
                        getJoinQuizLink(onlineClass.id)
                    }
                    classVh.tvResources.setOnClickListener {
                        // Opens the resources sheet for this class, passing its id under
                        // "online_class_id"; the cast requires an AppCompatActivity context.
                        val activity: AppCompatActivity = context as AppCompatActivity
                        val fragment = ResourceFragment()
                        val args = Bundle()
                        args.putInt("online_class_id", onlineClass.id!!)
                        fragment.arguments = args
                        fragment.show(activity.supportFragmentManager, "Resource Fragment")
                    }
                    // Skips both a Kotlin null and the literal text "null", so neither is shown as
                    // the description.
                    if (onlineClass.description != null && !onlineClass.description.equals("null")
                    ) classVh.tvClassDetailsVal.text = onlineClass.description
                    // Runs after the accepted block, so a cancelled class disables Accept, Join,
                    // quizzes and resources whatever its acceptance state.
                    if (zoomMeeting!!.isCanceled!!) {
                        classVh.tvCompulsory.text = context.getString(R.string.cancelled)
                        classVh.tvAccept.isEnabled = false
                        classVh.tvJoin.isEnabled = false
                        classVh.tvJoinQuiz.isEnabled = false
                        classVh.tvStartQuiz.isEnabled = false
                        classVh.tvResources.isEnabled = false
                    } else {
                        // The details title is made visible for optional classes here and for
                        // parent classes below; otherwise it keeps the layout's default
                        // visibility.
                        if (onlineClass.isOptional!!) {
                            classVh.tvCompulsory.text = context.getString(R.string.optional)
                            classVh.tvClassDetailsTitle.visibility = View.VISIBLE
                        } else classVh.tvCompulsory.text = context.getString(R.string.compulsory)
                    }
                    if (onlineClass.isAssignedToParent!!) {
                        classVh.tvClassFor.text = context.getString(R.string.class_for_parents)
                        classVh.tvClassDetailsTitle.visibility = View.VISIBLE
                    } else {
                        classVh.tvClassFor.text = context.getString(R.string.class_for_students)
                    }
                    // More, Less and the details title switch between the collapsed and expanded
                    // containers; the details title always expands.
                    classVh.tvMore.setOnClickListener {
                        classVh.constraintMore.visibility = View.GONE
                        classVh.constraintLess.visibility = View.VISIBLE
                    }
                    classVh.tvLess.setOnClickListener {
                        classVh.constraintLess.visibility = View.GONE
                        classVh.constraintMore.visibility = View.VISIBLE
                    }
                    classVh.tvClassDetailsTitle.setOnClickListener {
                        classVh.constraintMore.visibility = View.GONE
                        classVh.constraintLess.visibility = View.VISIBLE
                    }
                    // Guest students go straight to the join request. Other roles go through the
                    // attendance check first, which may ask for feedback before joining. Accept
                    // behaves the same for both.
                    if (PreferenceManager.getDefaultSharedPreferences(context)
                            .getString("role", "") == "GuestStudent"
                    ) {
                        classVh.tvAccept.setOnClickListener { doApiCall(classVh, pos) }
                        classVh.tvJoin.setOnClickListener { joinMeeting(classList[pos].id) }
                    } else {
                        classVh.tvAccept.setOnClickListener { doApiCall(classVh, pos) }

                        classVh.tvJoin.setOnClickListener { getAttendanceChecker(classList[pos].id) }
                    }
                    // Re-expands the card of the class that was just accepted
                    if (selectedPos != -1 && pos == selectedPos) {
                        classVh.constraintMore.visibility = View.GONE
                        classVh.constraintLess.visibility = View.VISIBLE
                    }
                    // Cleared after each item bind, so a later rebind of the same card does not
                    // expand it again.
                    selectedPos = -1
                    val t1 = onlineClass.startTime
                    // Start time and server time must both match "yyyy-MM-dd HH:mm:ss". Example: a
                    // start 75 minutes after the server time gives diff 4,500,000 ms.
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val d1 = format.parse(t1!!)
                    // Compares against the server time stored on the fragment, not the device
                    // clock; it must be set before the first bind or the !! throws.
                    val d2 = format.parse(UpcomingOnlineClassFragmentNew.currentServerTime!!)
                    val diff = d1!!.time - d2!!.time
                    try {
                        // Only one timer starts per holder, because the field is checked before a
                        // new one is created.
                        if (classVh.timer == null) {
                            // Counts down the time left until the class starts
                            classVh.timer = object : CountDownTimer(diff, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // Example: 3,725,000 ms left gives 3725 s, so 1 h, 3725 % 3600
                                    // / 60 = 2 min and 3725 % 60 = 5 s, shown as "01:02:05".
                                    val totalSeconds = (millisUntilFinished / 1000).toInt()
                                    val hours = totalSeconds / 3600
                                    val minutes = totalSeconds % 3600 / 60
                                    val seconds = totalSeconds % 60
                                    classVh.tvTimer.text = "%02d:%02d:%02d".format(hours, minutes, seconds)
                                }

                                override fun onFinish() {
                                    classVh.tvTimer.text = ""
                                }
                            }.start()
                            countDownTimerList.add(classVh.timer!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            LOADING -> {
            }
        }
    }

    /**
     * Sends the accept request for the class record at pos. On success it marks the item accepted,
     * stores pos in selectedPos and rebinds the whole list, so the card shows Join and opens
     * expanded. A 400 reply opens the interest dialog with the server's "status" text, and a 412
     * reply reports a timeout.
     */
    fun doApiCall(holder: ClassViewHolder, pos: Int) {
        try {
            // Each progress call is wrapped so a failure to show or hide the dialog does not stop
            // the request or its handling.
            Constant.showProgressDialog(context, "Loading...");
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val url =
            "https://portal.example/qbox/academic/select_student_online_class/?StudentOnlineClassRecordId=" + classList[pos].id + "&is_accepted=" + "true"
        val request: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, url, null,
            Response.Listener<JSONObject> { response ->
                classList[pos].isAccepted = true
                selectedPos = pos
                // A full rebind is used, so every card is redrawn, and the card at selectedPos
                // gets expanded.
                notifyDataSetChanged()
                try {
                    Constant.hideProgressDialog();
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                try {
                    Constant.hideProgressDialog();
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if (error.networkResponse != null) {
                    when (error.networkResponse.statusCode) {
                        400 -> {
                            // The 400 body must be JSON with a "status" string; it becomes the
                            // interest dialog's message, tied to this class's zoom meeting id.
                            val body = String(error.networkResponse.data, Charsets.UTF_8)
                            val jsonObject = JSONObject(body)
                            val statusMsg = jsonObject.getString("status")
                            val zoomId = classList[pos].zoomMeeting!!.id
                            showInterestAlertDialog(statusMsg, holder, zoomId)
                        }
                        412 -> Toast.makeText(
                            context,
                            "Can't accept after timeout.",
                            Toast.LENGTH_LONG
                        ).show()
                        else -> Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    }
                }
                Toast.makeText(
                    context,
                    "There was an error. Please try after some time",
                    Toast.LENGTH_LONG
                ).show()
            }
        ) {
            // Every request in this class overrides getHeaders the same way, so the token is read
            // when Volley sends the request, not when the request is built.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> =
                    HashMap()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }
        // Each call builds a new RequestQueue. The policy gives each try 30,000 ms, with Volley's
        // default retry count and backoff multiplier.
        Volley.newRequestQueue(context).add(request)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Posts the guest's interest text together with the zoom meeting id and toasts the server's
     * "status" reply; viewHolder is not read.
     */
    private fun postInterest(
        viewHolder: ClassViewHolder,
        id: Int?,
        msg: String?
    ) {
        try {
            Constant.showProgressDialog(context, "Submitting...");
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The JSON body has exactly two keys, the meeting id and the message text from the dialog.
        val url = "https://portal.example/qbox/academic/guest_student/intrest/"
        val jsonBody = JSONObject()
        jsonBody.put(ZOOM_MEETING_ID, id)
        jsonBody.put(INTEREST, msg)
        val postInterestRequest = object : JsonObjectRequest(Request.Method.POST, url, jsonBody,
            com.android.volley.Response.Listener<JSONObject> { response ->
                try {
                    Constant.hideProgressDialog();
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Toast.makeText(
                    context,
                    response.getString("status"), Toast.LENGTH_SHORT
                )
                    .show()
            }, com.android.volley.Response.ErrorListener { error ->
                try {
                    Constant.hideProgressDialog();
                    // If this throws, the catch logs the original Volley error instead.
                    printErrorMessage(error)
                } catch (e: Exception) {
                    Log.e(TAG, error.toString())
                    error.printStackTrace()
                }
            }
        ) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> =
                    HashMap()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }
        val postInterestQueue = Volley.newRequestQueue(context)
        postInterestQueue.add(postInterestRequest)
    }


    /**
     * Maps known Volley error subclasses to a short toast by checking them in order, so the first
     * matching type wins; any other error type shows nothing.
     */
    private fun printErrorMessage(error: VolleyError) {
        val errorMsg: String?
        errorMsg = when (error) {
            is NetworkError -> "Network error...Please check your connection!"
            is ServerError -> "The server could not be found. Please try again after some time!!"
            is AuthFailureError -> "Authorization Failed...Please check your connection!"
            is ParseError -> "Parsing error! Please try again after some time!!"
            is NoConnectionError -> "No Connection error...Please check your connection!"
            is TimeoutError -> "Connection TimeOut! Please check your internet connection."
            else -> null
        }
        errorMsg?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * First step of joining for non-guest roles. It fetches the user's attendance and feedback
     * state, asks for feedback when the user attended a class but has not rated it, and otherwise
     * joins the class record id straight away.
     */
    private fun getAttendanceChecker(id: Int?) {
        Constant.showProgressDialog(context, "Loading...");
        val url =
            "https://portal.example/qbox/academic/online_class/attendance_checker?$USER_ID$userId"
        val request =
            object : JsonObjectRequest(Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                try {
                    Constant.hideProgressDialog();
                    val jsonString = response.toString()
                    // The response is turned back into a JSON string and mapped into
                    // OnlineFeedback by Gson; any parse failure is caught and logged, and neither
                    // the feedback dialog nor the join happens.
                    onlineFeedback = gson!!.fromJson(jsonString, OnlineFeedback::class.java)
                    // The rating is asked for only when attended is true and feedback is not yet
                    // submitted; every other combination joins directly.
                    if (onlineFeedback.isAttended && !onlineFeedback.isFeedbackSubmitted) {
                        showFeedbackDialog(onlineFeedback.zoomMeetingId, onlineFeedback.onlineClassId, id)
                    } else joinMeeting(id)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, Response.ErrorListener { error ->
                    try {
                        Constant.hideProgressDialog()
                        printErrorMessage(error)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    headers["Authorization"] = "Bearer " + token
                    return headers
                }
            }
        Volley.newRequestQueue(context).add(request)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Shows the five-option rating dialog; each option sends its number as a string, with the
     * meeting and class ids from the attendance check, and keeps the record id for the join that
     * follows.
     */
    private fun showFeedbackDialog(zoomMeetingId: Int, onlineClassId: Int, id: Int?) {
        val activity: AppCompatActivity = context as AppCompatActivity
        val feedbackDialogFragment = FeedbackDialogFragment(object : FeedbackDialogFragment.IFeedbackOnlick {
            override fun onClickFeedbackOne() {
                submitOnlineClassFeedback("1", zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackTwo() {
                submitOnlineClassFeedback("2", zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackThree() {
                submitOnlineClassFeedback("3", zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackFour() {
                submitOnlineClassFeedback("4", zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackFive() {
                submitOnlineClassFeedback("5", zoomMeetingId, onlineClassId, id)
            }
        })

        // Uses the fragment manager passed to the constructor when it is not null, otherwise the
        // activity's own manager.
        feedbackDialogFragment.show(
            supportFragmentManager ?: activity.supportFragmentManager,
            "Feedback"
        )
    }

    /**
     * Posts the rating, then calls joinMeeting from both the success and the error listener, so a
     * failed rating never blocks joining.
     */
    private fun submitOnlineClassFeedback(
        rating: String,
        zoomMeetingId: Int, onlineClassId: Int, id: Int?
    ) {
        try {
            Constant.showProgressDialog(context, "Loading...")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var jsonObjectRequestInternet: JsonObjectRequest? = null
        val url = "https://portal.example/qbox/academic/ocfeedback/"
        val params =
            JSONObject()
        // The body carries class_id, student_rating and zoom_meeting_id; the rating stays a string
        // such as "3".
        params.put(CLASS_ID, onlineClassId)
        params.put(STUDENT_RATING, rating)
        params.put(ZOOM_MEETING_ID, zoomMeetingId)
        Log.d(TAG, "feedback params: $params")
        jsonObjectRequestInternet = object : JsonObjectRequest(Request.Method.POST, url, params,
            Response.Listener<JSONObject> { response ->
                try {
                    Constant.hideProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Shows the server's "message" field; a reply without it throws inside the
                // listener before the join call.
                if (response != null) Toast.makeText(
                    context,
                    response.getString("message"), Toast.LENGTH_SHORT
                ).show()
                joinMeeting(id)
            }, Response.ErrorListener { error ->
                try {
                    Constant.hideProgressDialog()
                    printErrorMessage(error)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                joinMeeting(id)
            }
        ) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> =
                    HashMap()
                headers["Authorization"] = "Bearer " + token
                return headers
            }
        }
        Volley.newRequestQueue(context).add(jsonObjectRequestInternet)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Asks for the join URL of a class record and opens it in a browser. On error it picks a
     * message by HTTP status; for 412 it uses the server's "status" text.
     */
    private fun joinMeeting(id: Int?) {
        try {
            Constant.showProgressDialog(context, "Loading...");
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val url = "https://portal.example/qbox/academic/join_online_class/?StudentOnlineClassRecordId=$id"
        Log.e(TAG, url)
        val request =
            object : JsonObjectRequest(
                Request.Method.GET, url, null,
                Response.Listener<JSONObject> { response ->
                    try {
                        Constant.hideProgressDialog();
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The reply must contain "join_url"; it goes to openInChrome unchanged.
                    val joinUrl = response.getString("join_url")
                    openInChrome(joinUrl)
                }, Response.ErrorListener { error ->

                    try {
                        Constant.hideProgressDialog();
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val msg: String
                    // When there is no networkResponse, such as on a timeout or a lost connection,
                    // reading statusCode throws, and the catch supplies the generic retry message.
                    msg = try {
                        when (error.networkResponse.statusCode) {
                            400 -> "Something went wrong."
                            412 -> {
                                val body = String(error.networkResponse.data, Charsets.UTF_8)
                                val jsonObject = JSONObject(body)
                                jsonObject.getString("status")
                            }
                            else -> "There was an error. Please try after some time"
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "There was an error please try again."
                    }
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            ) {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    headers["Authorization"] = "Bearer " + token
                    return headers
                }
            }
        Volley.newRequestQueue(context).add(request)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Tries Chrome first and falls back to any app that handles the VIEW intent; the new-task flag
     * lets a non-activity context start it.
     */
    fun openInChrome(joinUrl: String?) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(joinUrl))
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        i.setPackage("com.android.chrome")
        try {
            context.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            // Chrome is not installed, let the system pick a browser
            i.setPackage(null)
            // If no app handles the URL at all, this second call also throws, and nothing here
            // catches it.
            context.startActivity(i)
        }
    }

    /**
     * Returns the item at position; an index out of range throws.
     */
    fun getItem(position: Int): OnlineClass? {
        return classList[position]
    }

    /**
     * Appends a non-null class and notifies an insert at the last index.
     */
    fun add(mc: OnlineClass?) {
        if (mc != null) classList.add(mc)
        notifyItemInserted(classList.size - 1)
    }

    /**
     * Holder for the progress row; bind leaves it untouched.
     */
    protected class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    /**
     * Fetches quiz links as a JSON array and opens the "link" of the first element; an empty array
     * shows a "no quiz link" toast.
     */
    private fun getStartQuizLink(id: Int?) {
        val url = "https://portal.example/qbox/academic/online_class/quiz_link/?online_class_id=$id"
        Log.d(TAG, url)
        try {
            Constant.showProgressDialog(context, "Loading...");
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val request =
            object : JsonArrayRequest(Request.Method.GET, url, null,
                Response.Listener<JSONArray> { response ->
                try {
                    Constant.hideProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    val jsonObject = response.getJSONObject(0)
                    val mQuizLinkActual = jsonObject.getString("link")
                    openInChrome(mQuizLinkActual)
                } else {
                    Toast.makeText(context, "No quiz link provided for this class", Toast.LENGTH_SHORT)
                        .show()
                }
            }, Response.ErrorListener { error ->
                    try {
                        Constant.hideProgressDialog()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    printErrorMessage(error)
                    Log.e(TAG, error.toString())
                }
            ) {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    headers["Authorization"] = "Bearer " + token
                    return headers
                }
            }
        Volley.newRequestQueue(context).add(request)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Checks whether the quiz lobby exists for this class. It opens JoinQuizActivity with the
     * online class id only when the status code was 200, status.success is true and
     * data.quiz_lobby_details has a "lobby_uuid"; otherwise it shows the server or fallback
     * message.
     */
    private fun getJoinQuizLink(id: Int?) {
        val url = "https://portal.example/qbox/academic/quiz/details/?online_class_id=$id"
        Log.d(TAG, url)
        try {
            Constant.showProgressDialog(context, "Loading...");
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val request =
            object : JsonObjectRequest(Request.Method.GET, url, null, Response.Listener<JSONObject> { response ->
                try {
                    Constant.hideProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.d(TAG, response.toString())
                try {
                    // mStatusCode was set by parseNetworkResponse for this response, so a 2xx
                    // reply other than 200 shows the "no quiz link" toast.
                    if (mStatusCode != 200) {
                        Toast.makeText(context, "No quiz link provided for this class", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        val status = response.getJSONObject("status")
                        val success = status!!.getBoolean("success")
                        val message = status.getString("message")
                        if (success) {
                            val data = response.getJSONObject("data")
                            val quizDetails = data.getJSONObject("quiz_lobby_details")
                            if (quizDetails.has("lobby_uuid")) {
                                // Only the key's presence matters; the activity gets just the
                                // online class id, not the uuid.
                                quizDetails.getString("lobby_uuid")
                                val intent = Intent(context, JoinQuizActivity::class.java)
                                intent.putExtra("onlineClassId", id)
                                context.startActivity(intent)
                            } else
                            Toast.makeText(context, "Quiz lobby is not created yet. Please wait until the host creates it.", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                } catch (e : Exception) {
                    Log.e(TAG, e.toString())
                }
            }, Response.ErrorListener { error ->
                try {
                    Constant.hideProgressDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e(TAG, error.toString())
                // A 400 body must hold status.message, which is shown. Other statuses that came
                // with a response show nothing. Errors with no response at all fall back to the
                // typed message.
                if (error.networkResponse != null) {
                    val response = error.networkResponse
                    if (response.statusCode == 400) {
                        val data = String(response.data, Charsets.UTF_8)
                        val jsonObject = JSONObject(data)
                        val status = jsonObject.getJSONObject("status")
                        val message = status.getString("message")
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                } else printErrorMessage(error)
            }) {
                override fun getHeaders(): Map<String, String> {
                    val headers: MutableMap<String, String> =
                        HashMap()
                    headers["Authorization"] = "Bearer " + token
                    return headers
                }

                // Keeps the HTTP status for the response listener
                override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                    mStatusCode = response.statusCode
                    return super.parseNetworkResponse(response)
                }
            }
        Volley.newRequestQueue(context).add(request)
            .setRetryPolicy(
                DefaultRetryPolicy(
                    30000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
            )
    }

    /**
     * Builds a custom dialog from the interest layout with the server message. "Show interest"
     * posts the typed text for the zoom meeting and closes the dialog; "Not now" only closes it.
     */
    private fun showInterestAlertDialog(msg: String?, viewHolder: ClassViewHolder, zoomId: Int?) {
        val dialog = AlertDialog.Builder(context).create()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.show_interest_alert_dialog, null)
        val alertMessage = dialogView.findViewById<AppCompatTextView>(R.id.text_view_interest)
        val editText = dialogView.findViewById<AppCompatEditText>(R.id.edit_text_interest)
        val interestedButton = dialogView.findViewById<MaterialButton>(R.id.show_interest_button)
        val notNowButton = dialogView.findViewById<MaterialButton>(R.id.cancel_button)
        editText.requestFocus()
        alertMessage.text = msg
        interestedButton.setOnClickListener {
            postInterest(
                viewHolder,
                zoomId,
                editText.text.toString()
            )
            dialog.dismiss()
        }
        notNowButton.setOnClickListener { dialog.dismiss() }
        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Chooses the card and options backgrounds from the subject name, ignoring case. "Hindi",
     * "French" and "Kannada" reuse the other-language drawables, and an unmatched subject uses the
     * 3R drawables when the title contains "3R", otherwise the others drawables. Example:
     * "science" matches Science. A null subject matches nothing and falls through, where a null
     * title throws.
     */
    private fun setCardColor(viewHolder: ClassViewHolder, classType: String?, title: String?) {
        if (classType.equals("Maths", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
        } else if (classType.equals("Science", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
        } else if (classType.equals("English", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
        } else if (classType.equals("Other Language", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (classType.equals("Others", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
        } else if (classType.equals("Sports", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
        } else if (classType.equals("Performing Arts", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
        } else if (classType.equals("Hindi", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (classType.equals("French", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (classType.equals("Kannada", ignoreCase = true)) {
            viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else {
            if (title!!.contains("3R")) {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_3r)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_3r)
            } else {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
        }
    }

    /**
     * Picks backgrounds from a random value in 0 to 7; values 0 and 5 both lead to the others
     * drawables.
     */
    private fun setRandomColor(viewHolder: ClassViewHolder) {
        when ((0..7).random()) {
            1 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
            }
            2 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
            }
            3 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
            }
            4 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            5 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
            6 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
            }
            7 -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
            }
            else -> {
                viewHolder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                viewHolder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
        }
    }

    /**
     * Chooses the icon at the start of the "class for" label. Cancellation is checked first, so a
     * cancelled class gets the cancelled icon even if accepted. A null or false isAccepted gets
     * the plain icon, and only true gets the accepted icon.
     */
    private fun setStudentIcon(viewHolder: ClassViewHolder, onlineClass: OnlineClass?) {
        if (onlineClass!!.zoomMeeting!!.isCanceled!!) {
            viewHolder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_student_class_cancelled), null, null, null
            )
        } else if (onlineClass.isAccepted == null
            || onlineClass.isAccepted != true
        ) {
            viewHolder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_student_class), null, null, null
            )
        } else {
            viewHolder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_student_class_accepted), null, null, null
            )
        }
    }

    private fun enableJoinButton(hours: Int, minutes: Int, seconds: Int): Boolean {
        return hours < 1 && minutes < 5
    }

    /**
     * Looks up every card view once when the holder is built; the layout must contain all of these
     * ids, or the non-null fields throw at construction.
     */
    class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Countdown for this card, set on the first bind so later binds of the same holder do not
         * start another one.
         */
        var timer: CountDownTimer? = null
        var tvClassFor: TextView = itemView.findViewById(R.id.tv_class_for)
        var tvJoinLimit: TextView = itemView.findViewById(R.id.tv_join_limit)
        var tvClassTopic: TextView = itemView.findViewById(R.id.tv_class_topic)
        var tvSubject: TextView = itemView.findViewById(R.id.tv_subject)
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)
        var tvTimer: TextView = itemView.findViewById(R.id.tv_timer)
        var tvCompulsory: TextView = itemView.findViewById(R.id.tv_compulsory)
        var tvClassDetailsTitle: TextView = itemView.findViewById(R.id.tv_class_details_title)
        var tvClassDetailsVal: TextView = itemView.findViewById(R.id.tv_class_details_val)
        var tvMore: TextView = itemView.findViewById(R.id.tv_more)
        var tvLess: TextView = itemView.findViewById(R.id.tv_less)
        var tvAccept: TextView = itemView.findViewById(R.id.tv_accept)
        var tvJoin: TextView = itemView.findViewById(R.id.tv_join)
        var tvJoinQuiz: TextView = itemView.findViewById(R.id.tv_join_quiz)
        var tvStartQuiz: TextView = itemView.findViewById(R.id.tv_startQuiz)
        var tvResources: TextView = itemView.findViewById(R.id.tv_resources)
        var constraintMore: ConstraintLayout = itemView.findViewById(R.id.constraint_more_container)
        var constraintLess: ConstraintLayout = itemView.findViewById(R.id.constraint_less_container)
        var constraintUpcomingClass: ConstraintLayout = itemView.findViewById(R.id.constraint_upcoming_class)
        var constraintOptionsContainer: ConstraintLayout = itemView.findViewById(R.id.constraint_options_container)
    }
}
