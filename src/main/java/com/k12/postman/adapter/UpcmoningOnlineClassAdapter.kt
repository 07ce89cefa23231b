/*
 * Binds each class record to a card that shows the subject, title, times, a collapsible
 * description and action buttons. While more records load, it appends or removes a trailing
 * progress row. getItemViewType treats the last position as the progress row only while
 * isLoadingAdded is set, so the flag and the placeholder item must change together, as
 * addLoadingFooter and removeLoadingFooter do. Accepting and declining go through
 * OnlineClassAdapter.select and refresh the row in its callback, and joining goes through
 * OnlineClassAdapter.join. The quiz button first fetches the class's quiz links from the server,
 * then opens one through an ACTION_VIEW intent.
 */
package com.k12.postman.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley
import com.k12.postman.R
import com.k12.postman.ResourceViewActivity
import com.k12.postman.databinding.AdapterUpcomingOnlineClassBinding
import com.k12.postman.onlineclass.OnlineClass
import com.k12.postman.onlineclass.OnlineClassAdapter
import com.k12.postman.utils.Constant

/**
 * Lists upcoming online classes for UpcomingOnlineClassFragment. A class is accepted or declined,
 * then joined; quiz and resources open once it is accepted. While the next page loads, a
 * progress row (a blank OnlineClass kept at the end of classList) is shown.
 */
class UpcmoningOnlineClassAdapter(private val classList: ArrayList<OnlineClass>, private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val ITEM = 0
    private val LOADING = 1
    private val MAX_LINE_COUNT = 2
    /**
     * This flag must be true exactly while the placeholder sits at the end of classList.
     */
    private var isLoadingAdded = false

    class ClassViewHolder(val binding: AdapterUpcomingOnlineClassBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Example: with 5 classes and the footer added, the size is 6 and only position 5 is LOADING.
     */
    override fun getItemViewType(position: Int) =
        if (position == classList.size - 1 && isLoadingAdded) LOADING else ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == LOADING) LoadingVH(inflater.inflate(R.layout.item_progress, parent, false))
        else ClassViewHolder(AdapterUpcomingOnlineClassBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The progress row has nothing to bind.
        if (holder !is ClassViewHolder) return
        val record = classList[position]
        // A record without a zoomMeeting, or without its onlineClass, is skipped.
        val onlineClass = record.zoomMeeting?.onlineClass ?: return
        with(holder.binding) {
            subjectNameOnlineClass.text = onlineClass.subject?.subjectName
            titleData.text = onlineClass.title
            startTimeData.text = onlineClass.startTime
            endTimeData.text = onlineClass.endTime
            descriptionOnlineClass.text = if (onlineClass.description.isNullOrEmpty()) "-" else onlineClass.description
            // These are reset on every bind so that a recycled card starts collapsed to two lines.
            descriptionOnlineClass.maxLines = MAX_LINE_COUNT
            descriptionOnlineClass.ellipsize = TextUtils.TruncateAt.END
            descriptionShowMore.setOnClickListener {
                // Example: on a freshly bound card maxLines is 2, so a tap sets Int.MAX_VALUE and
                // shows the show-less text. The next tap finds a value other than 2 and sets it
                // back to 2.
                val collapsed = descriptionOnlineClass.maxLines == MAX_LINE_COUNT
                descriptionOnlineClass.maxLines = if (collapsed) Int.MAX_VALUE else MAX_LINE_COUNT
                descriptionShowMore.text = context.getString(
                    if (collapsed) R.string.description_show_less else R.string.description_show_more)
            }
            titleClassForParents.visibility = if (onlineClass.isAssignedToParent == true) View.VISIBLE else View.GONE
            val cancelled = record.zoomMeeting?.isCanceled == true
            OnlineClassAdapter.showState(cancelled, record.isAccepted, acceptClassButton, declineClassButton,
                joinClassButton, classCancelledText, classDeclinedText)
            // isAccepted is nullable, so a record not yet answered counts as not accepted and both
            // buttons stay disabled.
            launchQuizButton.isEnabled = !cancelled && record.isAccepted == true
            resourcesButton.isEnabled = launchQuizButton.isEnabled
            // The callback reads the holder's current position, not the one it was bound at, so
            // the right row refreshes even if rows moved in the meantime.
            acceptClassButton.setOnClickListener { OnlineClassAdapter.select(context, record, true) { notifyItemChanged(holder.adapterPosition) } }
            declineClassButton.setOnClickListener { OnlineClassAdapter.select(context, record, false) { notifyItemChanged(holder.adapterPosition) } }
            joinClassButton.setOnClickListener {
                // Example: record id 42 appends StudentOnlineClassRecordId=42 to the join address.
                OnlineClassAdapter.join(context, Constant.JOIN_ONLINE_CLASS + "StudentOnlineClassRecordId=" + record.id)
            }
            launchQuizButton.setOnClickListener { openQuiz(onlineClass.id) }
            resourcesButton.setOnClickListener {
                // FLAG_ACTIVITY_NEW_TASK is needed here because context need not be an Activity.
                context.startActivity(Intent(context, ResourceViewActivity::class.java)
                    .putExtra("online_class_id", onlineClass.id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    /**
     * Opens the first quiz link of the class, or says that it has none.
     */
    private fun openQuiz(onlineClassId: Int?) {
        // The token is read on each call; when none is stored, an empty value follows Bearer.
        val token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
        Volley.newRequestQueue(context).add(object : JsonArrayRequest(Request.Method.GET,
            Constant.START_QUIZ_LINK_URL + "online_class_id=" + onlineClassId, null,
            Response.Listener { response ->
                if (response.length() > 0) {
                    // Only element 0 is opened, even when several links come back.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.getJSONObject(0).getString("link")))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                } else {
                    Toast.makeText(context, "No quiz link provided for this class", Toast.LENGTH_SHORT).show()
                }
            },
            Response.ErrorListener { Toast.makeText(context, "There was an error. Please try after some time", Toast.LENGTH_SHORT).show() }) {
            // Sends the token as a Bearer Authorization header on the GET.
            override fun getHeaders(): Map<String, String> = hashMapOf("Authorization" to "Bearer $token")
        })
    }

    override fun getItemCount() = classList.size

    /**
     * Call this before loading the next page. The blank OnlineClass only fills the last slot so
     * the progress row has a position.
     */
    fun addLoadingFooter() {
        isLoadingAdded = true
        classList.add(OnlineClass())
        notifyItemInserted(classList.size - 1)
    }

    fun removeLoadingFooter() {
        isLoadingAdded = false
        // On an empty list only the flag is cleared.
        if (classList.isEmpty()) return
        val position = classList.size - 1
        // This removes whatever item is last, so call it only after addLoadingFooter and before
        // appending the loaded page.
        classList.removeAt(position)
        notifyItemRemoved(position)
    }
}
