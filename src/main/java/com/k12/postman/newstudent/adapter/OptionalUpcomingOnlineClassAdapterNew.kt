/*
 * Shows a list of online classes as cards. Each card has a countdown to its start and buttons to
 * accept, join, open a quiz, start a quiz and open resources. onBindViewHolder fills a card from
 * an OnlineClass and its zoomMeeting, then decides which buttons show or are enabled from the
 * stored role, the acceptance flags and the cancel flag. It wires each button to a private method
 * that sends one Volley request behind a non-cancelable ProgressDialog. Joining for non-guest
 * roles runs in order: an attendance check, an optional rating dialog that posts feedback, then a
 * join-link request whose link opens in a browser. Accepting changes classList in place and
 * rebinds every row, and a 400 reply turns into a dialog for posting an interest message.
 */
package com.k12.postman.newstudent.adapter

import android.annotation.SuppressLint
import android.app.ProgressDialog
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
import com.k12.postman.newstudent.ui.academic.parentworkshop.OptionalUpcomingOnlineClassFragment
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.JoinQuizActivity
import com.k12.postman.onlineclassnewui.ResourceFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import org.json.JSONObject

/**
 * Rows come from classList, which the adapter both reads and changes: add appends to it and
 * doApiCall sets acceptance flags on its items. context must be an AppCompatActivity for the
 * resource and feedback dialogs, because both cast it to reach a supportFragmentManager.
 */
