/*
 * Binds a list of upcoming online classes into cards and runs the network actions behind each
 * card's buttons. onBindViewHolder styles a card from its subject, cancellation, acceptance and
 * the stored role. It also wires the click listeners and starts one countdown per holder, measured
 * against the fragment's server time. Accepting posts to the server; on success it marks the class
 * accepted, stores the position in selectedPos and rebinds so that card opens expanded, while a
 * 400 reply opens a dialog whose text is posted as interest. Join for non-guest roles first checks
 * attendance and may collect a one-to-five rating before joinMeeting opens the returned link. Each
 * request builds its own Volley queue, shows a non-cancelable progress dialog and dismisses it in
 * both listeners.
 */
package com.k12.postman.newstudent.adapter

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
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.k12.postman.Fragments.FeedbackDialogFragment
import com.k12.postman.R
import com.k12.postman.model.OnlineClassResource
import com.k12.postman.model.OnlineFeedback
import com.k12.postman.newstudent.ui.academic.parentworkshop.ParentUpcomingOnlineClassFragment
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.JoinQuizActivity
import com.k12.postman.onlineclassnewui.ResourceFragment

import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.ArrayList

import kotlin.text.Charsets

import org.json.JSONArray
import org.json.JSONObject

/**
 * classList is used by reference and changed in place by add() and by the accept callback. The
 * resource, feedback and error paths cast context to AppCompatActivity, so the adapter needs an
 * activity context for those clicks to work.
 */
