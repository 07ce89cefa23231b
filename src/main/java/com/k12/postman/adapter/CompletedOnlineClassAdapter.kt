/*
 * Shows a list of completed online classes as cards in a RecyclerView, with an optional progress
 * row at the end for paging. Each card is filled from the OnlineClass nested under an item's
 * zoomMeeting. Its buttons open a quiz link, a resources screen or a homework fragment. The quiz
 * button sends a Volley GET with a bearer token read from default shared preferences and opens the
 * returned link in a browser. The isLoadingAdded flag and the last list element are shared state:
 * addLoadingFooter appends a placeholder and removeLoadingFooter drops whatever is last, so the
 * two calls are meant to be paired.
 */
package com.k12.postman.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.k12.postman.R
import com.k12.postman.ResourceViewActivity
import com.k12.postman.oesnativetool.OesHomeWorkViewPager
import com.k12.postman.onlineclass.OnlineClass

/**
 * The list is changed in place by add and the footer methods. The context is used for preferences,
 * toasts and starting activities, and the homework button casts it to AppCompatActivity, so that
 * button fails with any other context.
 */
class CompletedOnlineClassAdapter(
    private var classList: ArrayList<OnlineClass>,
    context1: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val TAG = "OnlineClassAdapter"
    /**
     * Assigned in the init block, because it is declared without an initializer.
     */
    var context: Context
    /**
     * View type 0, used for every row that is not the footer.
     */
    private var ITEM = 0

    /**
     * Empty string when no "token" key is stored, since that is the getString default. It is read
     * at construction and read again in every onCreateViewHolder call.
     */
    var token: String?
    private var zoomAppName = "us.zoom.videomeetings"

    /**
     * Collapsed description height. The show-more toggle also checks for this exact value to tell
     * whether the text is collapsed.
     */
    private var MAX_LINE_COUNT = 2
    private val LOADING = 1

    /**
     * Refreshes the token, then inflates by view type. getItemViewType only returns ITEM or
     * LOADING, so the non-null assertion holds for those two.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        token =
            PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        var viewHolder: RecyclerView.ViewHolder? = null
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ITEM) {
            val view = inflater.inflate(R.layout.adapter_completed_online_class, parent, false);
            viewHolder = ClassViewHolder(view)
        } else if (viewType == LOADING) {
            val view = inflater.inflate(R.layout.item_progress, parent, false);
            viewHolder = LoadingVH(view)
        }
        return viewHolder!!
    }

    override fun getItemCount(): Int {
        return classList.size
    }

    /**
     * Only the last position can be LOADING, and only while the flag is set. For example, with 5
     * entries and a footer, positions 0 to 3 are ITEM and 4 is LOADING.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == classList.size - 1) {
            if (isLoadingAdded) LOADING else ITEM
        } else ITEM
    }

    private var isLoadingAdded = false

    /**
     * The blank OnlineClass placeholder takes the last position, which getItemViewType then
     * reports as LOADING.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        add(OnlineClass())
    }

    /**
     * Clears the flag and removes the last element whether or not it is the placeholder, so call
     * it only after addLoadingFooter.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position: Int = classList.size - 1
        val item: OnlineClass? = getItem(position)
        if (item != null) {
            classList.removeAt(position);
            notifyItemRemoved(position);
        }

    }

    fun getItem(position: Int): OnlineClass? {
        return classList.get(position)
    }

    /**
     * Appends non-null items and then notifies an insert at the current last index.
     */
    fun add(mc: OnlineClass?) {
        if (mc != null) {
            classList.add(mc)
        }
        notifyItemInserted(classList.size - 1)
    }

    /**
     * Adds the class id as the online_class_id query parameter. A null id is concatenated as the
     * text "null". On success, the "link" of the first array element is opened; an empty array
     * shows a toast instead.
     */
    private fun getQuizLink(id: Int?) {
        val quizLinkUrl: String =
            "https://erp.school-portal.example/qbox/academic/online_class/quiz_link/" + "?online_class_id=" + id
        Log.d(TAG, quizLinkUrl)
        val VolleyCallback: JsonArrayRequest = object : JsonArrayRequest(
            Method.GET,
            quizLinkUrl,
            null,
            Response.Listener { response ->
                Log.d(TAG, response.toString())
                if (response.length() > 0) {
                    openInChrome(response.getJSONObject(0).getString("link"))
                } else {
                    Toast.makeText(
                        context,
                        "No quiz link provided for this class",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            },
            Response.ErrorListener { error ->
                printErrorMessage(error)
                Log.e(TAG, error.toString())
            }) {
            // Reads token when Volley asks for headers, so the request uses the field's value at
            // send time.
            override fun getHeaders(): MutableMap<String, String> {
                val headers = HashMap<String, String>()
                headers["Authorization"] = "Bearer $token"
                return headers
            }
        }

        // Creates a new request queue on every call. The policy sets a 30 second timeout with
        // Volley's default retry count and backoff multiplier.
        val queue = Volley.newRequestQueue(context)
        queue.add(VolleyCallback).retryPolicy = DefaultRetryPolicy(
            30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
    }

    /**
     * For ITEM rows, the method returns without touching the views when zoomMeeting or its
     * onlineClass is null. subject, isOptional and isAssignedToParent are force-unwrapped, so a
     * null in any of them throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val oc: OnlineClass = classList[position]
        when (getItemViewType(position)) {
            ITEM -> {
                val classHolder = holder as ClassViewHolder

                if (classList.size == 0 || classList[position].zoomMeeting == null || (classList[position].zoomMeeting ?: return).onlineClass == null) {
                    return
                }
                val onlineClass = (classList[position].zoomMeeting
                    ?: return).onlineClass

                classHolder.subjectName.text = onlineClass!!.subject!!.subjectName
                classHolder.startTime.text = onlineClass.startTime
                classHolder.endTime.text = onlineClass.endTime
                classHolder.titleName.text = onlineClass.title
                // A null or empty description shows "-" and hides the toggle. Otherwise the text
                // starts collapsed to MAX_LINE_COUNT lines with an end ellipsis.
                if (onlineClass.description == null || onlineClass.description!!.isEmpty()) {
                    classHolder.descriptionText.text = "-"
                    classHolder.descriptionShowMore.visibility = View.GONE
                } else {
                    classHolder.descriptionText.text = onlineClass.description
                    classHolder.descriptionText.maxLines = MAX_LINE_COUNT
                    classHolder.descriptionText.ellipsize = TextUtils.TruncateAt.END
                    classHolder.descriptionShowMore.visibility = View.VISIBLE
                }

                // Collapsed text is detected by maxLines equal to 2. It expands to unlimited lines
                // with no ellipsis; any other value collapses it back to 2 lines.
                classHolder.descriptionShowMore.setOnClickListener {
                    if (classHolder.descriptionText.maxLines == MAX_LINE_COUNT) {
                        classHolder.descriptionShowMore.visibility = View.VISIBLE
                        classHolder.descriptionShowMore.text =
                            context.resources.getString(R.string.description_show_less)
                        classHolder.descriptionText.ellipsize = null
                        classHolder.descriptionText.maxLines = Int.MAX_VALUE
                    } else {
                        classHolder.descriptionText.ellipsize = TextUtils.TruncateAt.END
                        classHolder.descriptionText.maxLines = MAX_LINE_COUNT
                        classHolder.descriptionShowMore.visibility = View.VISIBLE
                        classHolder.descriptionShowMore.text =
                            context.resources.getString(R.string.description_show_more)
                    }
                }

                // Optional classes get the highlight colour. Other cards get back the background
                // saved when the holder was created, so a recycled card does not keep an earlier
                // highlight.
                if (onlineClass.isOptional!!) {
                    classHolder.cardViewOnlineClass.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.online_class_optional_bg
                        )
                    )
                } else {
                    classHolder.cardViewOnlineClass.background = classHolder.defaultCardBackground
                }
                classHolder.launchQuizButton.setOnClickListener { getQuizLink(onlineClass.id) }

                classHolder.resourcesButton.setOnClickListener {
                    val intent = Intent(context, ResourceViewActivity::class.java)
                    intent.putExtra("online_class_id", onlineClass.id)
                    // NEW_TASK lets the start succeed when the context is not an activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }

                // Re-reads classList at the position captured during binding. The fragment
                // replaces fragment_content and is added to the back stack, so Back returns to
                // this list.
                classHolder.homeWorkButton.setOnClickListener {
                    val oc: OnlineClass = classList[position]
                    (context as AppCompatActivity).supportFragmentManager.beginTransaction()
                        .apply {
                            replace(
                                R.id.fragment_content,
                                OesHomeWorkViewPager.newInstance(
                                    "hi",
                                    oc.zoomMeeting!!.onlineClass!!.id,
                                    ""
                                )
                            )
                            addToBackStack(null)
                            commit()
                        }
                }

                if (onlineClass.isAssignedToParent!!) {
                    classHolder.titleClassForParents.visibility = View.VISIBLE
                } else {
                    classHolder.titleClassForParents.visibility = View.GONE
                }
            }
            // The progress row has nothing to bind.
            LOADING -> {
            }
            else -> return
        }
    }

    /**
     * Tries the Chrome package first. If Chrome is absent, ActivityNotFoundException is caught and
     * the intent is resent without a package so the system picks a handler. That second start is
     * not guarded.
     */
    private fun openInChrome(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.setPackage("com.android.chrome")
        try {
            context.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            // Chrome is probably not installed
            intent.setPackage(null)
            context.startActivity(intent)
        }
    }

    /**
     * Checks the error types in order and the first match sets the message. Types not listed, or a
     * null match, fall back to the generic message.
     */
    private fun printErrorMessage(error: VolleyError) {
        var volleyError: String? = null
        if (error is NetworkError) {
            volleyError = "Network error...Please check your connection!"
        } else if (error is ServerError) {
            volleyError = "The server could not be found. Please try again after some time!!"
        } else if (error is AuthFailureError) {
            volleyError = "Authorization Failed...Please check your connection!"
        } else if (error is ParseError) {
            volleyError = "Parsing error! Please try again after some time!!"
        } else if (error is NoConnectionError) {
            volleyError = "No Connection error...Please check your connection!"
        } else if (error is TimeoutError) {
            volleyError = "Connection TimeOut! Please check your internet connection."
        }
        Toast.makeText(context, volleyError ?: "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show()
    }

    /**
     * Looks up each child view once per holder, so binding does not repeat findViewById.
     */
    class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {
        var subjectName: TextView = itemView.findViewById(R.id.subject_name_online_class)
        var startTime: TextView = itemView.findViewById(R.id.start_time_data)
        var endTime: TextView = itemView.findViewById(R.id.end_time_data)
        var titleName: TextView = itemView.findViewById(R.id.title_data)
        var titleClassForParents: TextView = itemView.findViewById(R.id.title_class_for_parents)
        var launchQuizButton: MaterialButton = itemView.findViewById(R.id.launch_quiz_button)
        var resourcesButton: MaterialButton = itemView.findViewById(R.id.resources_button)
        var homeWorkButton: MaterialButton = itemView.findViewById(R.id.homework_button)
        var cardViewOnlineClass: CardView = itemView.findViewById(R.id.card_view_online_class)
        /**
         * Must come after cardViewOnlineClass, because property initializers run in declaration
         * order. It keeps the layout's original background for later restoring.
         */
        val defaultCardBackground = cardViewOnlineClass.background
        var descriptionText: TextView = itemView.findViewById(R.id.description_online_class)
        var descriptionShowMore: TextView = itemView.findViewById(R.id.description_show_more)
    }

    /**
     * Holds the progress row layout and needs no fields.
     */
    protected class LoadingVH(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)

    /**
     * Runs after the property initializers above. It sets context and does the first token read.
     */
    init {
        context = context1
        this.token = PreferenceManager.getDefaultSharedPreferences(context).getString(
            "token", ""
        )
    }
}