class OptionalUpcomingOnlineClassAdapterNew(var classList: ArrayList<OnlineClass>, var context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = "OnlineClassAdapter"
    /**
     * Read at construction and again in each onCreateViewHolder, so a token stored later is picked
     * up once a view holder is created; an absent key gives an empty string.
     */
    var token: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
    /**
     * Created in onCreateViewHolder. getAttendanceChecker dereferences it with !!, which holds
     * because its Join button only exists on a card that onCreateViewHolder has already built.
     */
    var gson: Gson? = null

    private val ZOOM_MEETING_ID = "zoom_meeting_id"
    private val INTEREST = "intrest"
    private var resources = ArrayList<OnlineClassResource>()
    private var MAX_LINE_COUNT = 2
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private var ITEM = 0
    private val LOADING = 1
    /**
     * When true, the last entry of classList is drawn as a progress row instead of a class card.
     */
    private var isLoadingAdded = false
    /**
     * Every timer started in onBindViewHolder is appended here; the adapter itself does not cancel
     * any of them.
     */
    var countDownTimerList = ArrayList<CountDownTimer>()
    /**
     * Position whose details should open expanded on the next bind, with -1 meaning none; set by a
     * successful accept in doApiCall.
     */
    private var selectedPos = -1
    private var STUDENT_RATING = "student_rating"
    private var CLASS_ID = "class_id"
    /**
     * Already includes the equals sign, so getAttendanceChecker appends the user id directly after
     * it.
     */
    private var USER_ID = "user_id="
    /**
     * Holds the last attendance-check reply; as a lateinit it must not be read before
     * getAttendanceChecker has stored one.
     */
    private lateinit var onlineFeedback: OnlineFeedback
    var userId: String? = PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "")
    /**
     * Written by getJoinQuizLink's parseNetworkResponse on a Volley worker thread and read by that
     * request's response listener, which Volley runs afterwards on the main thread.
     */
    var mStatusCode: Int = 0

    /**
     * Returns a ClassViewHolder for ITEM and a LoadingVH for LOADING; any other view type leaves
     * viewHolder null and the !! throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        Log.e(TAG, token.toString())

        gson = Gson()

        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {
            ITEM -> {
                val view = inflater.inflate(R.layout.adapter_upcoming_online_class_new, parent, false)
                viewHolder = ClassViewHolder(view)
            }
            LOADING -> {
                val view = inflater.inflate(R.layout.item_progress, parent, false)
                viewHolder = LoadingVH(view)
            }
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * Only the last position can be LOADING, and only while isLoadingAdded is true. With 3 classes
     * and the flag set, position 2 is LOADING and positions 0 and 1 are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Holders are never recycled, so each row keeps its own holder and the timer started on it
        // stays tied to that row. The timer == null check below relies on this to start at most
        // one timer per holder.
        viewHolder.setIsRecyclable(false)
        // classList[position] is read before the view type is checked, so position must be a valid
        // index for LOADING rows as well.
        val mClass = classList[position]
        when (getItemViewType(position)) {
            LOADING -> {
            }
            ITEM -> {
                val holder = viewHolder as ClassViewHolder
                // A row whose zoomMeeting or onlineClass is null is left as inflated, with no
                // text, no listeners and no timer.
                if (classList.size != 0 && classList[position].zoomMeeting != null) {
                    val onlineClass = classList[position].zoomMeeting!!.onlineClass
                    val zoomMeeting = classList[position].zoomMeeting
                    if (onlineClass == null) return
                    // subject, startTime, id, isOptional, isAssignedToParent and
                    // zoomMeeting.isCanceled are dereferenced with !! in this block, so each must
                    // be non-null for a bound row.
                    setCardColor(holder, onlineClass.subject!!.subjectName, onlineClass.title)
                    setStudentIcon(holder, classList[position])
                    holder.tvSubject.text = onlineClass.subject!!.subjectName
                    holder.tvDate.text = onlineClass.startTime
                    holder.tvClassTopic.text = onlineClass.title

                    // Guests are gated on zoomMeeting.isAccepted and other roles on the record's
                    // own isAccepted; null counts as not accepted. Until a class is accepted only
                    // Accept shows and the other actions are disabled. An accepted guest gets Join
                    // and resources but never the quiz buttons.
                    if (PreferenceManager.getDefaultSharedPreferences(context).getString("role", "")?.equals("GuestStudent") == true) {
                        if (classList[position].zoomMeeting?.isAccepted == null || classList[position].zoomMeeting?.isAccepted == false) {
                            holder.tvJoin.visibility = View.GONE
                            holder.tvAccept.visibility = View.VISIBLE
                            holder.tvJoinQuiz.isEnabled = false
                            holder.tvStartQuiz.isEnabled = false
                            holder.tvResources.isEnabled = false
                        } else {
                            holder.tvAccept.visibility = View.GONE
                            holder.tvJoin.visibility = View.VISIBLE
                            holder.tvJoinQuiz.isEnabled = false
                            holder.tvStartQuiz.isEnabled = false
                            holder.tvResources.isEnabled = true
                        }
                    } else {
                        if (classList[position].isAccepted == null || classList[position].isAccepted == false) {
                            holder.tvJoin.visibility = View.GONE
                            holder.tvAccept.visibility = View.VISIBLE
                            holder.tvJoinQuiz.isEnabled = false
                            holder.tvStartQuiz.isEnabled = false
                            holder.tvResources.isEnabled = false
                        } else {
                            holder.tvAccept.visibility = View.GONE
                            holder.tvJoin.visibility = View.VISIBLE
                            holder.tvJoinQuiz.isEnabled = true
                            holder.tvStartQuiz.isEnabled = true
                            holder.tvResources.isEnabled = true
                        }

                    }


                    holder.tvJoinLimit.text = context.resources.getString(R.string.join_limit) + onlineClass.joinLimit

                    // Both quiz buttons send the online class id, not the record id that accepting
                    // and joining use.
                    holder.tvStartQuiz.setOnClickListener { getStartQuizLink(onlineClass.id) }

                    holder.tvJoinQuiz.setOnClickListener { getJoinQuizLink(onlineClass.id) }

                    // Opens ResourceFragment as a dialog with the online class id passed under the
                    // key online_class_id.
                    holder.tvResources.setOnClickListener {
                        val fm: FragmentManager = (context as AppCompatActivity).supportFragmentManager
                        val dialog = ResourceFragment()
                        val args = Bundle()
                        args.putInt("online_class_id", onlineClass.id!!)
                        dialog.arguments = args
                        dialog.show(fm, "Resource Fragment")
                    }

                    // A missing description, or the literal text "null", leaves whatever text the
                    // layout already holds.
                    if (onlineClass.description != null && onlineClass.description != "null") {
                        holder.tvClassDetailsVal.text = onlineClass.description
                    }

                    // Runs after the role branch, so a cancelled class disables every action even
                    // when it is already accepted. A cancelled optional class is labelled
                    // cancelled, not optional.
                    if (zoomMeeting!!.isCanceled!!) {
                        holder.tvCompulsory.text = context.getString(R.string.cancelled)
                        holder.tvAccept.isEnabled = false
                        holder.tvJoin.isEnabled = false
                        holder.tvJoinQuiz.isEnabled = false
                        holder.tvStartQuiz.isEnabled = false
                        holder.tvResources.isEnabled = false
                    } else if (onlineClass.isOptional!!) {
                        holder.tvCompulsory.text = context.getString(R.string.optional)
                        holder.tvClassDetailsTitle.visibility = View.VISIBLE
                    } else {
                        holder.tvCompulsory.text = context.getString(R.string.compulsory)
                    }

                    // Parent classes and optional classes both reveal the details title; a
                    // compulsory student class keeps the title's layout visibility.
                    if (onlineClass.isAssignedToParent!!) {
                        holder.tvClassFor.text = context.getString(R.string.class_for_parents)
                        holder.tvClassDetailsTitle.visibility = View.VISIBLE
                    } else {
                        holder.tvClassFor.text = context.getString(R.string.class_for_students)
                    }

                    // More and Less swap which of the two detail containers is visible, so exactly
                    // one of them shows after either tap.
                    holder.tvMore.setOnClickListener {
                        holder.constraintMore.visibility = View.GONE
                        holder.constraintLess.visibility = View.VISIBLE
                    }

                    holder.tvLess.setOnClickListener {
                        holder.constraintLess.visibility = View.GONE
                        holder.constraintMore.visibility = View.VISIBLE
                    }

                    // toggles between the collapsed and the expanded details
                    holder.tvClassDetailsTitle.setOnClickListener {
                        if (holder.constraintLess.visibility == View.VISIBLE) {
                            holder.constraintLess.visibility = View.GONE
                            holder.constraintMore.visibility = View.VISIBLE
                        } else {
                            holder.constraintMore.visibility = View.GONE
                            holder.constraintLess.visibility = View.VISIBLE
                        }
                    }

                    // Guests join by the zoom meeting id (JoinClickListener). Other roles join
                    // by the record id after the attendance check.
                    if (PreferenceManager.getDefaultSharedPreferences(context).getString("role", "")?.equals("GuestStudent") == true) {
                        holder.tvAccept.setOnClickListener {
                            doApiCall(holder, position)
                        }
                        holder.tvJoin.setOnClickListener(JoinClickListener(this, position))
                    } else {
                        holder.tvAccept.setOnClickListener {
                            doApiCall(holder, position)
                        }
                        holder.tvJoin.setOnClickListener {
                            // Passes the record id, which the attendance check forwards unchanged
                            // to joinMeeting at the end of the chain.
                            getAttendanceChecker(classList[position].id)
                        }
                    }

                    // A row just accepted in doApiCall opens expanded when it is rebound.
                    // selectedPos is cleared on every bind, so the flag is used up by the first
                    // bind that follows.
                    if (selectedPos != -1) {
                        if (position == selectedPos) {
                            holder.constraintMore.visibility = View.GONE
                            holder.constraintLess.visibility = View.VISIBLE
                        }
                    }
                    selectedPos = -1

                    // The class start time and the server's current time, held by
                    // OptionalUpcomingOnlineClassFragment, must both use this pattern; a parse
                    // failure throws out of onBindViewHolder. diff is the time left until the
                    // start, so a start 90 minutes after the server time gives diff = 5,400,000
                    // ms.
                    val dateFormat = "yyyy-MM-dd HH:mm:ss"
                    val sfd = SimpleDateFormat(dateFormat)
                    val endTime = sfd.parse(onlineClass.startTime!!)
                    val currentDate: Date = sfd.parse(OptionalUpcomingOnlineClassFragment.currentServerTime!!)
                    val diff = endTime.time - currentDate.time
                    // The timer ticks once a second. If diff is zero or negative,
                    // CountDownTimer.start calls onFinish at once, so a class that has already
                    // started shows its finished state straight away.
                    if (holder.timer == null) {
                        holder.timer = object : CountDownTimer(diff, 1000) {
                            @SuppressLint("SetTextI18n")
                            override fun onTick(l: Long) {
                                // Splits l into whole days, the hours left over and the minutes
                                // left over, dropping seconds. Zero parts are left out and single
                                // digits get a leading zero. For l = 97,620,000 ms: day = 1,
                                // hours2 = 27 - 24 = 3, minute = 1627 - 1440 - 180 = 7, giving "01
                                // days and 03 hours and 07 minutes". Under one minute the text is
                                // empty.
                                val day: Int = TimeUnit.MILLISECONDS.toDays(l).toInt()
                                val hours2 = TimeUnit.MILLISECONDS.toHours(l) - TimeUnit.DAYS.toHours(day.toLong())
                                val minute = TimeUnit.MILLISECONDS.toMinutes(l) - TimeUnit.DAYS.toMinutes(day.toLong()) - TimeUnit.HOURS.toMinutes(hours2)
                                var result = ""
                                if (day != 0 && day.toString().length == 1) {
                                    result = result + "0$day"
                                    result += " days and "
                                } else if (day != 0) {
                                    result = result + day
                                    result += " days and "
                                }
                                if (hours2.toInt() != 0) {
                                    if (hours2.toString().length == 1) {
                                        result = result + "0" + hours2
                                        result += " hours and "
                                    } else {
                                        result = result + hours2
                                        result += " hours and "
                                    }
                                }
                                if (minute.toInt() != 0) {
                                    if (minute.toString().length == 1) {
                                        result = result + "0" + minute
                                        result += " minutes"
                                    } else {
                                        result = result + minute
                                        result += " minutes"
                                    }
                                }
                                holder.tvTimer.text = result
                            }

                            // Hides Join, Join Quiz and Accept and enables Start Quiz and
                            // resources, whatever the role or acceptance state.
                            override fun onFinish() {
                                holder.tvTimer.text = "Course Ended"
                                holder.tvJoin.visibility = View.GONE
                                holder.tvJoinQuiz.visibility = View.GONE
                                holder.tvStartQuiz.isEnabled = true
                                holder.tvAccept.visibility = View.GONE
                                holder.tvResources.isEnabled = true
                            }
                        }.start()
                        countDownTimerList.add(holder.timer!!)
                    }
                }
            }
        }
    }

    /**
     * True only when under one hour and under five minutes remain; seconds play no part. (0, 4,
     * 59) gives true, while (0, 5, 0) and (1, 0, 0) give false.
     */
    private fun enableJoinButton(hours: Int, minutes: Int, seconds: Int): Boolean {
        return hours < 1 && minutes < 5
    }

    /**
     * Accepts the class for the record at position with a POST that carries the record id and the
     * flag in the query string and sends no body.
     */
    fun doApiCall(holder: ClassViewHolder, position: Int) {
        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val url = "https://erp.school-portal.example/qbox/academic/select_student_online_class/?StudentOnlineClassRecordId=" + classList[position].id + "&is_accepted=true"
        val jsonObjRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, null, Response.Listener { response ->
            classList[position].isAccepted = true
            classList[position].zoomMeeting?.isAccepted = true
            selectedPos = position
            notifyDataSetChanged()
            if (progress.isShowing) {
                progress.dismiss()
            }
        }, Response.ErrorListener { error ->
            if (progress.isShowing) {
                progress.dismiss()
            }
            // Only replies that carry a network response reach the status switch. For a 400 reply,
            // the JSON status text becomes the prompt of the interest dialog, which is sent with
            // this row's zoomMeeting id rather than its record id.
            if (error.networkResponse != null) {
                when (error.networkResponse.statusCode) {
                    400 -> {
                        val json = String(error.networkResponse.data, Charsets.UTF_8)
                        val statusCode = JSONObject(json).getString("status")
                        val zoomMeetingId = classList[position].zoomMeeting!!.id
                        showInterestAlertDialog(statusCode, holder, zoomMeetingId)
                    }
                    412 -> {
                        Toast.makeText(context, "Can't accept after timeout.", Toast.LENGTH_LONG).show()
                    }
                    else -> {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG).show()
                    }
                }
            }
            Toast.makeText(context, "There was an error. Please try after some time", Toast.LENGTH_LONG).show()
        }) {
        }
        val mRequestQueue = Volley.newRequestQueue(context)
        val request = mRequestQueue.add(jsonObjRequest)
        // Timeout 30000 ms, at most one retry, backoff multiplier 1, so the retry's timeout grows
        // to 30000 + 30000 × 1 = 60000 ms. Each call builds its own request queue.
        request.retryPolicy = DefaultRetryPolicy(
            30000,
            1,
            1f
        )
    }

    /**
     * Posts the typed interest text for a zoom meeting id under the keys held in ZOOM_MEETING_ID
     * and INTEREST. On success it toasts the reply's status string; failures go through
     * printErrorMessage.
     */
    private fun postInterest(viewHolder: ClassViewHolder, id: Int?, message: String) {
        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Submitting...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val jsonObject = JSONObject()
        jsonObject.put(ZOOM_MEETING_ID, id)
        jsonObject.put(INTEREST, message)
        val url = "https://erp.school-portal.example/qbox/academic/guest_student/intrest/"
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, jsonObject, Response.Listener { response ->
            if (progress.isShowing) {
                progress.dismiss()
            }
            Toast.makeText(
                context,
                response.getString("status"),
                Toast.LENGTH_SHORT
            ).show()
        }, Response.ErrorListener { error ->
            if (progress.isShowing) {
                progress.dismiss()
            }
            printErrorMessage(error)
            Log.e(TAG, error.toString())
            error.printStackTrace()

        }) {

        }
        val requestQueue = Volley.newRequestQueue(context)
        requestQueue.add(jsonObjectRequest)
    }

    /**
     * The type checks run in order and the first match picks the message. An error of any other
     * type, such as a plain VolleyError, shows no toast.
     */
    private fun printErrorMessage(error: VolleyError) {
        var message: String? = null
        if (error is NetworkError) {
            message = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            message = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            message = "Authorization Failed...Please check your connection!"

        } else if (error is ParseError) {
            message = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            message = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            message = "Connection TimeOut! Please check your internet connection."
        }
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * First step of joining for non-guest roles: asks whether this user attended a class and has
     * already rated it. id is the record id, carried on to joinMeeting and not sent in this
     * request.
     */
    private fun getAttendanceChecker(id: Int?) {
        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val url = "https://erp.school-portal.example/qbox/academic/online_class/attendance_checker?" + USER_ID + userId
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(
            Method.GET,
            url, null,
            Response.Listener { response ->
                if (progress.isShowing) {
                    progress.dismiss()
                }

                // An attended class without submitted feedback opens the rating dialog, which
                // joins after posting; every other reply joins at once.
                onlineFeedback = gson!!.fromJson(response.toString(), OnlineFeedback::class.java)
                if (onlineFeedback.isAttended && !onlineFeedback.isFeedbackSubmitted) {
                    showFeedbackDialog(onlineFeedback.zoomMeetingId, onlineFeedback.onlineClassId, id)
                } else {
                    joinMeeting(id)
                }
            }, Response.ErrorListener { error ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                printErrorMessage(error)
            }) {
        }
        val mRequestQueue = Volley.newRequestQueue(context)
        val request = mRequestQueue.add(jsonObjectRequest)
        request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
    }

    /**
     * Each of the five buttons posts its own rating as a string from "1" to "5", with the same
     * meeting id, class id and record id.
     */
    private fun showFeedbackDialog(zoomMeetingId: Int, onlineClassId: Int, id: Int?) {
        val fm: FragmentManager = (context as AppCompatActivity).supportFragmentManager
        val dialog = FeedbackDialogFragment(object : FeedbackDialogFragment.IFeedbackOnlick {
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
        dialog.show(fm, "Feedback")
    }

    /**
     * Posts the rating under class_id, student_rating and zoom_meeting_id. It joins on success and
     * on failure alike, so a failed rating never blocks joining.
     */
    private fun submitOnlineClassFeedback(rating: String, zoomMeetingId: Int, onlineClassId: Int, id: Int?) {
        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val jsonObject = JSONObject()
        jsonObject.put(CLASS_ID, onlineClassId)
        jsonObject.put(STUDENT_RATING, rating)
        jsonObject.put(ZOOM_MEETING_ID, zoomMeetingId)
        Log.d(TAG, "feedback params: $jsonObject")

        val url = "https://erp.school-portal.example/qbox/academic/ocfeedback/"
        val jsonObjectRequest: JsonObjectRequest = object : JsonObjectRequest(Method.POST, url, jsonObject, Response.Listener { response ->

            if (progress.isShowing) {
                progress.dismiss()
            }
            if (response != null)
                Toast.makeText(context, response.getString("message"), Toast.LENGTH_SHORT).show()

            joinMeeting(id)
        }, Response.ErrorListener { error ->
            if (progress.isShowing) {
                progress.dismiss()
            }
            printErrorMessage(error)
            joinMeeting(id)

        }) {

        }
        val requestQueue = Volley.newRequestQueue(context)
        val request = requestQueue.add(jsonObjectRequest)
        request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
    }

    /**
     * Last step of joining: requests the join link for record id and opens the join_url field of
     * the reply.
     */
    private fun joinMeeting(id: Int?) {
        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val KEY_JOIN_URL = "join_url"
        val url = "https://erp.school-portal.example/qbox/academic/join_online_class/?StudentOnlineClassRecordId=$id"
        Log.e(TAG, url)

        val request: JsonObjectRequest = object : JsonObjectRequest(Method.GET, url,
            null,
            Response.Listener<JSONObject> { response ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                val linkURL = response.getString(KEY_JOIN_URL)
                openInChrome(linkURL)
            }, Response.ErrorListener { error: VolleyError ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                // networkResponse is null when no reply arrived, and reading it throws inside the
                // try. That case and an unparsable body both end with the catch message, while a
                // 412 reply shows the server's own status text.
                var result: String
                try {
                    when (error.networkResponse.statusCode) {
                        400 -> {
                            result = "Something went wrong."
                        }
                        412 -> {
                            val json = String(
                                error.networkResponse.data,
                                Charsets.UTF_8
                            )
                            val statusCode = JSONObject(json).getString("status")
                            result = statusCode
                        }
                        else -> {
                            result = "There was an error. Please try after some time"
                        }
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    result = "There was an error please try again."
                }
                Toast.makeText(context, result, Toast.LENGTH_LONG).show()
            }) {
        }

        val mRequestQueue = Volley.newRequestQueue(context)
        val request1 = mRequestQueue.add(request)
        request1.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
    }

    /**
     * Targets one named browser package first. If no activity there handles the intent, the
     * package is cleared and the system picks any handler. FLAG_ACTIVITY_NEW_TASK lets the call
     * work when context is not an Activity.
     */
    fun openInChrome(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome browser presumably not installed so allow user to choose instead
            intent.setPackage(null)
            context.startActivity(intent)
        }
    }

    /**
     * Looks up the card's views once in init. timer stays null until onBindViewHolder starts one
     * for this holder.
     */
    class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvClassFor: TextView
        var tvJoinLimit: TextView
        var tvClassTopic: TextView
        var tvSubject: TextView
        var tvDate: TextView
        var tvTimer: TextView
        var tvCompulsory: TextView
        var tvClassDetailsTitle: TextView
        var tvClassDetailsVal: TextView
        var tvMore: TextView
        var tvLess: TextView
        var tvAccept: TextView
        var tvJoin: TextView
        var tvJoinQuiz: TextView
        var tvStartQuiz: TextView
        var tvResources: TextView
        var constraintMore: ConstraintLayout
        var constraintLess: ConstraintLayout
        var constraintUpcomingClass: ConstraintLayout
        var constraintOptionsContainer: ConstraintLayout
        var timer: CountDownTimer? = null

        init {
            tvClassFor = itemView.findViewById(R.id.tv_class_for)
            tvJoinLimit = itemView.findViewById(R.id.tv_join_limit)
            tvClassTopic = itemView.findViewById(R.id.tv_class_topic)
            tvSubject = itemView.findViewById(R.id.tv_subject)
            tvDate = itemView.findViewById(R.id.tv_date)
            tvTimer = itemView.findViewById(R.id.tv_timer)
            tvCompulsory = itemView.findViewById(R.id.tv_compulsory)
            tvClassDetailsTitle = itemView.findViewById(R.id.tv_class_details_title)
            tvClassDetailsVal = itemView.findViewById(R.id.tv_class_details_val)
            tvMore = itemView.findViewById(R.id.tv_more)
            tvLess = itemView.findViewById(R.id.tv_less)
            tvAccept = itemView.findViewById(R.id.tv_accept)
            tvJoin = itemView.findViewById(R.id.tv_join)
            tvJoinQuiz=itemView.findViewById(R.id.tv_join_quiz)
            tvStartQuiz=itemView.findViewById(R.id.tv_startQuiz)
            tvResources = itemView.findViewById(R.id.tv_resources)
            constraintMore = itemView.findViewById(R.id.constraint_more_container)
            constraintLess = itemView.findViewById(R.id.constraint_less_container)
            constraintUpcomingClass = itemView.findViewById(R.id.constraint_upcoming_class)
            constraintOptionsContainer = itemView.findViewById(R.id.constraint_options_container)
        }
    }

    /**
     * Holder for the progress row; onBindViewHolder binds nothing to it.
     */
    protected class LoadingVH(itemView: View?) : RecyclerView.ViewHolder(itemView!!)

    fun getItem(position: Int): OnlineClass {
        return classList[position]
    }


    /**
     * Appends a non-null class and reports an insert at the last index so only that row is bound.
     */
    fun add(mc: OnlineClass?) {
        if (mc != null) {
            classList.add(mc)
        }
        notifyItemInserted(classList.size - 1)
    }

    /**
     * Fetches a JSON array of quiz links for the online class and opens the link field of its
     * first element. An empty array shows a toast, and later elements are ignored.
     */
    private fun getStartQuizLink(id: Int?) {

        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val linkUrl = "https://erp.school-portal.example/qbox/academic/online_class/quiz_link/?online_class_id=" + id

        Log.d(TAG, linkUrl)

        val jsonObjReq: JsonArrayRequest = object : JsonArrayRequest(Method.GET, linkUrl,
            null, Response.Listener { response ->
                // Get the JSON array
                if (progress.isShowing) {
                    progress.dismiss()
                }
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    val quizLinkObj = response.getJSONObject(0)
                    val joinLink = quizLinkObj.getString("link")
                    openInChrome(joinLink)
                } else {
                    Toast.makeText(context, "No quiz link provided for this class", Toast.LENGTH_SHORT).show()
                }
            }, Response.ErrorListener { error ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                printErrorMessage(error)
                Log.e(TAG, error.toString())

            }) {
        }
        val mRequestQueue = Volley.newRequestQueue(context)
        val request = mRequestQueue.add(jsonObjReq)
        request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)
    }

    /**
     * Asks for the quiz details of the online class. Volley hands only 2xx replies to the response
     * listener, and the mStatusCode check narrows that to exactly 200; any other 2xx shows the
     * no-link toast.
     */
    private fun getJoinQuizLink(id: Int?) {

        val progress = ProgressDialog(context, R.style.CustomDialogTheme1)
        progress.setTitle("Please wait")
        progress.setMessage("Loading...")
        progress.setCancelable(false) // disable dismiss by tapping outside of the dialog
        if (!progress.isShowing) {
            progress.show()
        }
        val linkUrl = "https://erp.school-portal.example/qbox/academic/quiz/details/?online_class_id=" + id

        Log.d(TAG, linkUrl)

        val jsonObjReq: JsonObjectRequest = object : JsonObjectRequest(Method.GET, linkUrl,
            null, Response.Listener { response ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                Log.d(TAG, response.toString())
                try {
                    // The reply needs status.success and status.message, and on success
                    // data.quiz_lobby_details. The quiz screen opens only once that object has
                    // lobby_uuid, and it receives just the online class id. A missing key throws
                    // JSONException, which is only logged, so the user sees no message.
                    if (mStatusCode==200) {
                        val quizLinkObj = response.getJSONObject("status")
                        val isSuccess = quizLinkObj.getBoolean("success")
                        val quizLinkMsg = quizLinkObj.getString("message")
                        if (isSuccess) {
                            val dataObj = response.getJSONObject("data")
                            val quizLobbyObj = dataObj.getJSONObject("quiz_lobby_details")

                            if (quizLobbyObj.has("lobby_uuid")) {
                                val lobbyUUID = quizLobbyObj.getString("lobby_uuid")

                                val intent = Intent(context, JoinQuizActivity::class.java)
                                intent.putExtra("onlineClassId", id)
                                context.startActivity(intent)
                            } else {
                                Toast.makeText(context, "Quiz lobby is not created yet. Please wait until the host creates it.", Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            Toast.makeText(context, quizLinkMsg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else {
                        Toast.makeText(context, "No quiz link provided for this class", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.toString())
                }
            }, Response.ErrorListener { error ->
                if (progress.isShowing) {
                    progress.dismiss()
                }
                Log.e(TAG, error.toString())
                // A 400 reply shows status.message from its body. No reply, or any other status,
                // goes to printErrorMessage.
                when (error.networkResponse?.statusCode)
                {
                    400->{
                        val json = String(
                            error.networkResponse.data,
                            Charsets.UTF_8
                        )
                        val statusCode = JSONObject(json).getJSONObject("status").getString("message")
                        Toast.makeText(context, statusCode, Toast.LENGTH_SHORT).show()
                    }else->{
                    printErrorMessage(error)
                }
                }


            }) {
            // keeps the HTTP status so the response handler can check it
            override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                mStatusCode = response.statusCode
                return super.parseNetworkResponse(response)
            }
        }
        val mRequestQueue = Volley.newRequestQueue(context)
        val request = mRequestQueue.add(jsonObjReq)
        request.retryPolicy = DefaultRetryPolicy(30000, 1, 1f)

    }

    /**
     * msg is the server's status text from a rejected accept. Show Interest posts the typed text
     * with id, the zoom meeting id, and closes the dialog; Cancel only closes it.
     */
    private fun showInterestAlertDialog(msg: String, viewHolder: ClassViewHolder, id: Int?) {

        val dialog = AlertDialog.Builder(context).create()
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView: View = inflater.inflate(R.layout.show_interest_alert_dialog, null)
        val textViewInterest: AppCompatTextView = dialogView.findViewById(R.id.text_view_interest)
        val editTextInterest: AppCompatEditText = dialogView.findViewById(R.id.edit_text_interest)
        val showInterestBtn: MaterialButton = dialogView.findViewById(R.id.show_interest_button)
        val cancelBtn: MaterialButton = dialogView.findViewById(R.id.cancel_button)
        editTextInterest.requestFocus()
        textViewInterest.text = msg
        showInterestBtn.setOnClickListener {
            postInterest(viewHolder, id, editTextInterest.text.toString())
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }

        dialog.setView(dialogView)
        dialog.show()
    }

    /**
     * Matches the subject name, ignoring case, to a pair of backgrounds for the card and its
     * options bar; Hindi, French and Kannada reuse the other-language pair. A null subject matches
     * nothing. With no match the title decides: a title containing "3R" picks the 3R pair,
     * otherwise the others pair, so title must be non-null in that case.
     */
    private fun setCardColor(holder: ClassViewHolder, subjectName: String?, title: String?) {
        if (subjectName.equals("Maths", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
        } else if (subjectName.equals("Science", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
        } else if (subjectName.equals("English", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
        } else if (subjectName.equals("Other Language", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (subjectName.equals("Others", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
        } else if (subjectName.equals("Sports", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
        } else if (subjectName.equals("Performing Arts", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
        } else if (subjectName.equals("Hindi", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (subjectName.equals("French", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else if (subjectName.equals("Kannada", true)) {
            holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
            holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
        } else {
            if (title!!.contains("3R")) {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_3r)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_3r)
            } else {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
        }
    }

    /**
     * Draws from 0 to 7 inclusive. Both 0 and 5 give the others pair, so that pair comes up twice
     * as often as each of the rest.
     */
    private fun setRandomColor(holder: ClassViewHolder) {
        when ((0..7).random()) {
            1 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
            }
            2 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
            }
            3 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
            }
            4 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            5 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
            6 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
            }
            7 -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
            }
            else -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
        }
    }

    /**
     * Cancelled wins over acceptance. Otherwise the record's own isAccepted picks the icon, for
     * guests too, with null counting as not accepted. zoomMeeting and its isCanceled must be
     * non-null.
     */
    private fun setStudentIcon(holder: ClassViewHolder, classObj: OnlineClass) {
        if (classObj.zoomMeeting!!.isCanceled!!) {
            holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_student_class_cancelled),null,null,null)
        } else if (classObj.isAccepted== null || classObj.isAccepted != true) {
            holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_student_class),null,null,null)
        } else {
            holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_student_class_accepted),null,null,null)
        }
    }

}