class ParentUpcomingOnlineClassAdapterNew(var classList: ArrayList<OnlineClass>, var context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val TAG = "OnlineClassAdapter"
    /**
     * View type of a class card. getItemViewType returns it for every position except a last one
     * flagged as loading.
     */
    private var ITEM = 0
    private val ZOOM_MEETING_ID = "zoom_meeting_id"
    private val INTEREST = "intrest"

    private var resources: ArrayList<OnlineClassResource> = ArrayList()
    /**
     * Read at construction and read again in every onCreateViewHolder call, so a token saved later
     * is picked up when new holders are created.
     */
    var token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
    private var MAX_LINE_COUNT = 2
    /**
     * Created in onCreateViewHolder. getAttendanceChecker uses it with !!, which holds because its
     * button only exists on a holder that method created.
     */
    var gson: Gson? = null
    /**
     * View type of the progress row, checked against ITEM in both getItemViewType and
     * onCreateViewHolder.
     */
    private val LOADING = 1
    /**
     * Collects every countdown this adapter starts, so the timers can be reached outside the
     * holders that own them.
     */
    var countDownTimerList: ArrayList<CountDownTimer> = ArrayList()
    /**
     * While true, the last position is reported as the LOADING view type.
     */
    private var isLoadingAdded = false
    /**
     * Position to open expanded on the next bind, or -1 for none. A successful accept sets it, and
     * every card bind clears it.
     */
    private var selectedPos: Int = -1

    /**
     * JSON body keys used by submitOnlineClassFeedback, together with ZOOM_MEETING_ID.
     */
    private var STUDENT_RATING = "student_rating"
    private var CLASS_ID = "class_id"
    /**
     * Includes the '=' so appending userId gives a complete query pair, e.g. user_id=42.
     */
    private var USER_ID = "user_id="

    /**
     * Assigned from the attendance reply and read in that same listener, so it is always set
     * before it is read.
     */
    private lateinit var onlineFeedback: OnlineFeedback
    /**
     * Written by getJoinQuizLink's parseNetworkResponse, which Volley calls before it delivers the
     * response, and read in that request's listener.
     */
    private var mStatusCode: Int = 0

    /**
     * Read once at construction and used only as the query value in getAttendanceChecker.
     */
    var userId = PreferenceManager.getDefaultSharedPreferences(context).getString("userid", "")

    /**
     * Inflates either the card or the progress layout by view type. viewHolder!! would throw for
     * any other type, but getItemViewType returns only ITEM or LOADING.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        Log.e(TAG, token.toString())
        gson = Gson()
        var viewHolder: RecyclerView.ViewHolder? = null
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            val view =
                layoutInflater.inflate(R.layout.adapter_upcoming_online_class_new, parent, false)
            viewHolder = ClassViewHolder(view)
        } else if (viewType == LOADING) {

            val view = layoutInflater.inflate(R.layout.item_progress, parent, false)

            viewHolder = LoadingVH(view)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * Only the last index can be LOADING, and only while isLoadingAdded is set. For example, with
     * 5 items and the flag on, position 4 is LOADING and positions 0 to 3 are ITEM.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM
    }

    /**
     * Fills a card only when the item, its meeting and the meeting's class are all non-null;
     * otherwise the holder keeps its inflated defaults. subject, isOptional, isAssignedToParent,
     * isCanceled and startTime are force-unwrapped, so a null in any of them throws during
     * binding.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Marked not recyclable on every bind, so each holder keeps the timer from its first bind,
        // and the timer check below starts at most one countdown per holder.
        viewHolder.setIsRecyclable(false)
        // Read before the view-type check, so a LOADING position still needs a real item at that
        // index.
        val dataObject = classList[position]
        if (getItemViewType(position) == ITEM) {
            val holder = viewHolder as ClassViewHolder
            if (classList.size != 0) {
                if (classList[position].zoomMeeting != null) {
                    if (classList[position].zoomMeeting!!.onlineClass != null) {
                        val onlineClass = classList[position]
                            .zoomMeeting!!.onlineClass
                        val zoomMeeting = classList[position].zoomMeeting

                        // Background is chosen by subject name, falling back to the title when the
                        // subject matches none of the known names.
                        setCardColor(holder,
                            onlineClass!!.subject!!.subjectName,
                            onlineClass.title)

                        setStudentIcon(holder, classList[position])

                        holder.tvSubject.text = onlineClass.subject!!.subjectName


                        holder.tvDate.text = onlineClass.startTime

                        holder.tvClassTopic.text = onlineClass.title


                        // Guest students read acceptance from the meeting object; every other role
                        // reads it from the class record itself.
                        if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("role", "") == "GuestStudent"
                        ) {
                            // Not yet accepted, with null treated as not accepted: only Accept
                            // shows, and the quiz and resource buttons are disabled.
                            if (classList[position].zoomMeeting?.isAccepted == null ||
                                classList[position].zoomMeeting?.isAccepted == false
                            ) {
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
                            // Runs after the acceptance branch, so a cancelled meeting disables
                            // every action button whatever the acceptance state.
                            if (zoomMeeting!!.isCanceled!!) {
                                holder.tvCompulsory.text = context.getString(R.string.cancelled)
                                holder.tvAccept.isEnabled = false
                                holder.tvJoin.isEnabled = false
                                holder.tvJoinQuiz.isEnabled = false
                                holder.tvStartQuiz.isEnabled = false
                                holder.tvResources.isEnabled = false
                            } else {
                                // Optional classes also reveal the class-details toggle.
                                if (onlineClass.isOptional!!) {
                                    holder.tvCompulsory.text = context.getString(R.string.optional)
                                    holder.tvClassDetailsTitle.visibility = View.VISIBLE
                                } else {
                                    holder.tvCompulsory.text =
                                        context.getString(R.string.compulsory)
                                }
                            }

                            // Runs after the cancellation step, so tvCompulsory ends with this
                            // branch's text: parent classes read optional and the rest read
                            // compulsory.
                            if (onlineClass.isAssignedToParent!!) {
                                holder.tvClassFor.text =
                                    context.getString(R.string.class_for_parents)
                                holder.tvClassDetailsTitle.visibility = View.VISIBLE
                                holder.tvCompulsory.text = context.getString(R.string.optional)
                            } else {
                                holder.tvCompulsory.text =
                                    context.getString(R.string.compulsory)
                                holder.tvClassFor.text = context.getString(R.string.class_for_students)
                            }
                        } else {
                            // Non-guest acceptance comes from the class record; once accepted, all
                            // three secondary buttons are enabled.
                            if (classList[position].isAccepted == null ||
                                classList[position].isAccepted == false
                            ) {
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
                            // Same cancellation rule as the guest branch: every action button is
                            // disabled.
                            if (zoomMeeting!!.isCanceled!!) {
                                holder.tvCompulsory.text = context.getString(R.string.cancelled)
                                holder.tvAccept.isEnabled = false
                                holder.tvJoin.isEnabled = false
                                holder.tvJoinQuiz.isEnabled = false
                                holder.tvStartQuiz.isEnabled = false
                                holder.tvResources.isEnabled = false
                            } else {
                                if (onlineClass.isOptional!!) {
                                    holder.tvCompulsory.text = context.getString(R.string.optional)
                                    holder.tvClassDetailsTitle.visibility = View.VISIBLE
                                } else {
                                    holder.tvCompulsory.text =
                                        context.getString(R.string.compulsory)
                                }
                            }

                            // Parent-assigned classes overwrite tvCompulsory with optional;
                            // student classes keep the text set by the cancellation step.
                            if (onlineClass.isAssignedToParent!!) {
                                holder.tvClassFor.text =
                                    context.getString(R.string.class_for_parents)
                                holder.tvClassDetailsTitle.visibility = View.VISIBLE
                                holder.tvCompulsory.text = context.getString(R.string.optional)
                            } else {
                                holder.tvClassFor.text = context.getString(R.string.class_for_students)
                            }
                        }


                        // The join-limit label string followed directly by the class's joinLimit
                        // value.
                        holder.tvJoinLimit.text =
                            context.resources.getString(R.string.join_limit) +
                                    onlineClass.joinLimit


                        // Both quiz buttons pass the online class id, not the record id that
                        // accept and join send.
                        holder.tvStartQuiz.setOnClickListener {
                            getStartQuizLink(onlineClass.id)
                        }

                        holder.tvJoinQuiz.setOnClickListener {
                            getJoinQuizLink(onlineClass.id)
                        }

                        // The cast needs an AppCompatActivity context. The dialog receives the
                        // class id in its arguments under online_class_id.
                        holder.tvResources.setOnClickListener {
                            val fragmentManager =
                                (context as AppCompatActivity).supportFragmentManager
                            val resourceFragment = ResourceFragment()
                            val args = Bundle()
                            args.putInt("online_class_id", onlineClass.id!!)
                            resourceFragment.arguments = args
                            resourceFragment.show(fragmentManager, "Resource Fragment")
                        }

                        // Skips null and the literal text null. The match is case-sensitive
                        // because ignoreCase is false, and a skipped value leaves the layout's
                        // default text.
                        if (onlineClass.description != null && !onlineClass.description.equals(
                                "null",
                                false
                            )
                        ) {
                            holder.tvClassDetailsVal.text = onlineClass.description
                        }

                        // tvMore shows constraintLess and hides constraintMore; tvLess does the
                        // reverse.
                        holder.tvMore.setOnClickListener {
                            holder.constraintMore.visibility = View.GONE
                            holder.constraintLess.visibility = View.VISIBLE
                        }

                        holder.tvLess.setOnClickListener {
                            holder.constraintMore.visibility = View.VISIBLE
                            holder.constraintLess.visibility = View.GONE
                        }

                        // Toggles the details text together with tvMore. Hiding also hides tvLess,
                        // while showing leaves tvLess as it was.
                        holder.tvClassDetailsTitle.setOnClickListener {
                            if (holder.tvClassDetailsVal.visibility == View.GONE) {
                                holder.tvClassDetailsVal.visibility = View.VISIBLE
                                holder.tvMore.visibility = View.VISIBLE
                            } else {
                                holder.tvClassDetailsVal.visibility = View.GONE
                                holder.tvMore.visibility = View.GONE
                                holder.tvLess.visibility = View.GONE
                            }
                        }

                        // Accept behaves the same for every role. Join goes straight to
                        // joinMeeting for guests, while other roles go through the attendance
                        // check, which may ask for feedback first.
                        if (PreferenceManager.getDefaultSharedPreferences(context)
                                .getString("role", "") == "GuestStudent"
                        ) {
                            holder.tvAccept.setOnClickListener {
                                doApiCall(holder, position)
                            }

                            holder.tvJoin.setOnClickListener {
                                joinMeeting(classList[position].id)
                            }
                        } else {
                            holder.tvAccept.setOnClickListener {
                                doApiCall(holder, position)
                            }

                            holder.tvJoin.setOnClickListener {
                                getAttendanceChecker(classList[position].id)
                            }
                        }


                        // Opens the card that was just accepted in its constraintLess container.
                        // Because selectedPos is cleared after every card bind, it applies to one
                        // bind only.
                        if (selectedPos != -1) {
                            if (position == selectedPos) {
                                holder.constraintMore.visibility = View.GONE
                                holder.constraintLess.visibility = View.VISIBLE
                            }
                        }
                        selectedPos = -1

                        // The start time is compared with the server time held by the fragment,
                        // not the device clock. Both strings must match yyyy-MM-dd HH:mm:ss, or
                        // parse throws.
                        val endTime = onlineClass.startTime
                        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

                        val end = sdf1.parse(endTime!!)
                        val remainingTime = ParentUpcomingOnlineClassFragment.currentServerTime
                        val parsed = sdf1.parse(remainingTime!!)
                        // Milliseconds until the start. For example, a start of 10:30:00 and a
                        // server time of 10:00:00 on the same day give 1,800,000. A start already
                        // past gives a negative value.
                        val diffend = end.time - parsed.time


                        // The null check keeps a rebind of the same holder from starting a second
                        // timer.
                        if (holder.timer == null) {
                            // Counts down to the class start time
                            holder.timer = object : CountDownTimer(diffend, 1000) {
                                override fun onTick(millisUntilFinished: Long) {
                                    // With 3,723,000 ms left: seconds = 3723 % 60 = 3, minutes =
                                    // 62 % 60 = 2, hours = 1 % 24 = 1, shown as 01:02:03. Hours
                                    // wrap at 24, so 25 hours left shows as 01.
                                    val seconds = (millisUntilFinished / 1000).toInt() % 60
                                    val minutes = ((millisUntilFinished / (1000 * 60)) % 60).toInt()
                                    val hours = ((millisUntilFinished / (1000 * 60 * 60)) % 24).toInt()
                                    holder.tvTimer.text =
                                        String.format("%02d:%02d:%02d", hours, minutes, seconds)
                                }

                                // Clears the timer text once the start time is reached.
                                override fun onFinish() {
                                    holder.tvTimer.text = ""
                                }
                            }.start()
                            // Registers the new timer in the adapter-wide list as well as on the
                            // holder.
                            countDownTimerList.add(holder.timer!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Accepts the class record at position. The position is captured when the listener is set, so
     * the list must not shift before the reply arrives, or the wrong item is updated.
     */
    internal fun doApiCall(holder: ClassViewHolder, position: Int) {
        val progressDialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()


        // The record id and is_accepted=true travel in the query string; the request body is null.
        val URLPOST =
            "https://erp.school.example/qbox/academic/select_student_online_class/?StudentOnlineClassRecordId=" +
                    classList[position].id + "&is_accepted=true"
        // Method 1 is Volley's POST.
        val jsonObjReq = object : JsonObjectRequest(
            1,
            URLPOST,
            null,
            Response.Listener<JSONObject> { response ->
                classList[position].isAccepted = true
                // Both acceptance flags are set, so guest cards, which read the meeting flag, and
                // other roles, which read the record flag, both rebind as accepted.
                classList[position].zoomMeeting?.isAccepted = true
                // Makes the rebind triggered below open this card expanded.
                selectedPos = position
                notifyDataSetChanged()

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }

            },
            Response.ErrorListener { error ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                // Branches only when the error carries a network response. A 400 body must be JSON
                // with a status string, which becomes the interest dialog's title.
                error?.networkResponse?.let { response ->
                    when (response.statusCode) {
                        400 -> {
                            val respStr = String(response.data, Charsets.UTF_8)
                            val jsonResponse = JSONObject(respStr)
                            val status = jsonResponse.getString("status")

                            showInterestAlertDialog(status, holder, classList[position].zoomMeeting!!.id)
                        }

                        // 412 means the server refuses acceptance at this point, and a fixed
                        // timeout message is shown.
                        412 -> {
                            Toast.makeText(
                                context,
                                "Can't accept after timeout.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                        else -> {
                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                }

                Toast.makeText(
                    context,
                    "There was an error. Please try after some time",
                    Toast.LENGTH_LONG
                ).show()

            }) {
            // Replaces the reply body with an empty JSONObject, so any success reaches the
            // listener even if the body is empty or not JSON. The listener never reads the body.
            @Throws(UnsupportedEncodingException::class)
            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {

                return Response.success(
                    JSONObject(),
                    HttpHeaderParser.parseCacheHeaders(response)
                )
            }
        }
        val requestQueue = Volley.newRequestQueue(context)
        // 30-second timeout, one retry and a backoff multiplier of 1.0, set on the request that
        // add returns.
        requestQueue.add(jsonObjReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)
    }

    /**
     * Sends the free text from the interest dialog for one meeting id, then shows the server's
     * status string as a toast.
     */
    private fun postInterest(viewHolder: ClassViewHolder, id: Int?, message: String) {
        val progressDialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Submitting...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()


        val params = JSONObject()
        // The meeting id and interest keys are sent with their spellings exactly as written.
        params.put(ZOOM_MEETING_ID, id)
        params.put(INTEREST, message)

        val URL = "https://erp.school.example/qbox/academic/guest_student/intrest/"

        val jsonObjReq = JsonObjectRequest(
            Request.Method.POST,
            URL,
            params,
            Response.Listener<JSONObject> { response ->

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }

                val status = response.getString("status")
                Toast.makeText(context, "$status", Toast.LENGTH_SHORT).show()

            },
            Response.ErrorListener { error ->

                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                printErrorMessage(error)
                Log.e(TAG, error.toString())
                error.printStackTrace()

            })

        Volley.newRequestQueue(context).add(jsonObjReq)

    }

    /**
     * Maps a Volley error subclass to a toast. Checks run in order, so the first matching type
     * wins, and errors of any other type show nothing.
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
     * Sends a GET with only the user id. The record id is not sent; it is passed on to whichever
     * of the feedback dialog or joinMeeting follows. On error, a message is shown and the user
     * does not join.
     */
    private fun getAttendanceChecker(
        id: Int?
    ) {
        val progressDialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()

        val URLPOST =
            "https://erp.school.example/qbox/academic/online_class/attendance_checker?" +
                    USER_ID + userId
        val jsonObjReq =
            JsonObjectRequest(
                0,
                URLPOST,
                null,
                Response.Listener<JSONObject> { response ->

                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // Gson fills OnlineFeedback from the reply's JSON text.
                    onlineFeedback = gson!!.fromJson(
                        response.toString(),
                        OnlineFeedback::class.java
                    )

                    // Asks for feedback only when the user attended and has not yet submitted
                    // feedback; every other combination joins directly.
                    if (onlineFeedback.isAttended && !onlineFeedback.isFeedbackSubmitted) {
                        // show feedback dialog
                        showFeedbackDialog(onlineFeedback.zoomMeetingId, onlineFeedback.onlineClassId, id)

                    } else {
                        // start meeting
                        joinMeeting(id)
                    }

                },
                Response.ErrorListener { error ->
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    printErrorMessage(error as VolleyError)
                })
        Volley.newRequestQueue(context).add(jsonObjReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)
    }

    /**
     * Each of the five choices submits its rating as a string from "1" to "5". The submit path
     * then joins the meeting with the same record id.
     */
    private fun showFeedbackDialog(zoomMeetingId: Int, onlineClassId: Int, id: Int?) {
        val fragmentManager =
            (context as AppCompatActivity).supportFragmentManager
        // The cast needs an AppCompatActivity context, as in the resources click handler.
        val feedbackDialogFragment = FeedbackDialogFragment(object : FeedbackDialogFragment.IFeedbackOnlick{
            override fun onClickFeedbackOne() {
                val studentRating = "1"
                submitOnlineClassFeedback(studentRating, zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackTwo() {
                val studentRating = "2"
                submitOnlineClassFeedback(studentRating, zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackThree() {
                val studentRating = "3"
                submitOnlineClassFeedback(studentRating, zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackFour() {
                val studentRating = "4"
                submitOnlineClassFeedback(studentRating, zoomMeetingId, onlineClassId, id)
            }

            override fun onClickFeedbackFive() {
                val studentRating = "5"
                submitOnlineClassFeedback(studentRating, zoomMeetingId, onlineClassId, id)
            }

        })
        feedbackDialogFragment.show(fragmentManager, "Feedback")
    }

    /**
     * Posts the class id, rating and meeting id, then joins whether the post succeeds or fails, so
     * feedback never blocks joining.
     */
    private fun submitOnlineClassFeedback(
        studentRating: String,
        meetingId: Int,
        onlineClassId: Int,
        id: Int?
    ) {
        val progressDialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()

        val params = JSONObject()
        params.put(CLASS_ID, onlineClassId)
        params.put(STUDENT_RATING, studentRating)
        params.put(ZOOM_MEETING_ID, meetingId)

        Log.d(TAG, "feedback params: $params")
        val URLPOST =
            "https://erp.school.example/qbox/academic/ocfeedback/"
        val jsonObjReq =
            JsonObjectRequest(
                1,
                URLPOST,
                params,
                Response.Listener<JSONObject> { response ->

                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // The success toast shows the reply's message field.
                    if (response != null) {
                        Toast.makeText(
                            context,
                            response.getString("message"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    // Joins with the record id passed down from the Join click.
                    joinMeeting(id)
                },
                Response.ErrorListener { error ->
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                    printErrorMessage(error as VolleyError)
                    // Joins on failure too, after the error toast.
                    joinMeeting(id)
                })
        Volley.newRequestQueue(context).add(jsonObjReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)

    }

    /**
     * Sends a GET with the record id; a reply carrying join_url opens that link.
     */
    private fun joinMeeting(classId: Int?) {
        val progressDialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing)
            progressDialog.show()

        val URLPOST =
            "https://erp.school.example/qbox/academic/join_online_class/?StudentOnlineClassRecordId=" +
                    classId
        Log.e(TAG, URLPOST)
        val jsonObjReq =
            JsonObjectRequest(
                Request.Method.GET,
                URLPOST,
                null,
                Response.Listener<JSONObject> { response ->

                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    openInChrome(response.getString("join_url"))

                },
                Response.ErrorListener { error ->
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }

                    // statusCode!! throws when there is no network response, for example a timeout
                    // or no connection. The catch turns that into the fallback message, and a 412
                    // body that is not JSON lands there as well.
                    val message: String = try {
                        val code = error?.networkResponse?.statusCode!!
                        when (code) {
                            400 -> {
                                "Something went wrong."
                            }
                            // 412 shows the server's own status text.
                            412 -> {
                                val respStr = String(error.networkResponse.data, Charsets.UTF_8)
                                val jsonResponse = JSONObject(respStr)
                                val status = jsonResponse.getString("status")
                                status
                            }
                            else -> {
                                "There was an error. Please try after some time"
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        "There was an error please try again."
                    }

                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()

                })
        Volley.newRequestQueue(context).add(jsonObjReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)
    }


    /**
     * Tries the com.android.chrome package first. If no such activity exists, it clears the
     * package and lets the system pick any app that can view the URI.
     */
    internal fun openInChrome(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets startActivity work from a context that is not an Activity.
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

    fun getItem(position: Int): OnlineClass {
        return classList[position]
    }

    /**
     * Appends a non-null class and notifies the last index of the list.
     */
    fun add(mc: OnlineClass?) {
        if (mc != null) {
            classList.add(mc)
        }
        notifyItemInserted(classList.size - 1)
    }


    /**
     * Expects a JSON array and opens only the first element's link; an empty array shows a toast
     * instead.
     */
    private fun getStartQuizLink(id: Int?) {
        val progressDialog = ProgressDialog(
            context,
            R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
        val URL =
            "https://erp.school.example/qbox/academic/online_class/quiz_link/?online_class_id=$id"
        Log.d(TAG, URL)

        // A JsonArrayRequest, so a reply that is a JSON object, not an array, arrives as an error.
        val jsonArrayReq = JsonArrayRequest(Request.Method.GET, URL, null,
            Response.Listener<JSONArray> { response ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    val obj: JSONObject = response.getJSONObject(0)
                    val quizLink: String = obj.getString("link")
                    openInChrome(quizLink)
                } else {
                    Toast.makeText(
                        context,
                        "No quiz link provided for this class", Toast.LENGTH_SHORT
                    ).show()
                }
            },
            Response.ErrorListener { error ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                printErrorMessage(error)
                Log.e(TAG, error.toString())
            })

        Volley.newRequestQueue(context).add(jsonArrayReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)
    }


    /**
     * Only an HTTP 200 reply has its body read. On success, quiz_lobby_details must hold
     * lobby_uuid before JoinQuizActivity opens; otherwise the user is told to wait. When success
     * is false, the server's message is shown.
     */
    private fun getJoinQuizLink(id: Int?) {
        val progressDialog = ProgressDialog(
            context,
            R.style.CustomDialogTheme1)
        progressDialog.setTitle("Please wait")
        progressDialog.setMessage("Loading...")
        progressDialog.setCancelable(false)
        if (!progressDialog.isShowing) {
            progressDialog.show()
        }
        val URL =
            "https://erp.school.example/qbox/academic/quiz/details/?online_class_id=$id"
        Log.d(TAG, URL)

        val jsonObjectReq = object : JsonObjectRequest(
            0,
            URL,
            null,
            Response.Listener<JSONObject> { response ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                Log.d(TAG, response.toString())
                try {
                    // mStatusCode was set by this request's parseNetworkResponse before the
                    // listener runs. Any code other than exactly 200 shows the no-link message.
                    if (mStatusCode != 200) {
                        Toast.makeText(
                            context,
                            "No quiz link provided for this class", Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        val obj: JSONObject
                        val status = response.getJSONObject("status")
                        val success = status.getBoolean("success")
                        val message = status.getString("message")
                        if (success) {
                            obj = response.getJSONObject("data")
                            val lobbyDetails = obj.getJSONObject("quiz_lobby_details")
                            if (lobbyDetails.has("lobby_uuid")) {
                                val lobbyUuid: String = lobbyDetails.getString("lobby_uuid")
                                val intent = Intent(context, JoinQuizActivity::class.java)
                                // The class id goes in as a Serializable extra under
                                // onlineClassId.
                                intent.putExtra("onlineClassId", id as Serializable?)
                                context.startActivity(intent)
                            } else {
                                Toast.makeText(
                                    context,
                                    "Quiz lobby is not created yet. Please wait until the host creates it.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                message, Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (e: Exception) {
                    // Errors from an unexpected JSON shape are only logged, and the user sees no
                    // message.
                    Log.e(TAG, e.toString())
                }
            },
            Response.ErrorListener { error ->
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
                Log.e(TAG, error.toString())
                val networkResponse = error.networkResponse
                // A 400 body carries status.message, which is shown as is; other failures go to
                // printErrorMessage.
                if (networkResponse != null && networkResponse.statusCode == 400) {
                    val respStr = String(networkResponse.data, Charsets.UTF_8)
                    val jsonResponse = JSONObject(respStr)
                    val statusObj = jsonResponse.getJSONObject("status")
                    val message = statusObj.getString("message")
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } else {
                    printErrorMessage(error)
                }
            }) {
            @Throws(UnsupportedEncodingException::class)
            override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                // Captures the status code on Volley's worker thread, then hands the response to
                // the normal JSON parsing.
                mStatusCode = response!!.statusCode
                return super.parseNetworkResponse(response)
            }
        }

        Volley.newRequestQueue(context).add(jsonObjectReq).retryPolicy =
            DefaultRetryPolicy(30000, 1, 1.0f)


    }

    /**
     * Looks up every card view once. timer belongs to the holder so onBindViewHolder can tell
     * whether a countdown is already running for it.
     */
    class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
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

        /**
         * constraintUpcomingClass and constraintOptionsContainer are the two areas that
         * setCardColor paints.
         */
        var constraintUpcomingClass: ConstraintLayout =
            itemView.findViewById(R.id.constraint_upcoming_class)
        var constraintOptionsContainer: ConstraintLayout =
            itemView.findViewById(R.id.constraint_options_container)
    }

    /**
     * Opened after a 400 on accept. The server's status text is the title, and whatever the user
     * types is posted through postInterest for zoomId; either button closes the dialog.
     */
    private fun showInterestAlertDialog(
        msg: String,
        viewHolder: ClassViewHolder,
        zoomId: Int?
    ) {
        val builder = AlertDialog.Builder(context)
        val dialog = builder.create()
        // Inflated with a null parent because the layout is attached with setView just before
        // show.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout =
            inflater.inflate(R.layout.show_interest_alert_dialog, null)
        val title =
            dialogLayout.findViewById<AppCompatTextView>(R.id.text_view_interest)
        val body = dialogLayout.findViewById<AppCompatEditText>(R.id.edit_text_interest)
        val acceptBtn =
            dialogLayout.findViewById<MaterialButton>(R.id.show_interest_button)
        val rejectBtn = dialogLayout.findViewById<MaterialButton>(R.id.cancel_button)

        body.requestFocus()
        title.text = msg

        acceptBtn.setOnClickListener {
            val interest = body.text
            postInterest(viewHolder, zoomId, interest.toString())
            dialog.dismiss()
        }
        rejectBtn.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setView(dialogLayout)
        dialog.show()
    }

    /**
     * Subject matches ignore case, and a null subject matches none of them. Hindi, French and
     * Kannada share the other-language art. An unmatched subject gets the 3R art when the title
     * contains 3R, case-sensitive, and the others art otherwise. title!! throws only in this
     * fallback, when the title is null.
     */
    private fun setCardColor(holder: ClassViewHolder, subjectName: String?, title: String?) {
        when {
            subjectName.equals("Maths", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
            }
            subjectName.equals("Science", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
            }
            subjectName.equals("English", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
            }
            subjectName.equals("Other Language", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            subjectName.equals("Others", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
            subjectName.equals("Sports", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
            }
            subjectName.equals("Performing Arts", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
            }
            subjectName.equals("Hindi", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            subjectName.equals("French", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            subjectName.equals("Kannada", true) -> {
                holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            else -> {
                if (title!!.contains("3R")) {
                    holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_3r)
                    holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_3r)
                } else {
                    holder.constraintUpcomingClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                    holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
                }
            }
        }
    }

    /**
     * range.random() draws from 0 to 7 inclusive. Values 0 and 5 both give the others art, so that
     * art comes up with chance 2/8 and each other art with 1/8.
     */
    private fun setRandomColor(holder: ClassViewHolder) {
        val range = 0..7
        val rand = range.random()
        when (rand) {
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
     * Cancellation wins over acceptance, and isCanceled!! throws if the flag is null. Acceptance
     * reads the record's isAccepted for every role; doApiCall sets it together with the meeting
     * flag.
     */
    private fun setStudentIcon(holder: ClassViewHolder, onlineClass: OnlineClass) {
        if (onlineClass.zoomMeeting!!.isCanceled!!) {
            holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,
                R.drawable.ic_student_class_cancelled), null, null, null)
        } else {
            if (onlineClass.isAccepted == null || onlineClass.isAccepted != true) {
                holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,
                    R.drawable.ic_student_class), null, null, null)
            } else {
                holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context,
                    R.drawable.ic_student_class_accepted), null, null, null)
            }
        }
    }

    /**
     * Holds the progress row; nothing is bound to it.
     */
    protected class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * True only when under one hour and under five minutes remain; seconds are not consulted. For
     * example, 0 h 4 m gives true, while 0 h 5 m and 1 h 2 m give false.
     */
    private fun enableJoinButton(hours: Int, minutes: Int, seconds: Int): Boolean {
        return hours < 1 && minutes < 5
    }
}
