/*
 * Binds a list of online class records into cards in a RecyclerView, showing subject, start time,
 * topic and description, with backgrounds chosen from the subject name and a left icon chosen from
 * the cancel and accept state. The card's buttons do one of four things. Two send Volley GET
 * requests carrying the bearer token from default shared preferences: one fetches a quiz link and
 * opens it in a browser, the other checks for a quiz lobby and starts JoinQuizActivity. The other
 * two open the resource dialog or the homework pager through the host activity's fragment manager.
 * The join request records its HTTP status in an adapter field while parsing, and its listener
 * reads that field afterwards.
 */
package com.k12.postman.onlineclassnewui.Adapters

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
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
import com.k12.postman.R
import com.k12.postman.oesnativetool.OesHomeWorkViewPager
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclassnewui.JoinQuizActivity
import com.k12.postman.onlineclassnewui.ResourceFragment

import java.io.Serializable

import org.json.JSONObject

/**
 * The list is kept by reference, so add appends to the same ArrayList the caller passed in. The
 * context is used for preferences, toasts, dialogs and starting activities, and is cast to
 * AppCompatActivity by the resource and homework buttons.
 */
class CompletedOnlineClassAdapterNew(
    private var classList: java.util.ArrayList<OnlineClass>,
    var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Log tag used by every Log call in this adapter.
     */
    private val TAG = "OnlineClassAdapter"
    /**
     * Written by the join-quiz request's parseNetworkResponse and read by its response listener.
     * It stays 0 until the first such response is parsed, and no other request changes it.
     */
    var mStatusCode = 0
    /**
     * Read once here and again in every onCreateViewHolder, so requests send whatever token was
     * stored when the latest holder was created.
     */
    var token =
        PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
    private var zoomAppName: String = "us.zoom.videomeetings"
    /**
     * When true, getItemViewType reports the last position as LOADING instead of a class card.
     */
    private var isLoadingAdded = false
    private var MAX_LINE_COUNT: Int = 2

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder. The two values must stay distinct.
     */
    private val LOADING = 1
    private var ITEM = 0

    /**
     * Looks up every view of the completed-class card once per holder. An id missing from the
     * inflated layout makes the non-null property assignment fail when the holder is created.
     */
    class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvClassFor: TextView = itemView.findViewById(R.id.tv_class_for)
        var tvClassTopic: TextView = itemView.findViewById(R.id.tv_class_topic)
        var tvSubject: TextView = itemView.findViewById(R.id.tv_subject)
        var tvDate: TextView = itemView.findViewById(R.id.tv_date)
        var tvCompulsory: TextView = itemView.findViewById(R.id.tv_compulsory)
        var tvClassDetailsTitle: TextView = itemView.findViewById(R.id.tv_class_details_title)
        var tvClassDetailsVal: TextView = itemView.findViewById(R.id.tv_class_details_val)
        var tvMore: TextView = itemView.findViewById(R.id.tv_more)
        var tvLess: TextView = itemView.findViewById(R.id.tv_less)
        var tvAccept: TextView = itemView.findViewById(R.id.tv_accept)
        var tvStartQuiz: TextView = itemView.findViewById(R.id.tv_startQuiz)
        var tvJoinQuiz: TextView = itemView.findViewById(R.id.tv_join_quiz)
        var tvHomework: TextView = itemView.findViewById(R.id.tv_homework)
        var tvResources: TextView = itemView.findViewById(R.id.tv_resources)
        /**
         * The "more" and "less" containers are swapped by the tvMore and tvLess click handlers, so
         * only one is visible after each fade.
         */
        var constraintMore: ConstraintLayout =
            itemView.findViewById(R.id.constraint_more_container)
        var constraintLess: ConstraintLayout =
            itemView.findViewById(R.id.constraint_less_container)
        /**
         * These two containers receive the subject-based backgrounds from setCardColor.
         */
        var constraintCompletedClass: ConstraintLayout =
            itemView.findViewById(R.id.constraint_completed_class)
        var constraintOptionsContainer: ConstraintLayout =
            itemView.findViewById(R.id.constraint_options_container)
    }

    /**
     * Holds the progress row. It carries no data, and the LOADING branch of onBindViewHolder binds
     * nothing.
     */
    protected class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        /**
         * Lets vector drawables referenced from resources load through AppCompat. It is a
         * process-wide flag and is set before any layout here is inflated.
         */
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        token =
            PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)

        /**
         * Only ITEM and LOADING are produced by getItemViewType. Any other view type leaves
         * viewHolder null, and the elvis below throws.
         */
        if (viewType == ITEM) {
            val viewItem =
                inflater.inflate(R.layout.adapter_completed_online_class_new, parent, false)
            viewHolder = ClassViewHolder(viewItem)
        } else if (viewType == LOADING) {
            val viewLoading = inflater.inflate(R.layout.item_progress, parent, false)
            viewHolder = LoadingVH(viewLoading)
        }

        return viewHolder
            ?: throw java.lang.NullPointerException()
    }

    /**
     * The loading row is counted as the last list element itself, not as an extra row. For
     * example, 5 classes with isLoadingAdded true give cards at positions 0 to 3 and the progress
     * row at 4.
     */
    override fun getItemCount(): Int {
        return classList.size
    }

    override fun getItemViewType(position: Int): Int {
        if (position == classList.size - 1 && isLoadingAdded) {
            return LOADING
        }
        return ITEM
    }

    /**
     * Shows a non-cancelable progress dialog, fetches a JSON array for the given class id and
     * opens the "link" of the first element. An empty array shows a toast instead.
     */
    private fun getStartQuizLink(id: Int?) {
        val dialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        dialog.setTitle("Please wait")
        dialog.setMessage("Loading...")
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
        val url = "https://erp.school-portal.example/qbox/academic/online_class/quiz_link/?online_class_id=" + id
        Log.d(TAG, url)
        val jsonObjectRequest: JsonArrayRequest =
            object : JsonArrayRequest(Method.GET, url, null,
                Response.Listener { response ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    Log.d(TAG, response.toString())
                    // Only element 0 is used, and any further elements in the array are ignored.
                    if (response.length() > 0) {
                        val jsonMainObj: JSONObject = response.getJSONObject(0)
                        openInChrome(jsonMainObj.getString("link"))
                    } else {
                        Toast.makeText(
                            context,
                            "No quiz link provided for this class",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }, Response.ErrorListener { error ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    printErrorMessage(error)
                    Log.e(TAG, error.toString())
                }) {

                // Volley asks for headers when the request is sent, so the token value at that
                // moment is used.
                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params.put("Authorization", "Bearer " + token)
                    return params
                }
            }
        // Each call builds a new request queue. The run block sets the retry policy on the request
        // returned by add: a 30000 ms timeout and one retry, where the retry timeout grows to
        // 30000 + 30000 × 1.0 = 60000 ms.
        val requestQueue =
            Volley.newRequestQueue(context).add(jsonObjectRequest)
                .run {
                    setRetryPolicy(
                        DefaultRetryPolicy(
                            30000,
                            1,
                            1.0F
                        )
                    )
                }
    }

    /**
     * Fetches quiz details for the class. On HTTP 200 with status.success true and a lobby
     * present, it starts JoinQuizActivity; every other outcome ends in a toast or a log line.
     */
    private fun getJoinQuizLink(id: Int?) {
        val dialog = ProgressDialog(context, R.style.CustomDialogTheme1)
        dialog.setTitle("Please wait")
        dialog.setMessage("Loading...")
        dialog.setCancelable(false)
        if (!dialog.isShowing) {
            dialog.show()
        }
        val url =
            "https://erp.school-portal.example/qbox/academic/quiz/details/?online_class_id=$id"
        Log.d(TAG, url)
        val jsonObjectRequest: JsonObjectRequest =
            object : JsonObjectRequest(Method.GET, url, null,
                Response.Listener { response ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    Log.d(TAG, response.toString())
                    try {
                        // The status comes from parseNetworkResponse of this request. Any 2xx
                        // other than 200, such as 201, takes the "No quiz link" branch even if the
                        // body is valid.
                        if (mStatusCode == 200) {
                            val objectStatus: JSONObject = response.getJSONObject("status")
                            val mSuccess: Boolean = objectStatus.getBoolean("success")
                            val mMessage: String = objectStatus.getString("message")

                            // When success is false, the server's own status.message is shown to
                            // the user.
                            if (mSuccess) {
                                val objectData: JSONObject =
                                    response.getJSONObject("data")
                                val objectPopUp: JSONObject =
                                    objectData.getJSONObject("quiz_lobby_details")
                                // Only whether lobby_uuid is present decides between joining and
                                // the "not created yet" toast.
                                if (objectPopUp.has("lobby_uuid")) {
                                    val lobbyUUID: String =
                                        objectPopUp.getString("lobby_uuid")
                                    val intent =
                                        Intent(context, JoinQuizActivity::class.java)
                                    // The Int? id is boxed to a Serializable Integer, and
                                    // JoinQuizActivity receives it under the key onlineClassId.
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
                                Toast.makeText(context, mMessage, Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(
                                context,
                                "No quiz link provided for this class",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        // A missing key or wrong type in the JSON lands here and is only logged.
                        // The dialog is already closed, and no toast appears.
                        Log.e(TAG, e.toString())
                    }
                }, Response.ErrorListener { error ->
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                    Log.e(TAG, error.toString())
                    // networkResponse is null for failures without an HTTP reply, such as timeouts
                    // or no connection. Those failures go straight to printErrorMessage.
                    val response = error.networkResponse
                    // A 400 response is expected to carry a JSON body with status.message. That
                    // message is shown as is. A body that is not JSON falls back to the generic
                    // error message.
                    if (response != null && response.statusCode == 400) {
                        try {
                            // The body bytes are decoded with the platform default charset before
                            // JSON parsing.
                            val res = String(response.data)
                            val jsonObject = JSONObject(res)
                            val status =
                                jsonObject.getJSONObject("status")
                            val msg = status.getString("message")
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Log.e(TAG, e.toString())
                            printErrorMessage(error)
                        }
                    } else {
                        printErrorMessage(error)
                    }
                }) {

                // Keeps the HTTP status for the response listener
                override fun parseNetworkResponse(response: NetworkResponse): Response<JSONObject> {
                    // Volley calls this on its network thread before posting the parsed result to
                    // the main-thread listener, so the listener sees this response's status. A
                    // body the superclass cannot parse goes to the error listener instead, with
                    // mStatusCode already updated.
                    mStatusCode = response.statusCode
                    return super.parseNetworkResponse(response)
                }

                override fun getHeaders(): MutableMap<String, String> {
                    val params: MutableMap<String, String> = HashMap()
                    params.put("Authorization", "Bearer " + token)
                    return params
                }
            }
        val requestQueue =
            Volley.newRequestQueue(context).add(jsonObjectRequest)
                .run {
                    setRetryPolicy(
                        DefaultRetryPolicy(
                            30000,
                            1,
                            1.0F
                        )
                    )
                }
    }

    /**
     * Fills a class card and wires its buttons. Records without zoomMeeting or onlineClass return
     * early and keep the layout's default text and no click handlers.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A non-recyclable holder is not handed to other positions from the recycled pool. Views
        // that are set in only some branches below therefore do not carry values over from another
        // class.
        holder.setIsRecyclable(false)
        val oc = classList[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val tempHolder: ClassViewHolder = holder as ClassViewHolder
                if (classList.size == 0 || classList[position].zoomMeeting == null) {
                    return
                }
                if (classList[position].zoomMeeting!!.onlineClass == null) {
                    return
                }
                val classObj: OnlineClass.ZoomMeeting.OnlineClass =
                    classList[position].zoomMeeting!!.onlineClass!!
                val zoomMeeting = classList[position].zoomMeeting

                // The subject name may be null here. setCardColor then falls through to its
                // title-based branch.
                setCardColor(
                    holder,
                    classObj.subject?.subjectName,
                    classObj.title
                )
                setStudentIcon(
                    holder,
                    classList[position]
                )
                tempHolder.tvSubject.text = classObj.subject!!.subjectName
                tempHolder.tvDate.text = classObj.startTime
                tempHolder.tvClassTopic.text = classObj.title

                // The description is shown unless it is null or exactly the text "null". The
                // comparison is case-sensitive, so "NULL" would be displayed.
                if (classObj.description != null && !classObj.description.equals(
                        "null",
                        ignoreCase = false
                    )
                ) {
                    tempHolder.tvClassDetailsVal.text = classObj.description
                }

                // A GuestStudent gets both quiz buttons disabled whatever the class state. Only in
                // this branch does a compulsory class also get the compulsory label.
                if (PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("role", "") == "GuestStudent"
                ) {
                    tempHolder.tvJoinQuiz.isEnabled = false
                    tempHolder.tvStartQuiz.isEnabled = false
                    // A cancelled class shows the cancelled label and disables all five action
                    // buttons.
                    if (zoomMeeting!!.isCanceled!!) {
                        tempHolder.tvCompulsory.text = context.getString(R.string.cancelled)
                        tempHolder.tvAccept.isEnabled = false
                        tempHolder.tvHomework.isEnabled = false
                        tempHolder.tvJoinQuiz.isEnabled = false
                        tempHolder.tvStartQuiz.isEnabled = false
                        tempHolder.tvResources.isEnabled = false
                    } else {
                        if (classObj.isOptional!!) {
                            tempHolder.tvCompulsory.text = context.getString(R.string.optional)
                            tempHolder.tvClassDetailsTitle.visibility = View.VISIBLE
                        } else {
                            tempHolder.tvClassFor.text = context.getString(R.string.class_for_students)
                            tempHolder.tvCompulsory.text = context.getString(R.string.compulsory)
                        }
                    }
                } else {
                    // For other roles a compulsory class keeps the layout's default tvCompulsory
                    // text, and only tvClassFor is set.
                    if (zoomMeeting!!.isCanceled!!) {
                        tempHolder.tvCompulsory.text = context.getString(R.string.cancelled)
                        tempHolder.tvAccept.isEnabled = false
                        tempHolder.tvHomework.isEnabled = false
                        tempHolder.tvJoinQuiz.isEnabled = false
                        tempHolder.tvStartQuiz.isEnabled = false
                        tempHolder.tvResources.isEnabled = false
                    } else {
                        if (classObj.isOptional!!) {
                            tempHolder.tvCompulsory.text = context.getString(R.string.optional)
                            tempHolder.tvClassDetailsTitle.visibility = View.VISIBLE
                        } else {
                            tempHolder.tvClassFor.text = context.getString(R.string.class_for_students)
                        }
                    }
                }

                // Applied after the role and cancel branches, so it overrides them. For example, a
                // cancelled class assigned to parents ends up labelled optional, with the parents
                // text.
                if (classObj.isAssignedToParent!!) {
                    tempHolder.tvClassFor.text = context.getString(R.string.class_for_parents)
                    tempHolder.tvClassDetailsTitle.visibility = View.VISIBLE
                    tempHolder.tvCompulsory.text = context.getString(R.string.optional)
                }

                // Both quiz handlers capture the class id at bind time and send their request when
                // tapped.
                tempHolder.tvStartQuiz.setOnClickListener {
                    getStartQuizLink(classObj.id)
                }

                tempHolder.tvJoinQuiz.setOnClickListener {
                    getJoinQuizLink(classObj.id)
                }

                tempHolder.tvResources.setOnClickListener {
                    // The context must be an AppCompatActivity, or this cast throws.
                    // ResourceFragment is shown as a dialog and receives the id as
                    // online_class_id.
                    val manager = (context as AppCompatActivity).supportFragmentManager
                    val fragment = ResourceFragment()
                    val args = Bundle()
                    args.putInt("online_class_id", classObj!!.id!!)
                    fragment.arguments = args
                    fragment.show(manager, "Resource Fragment")
                }

                tempHolder.tvHomework.setOnClickListener {
                    // The record is read again from the list using the position captured at bind
                    // time.
                    val oesClass = classList[position]
                    val manager = (context as AppCompatActivity).supportFragmentManager
                    val fragment = manager.beginTransaction()
                    // Replaces fragment_content in the host activity's layout with the homework
                    // pager, passing the class id and the subject name.
                    fragment.replace(
                        R.id.fragment_content,
                        OesHomeWorkViewPager.newInstance(
                            "hi",
                            oesClass.zoomMeeting!!.onlineClass!!.id,
                            oesClass.zoomMeeting!!.onlineClass!!.subject!!.subjectName
                        )
                    )
                    // Adding to the back stack lets Back return from the homework pager to this
                    // list.
                    fragment.addToBackStack(null)
                    fragment.commit()
                }

                tempHolder.tvMore.setOnClickListener {
                    // The "less" container may have been left at alpha 0 by an earlier fade, so it
                    // is reset to opaque before it is shown. The visibility swap happens only at
                    // the end of the 300 ms fade-out.
                    tempHolder.constraintLess.alpha = 1f
                    tempHolder.constraintMore.animate().alpha(0f).setDuration(300).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                tempHolder.constraintMore.visibility = View.GONE
                                tempHolder.tvClassDetailsVal.visibility = View.GONE
                                tempHolder.constraintLess.visibility = View.VISIBLE
                            }
                        }
                    )
                }

                tempHolder.tvLess.setOnClickListener {
                    // This mirrors tvMore. The "more" container's alpha is restored before the
                    // "less" container fades out and becomes GONE. The description is hidden in
                    // both directions.
                    tempHolder.constraintMore.alpha = 1f
                    tempHolder.constraintLess.animate().alpha(0f).setDuration(300).setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                tempHolder.constraintLess.visibility = View.GONE
                                tempHolder.tvClassDetailsVal.visibility = View.GONE
                                tempHolder.constraintMore.visibility = View.VISIBLE
                            }
                        }
                    )
                }

                tempHolder.tvClassDetailsTitle.setOnClickListener {
                    // Whether to show or hide is decided by the description's visibility, not its
                    // alpha. When visible, it fades to 0 and then becomes GONE; otherwise it
                    // animates alpha to 1 and is set VISIBLE when the animation ends.
                    if (tempHolder.tvClassDetailsVal.visibility == View.VISIBLE) {
                        tempHolder.tvClassDetailsVal.animate().alpha(0f).setDuration(300)
                            .setListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        tempHolder.tvClassDetailsVal.visibility = View.GONE
                                    }
                                }
                            )
                    } else {
                        tempHolder.tvClassDetailsVal.animate().alpha(1f).setDuration(300)
                            .setListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        super.onAnimationEnd(animation)
                                        tempHolder.tvClassDetailsVal.visibility = View.VISIBLE
                                    }
                                }
                            )
                    }
                }
            }
            // The progress row has nothing to bind.
            LOADING -> {
            }
        }
    }

    /**
     * Maps a Volley error type to a toast message. Checks run in order and the first match wins,
     * so a NoConnectionError, which is a NetworkError subclass in Volley, gets the network-error
     * text.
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

        // message is still null for a VolleyError that matches none of the types above, and then
        // no toast is shown.
        message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    }

    /**
     * The intent is first pinned to one browser package. FLAG_ACTIVITY_NEW_TASK allows starting it
     * from a context that may not be an Activity.
     */
    private fun openInChrome(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Chrome is probably not installed
            // Try with the default browser
            intent.setPackage(null)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(context, "Oops! something went wrong.", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns the record at the position. An index outside the list throws.
     */
    fun getItem(position: Int): OnlineClass {
        return classList[position]
    }

    /**
     * A null record is ignored. Otherwise the record is appended and its new last index is
     * announced; for example, with 4 items the new one is inserted at index 4.
     */
    fun add(mc: OnlineClass?) {
        if (mc != null) {
            classList.add(mc)
            notifyItemInserted(classList.size - 1)
        }
    }

    /**
     * Subject names are matched ignoring case. Hindi, French and Kannada share the other-language
     * backgrounds. An unmatched or null subject uses the 3R backgrounds when the title contains
     * "3R" (case-sensitive), and the "others" backgrounds otherwise.
     */
    private fun setCardColor(holder: ClassViewHolder, subjectName: String?, title: String?) {
        when {
            subjectName.equals("Maths", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
            }
            subjectName.equals("Science", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
            }
            subjectName.equals("English", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
            }
            subjectName.equals("Other Language", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            subjectName.equals("Others", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
            subjectName.equals("Sports", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
            }
            subjectName.equals("Performing Arts", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
            }
            subjectName.equals("Hindi", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource( R.drawable.ic_online_class_options_other_language )
            }
            subjectName.equals("French", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource( R.drawable.ic_online_class_options_other_language)
            }
            subjectName.equals("Kannada", true) -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource( R.drawable.ic_online_class_options_other_language)
            }
            else -> {
                if (title?.contains("3R")!!) {
                    holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_3r)
                    holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_3r)
                } else {
                    holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                    holder.constraintOptionsContainer.setBackgroundResource( R.drawable.ic_online_class_options_others)
                }
            }
        }
    }

    /**
     * The random pick is drawn from 0 to 7 inclusive. Both 0 and the else branch use the "others"
     * backgrounds, so each of the eight outcomes has a 1 in 8 chance.
     */
    private fun setRandomColor(holder: ClassViewHolder) {
        when ((0..7).random()) {
            1 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_maths)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_maths)
            }
            2 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_science)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_science)
            }
            3 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_english)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_english)
            }
            4 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_other_language)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_other_language)
            }
            5 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
            6 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_sports)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_sports)
            }
            7 -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_performing_arts)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_performing_arts)
            }
            else -> {
                holder.constraintCompletedClass.setBackgroundResource(R.drawable.ic_online_class_bg_others)
                holder.constraintOptionsContainer.setBackgroundResource(R.drawable.ic_online_class_options_others)
            }
        }
    }

    /**
     * Sets only the left compound drawable of tvClassFor. Cancellation is checked first, then
     * acceptance, and an isAccepted of null counts as not accepted.
     */
    private fun setStudentIcon(holder: ClassViewHolder, onlineClass: OnlineClass) {
        val classObj = onlineClass.zoomMeeting
        if (classObj!!.isCanceled!!) {
            holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                AppCompatResources.getDrawable(context, R.drawable.ic_student_class_cancelled),
                null, null, null
            )
        } else {
            if (onlineClass.isAccepted != null && onlineClass.isAccepted == true) {
                holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_student_class_accepted),
                    null,
                    null,
                    null
                )
            } else {
                holder.tvClassFor.setCompoundDrawablesWithIntrinsicBounds(
                    AppCompatResources.getDrawable(context, R.drawable.ic_student_class),
                    null, null, null
                )
            }
        }

    }
}
