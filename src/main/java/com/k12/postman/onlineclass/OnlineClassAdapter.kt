/*
 * Binds each OnlineClass record into a card and drives its accept, decline and join actions
 * through shared companion helpers. showState turns the cancelled flag and isAccepted into button
 * visibility. select posts the choice, stores it on the record and refreshes the row, and join
 * fetches join_url and opens it. All network calls go through send, which adds the bearer token
 * and turns failures into a toast.
 */
package com.k12.postman.onlineclass

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.google.android.material.button.MaterialButton
import com.k12.postman.databinding.OnlineClassCardViewBinding
import com.k12.postman.utils.Constant
import org.json.JSONObject

/**
 * Lists a student's online classes (OnlineClassActivity). A class not yet accepted can be accepted
 * or declined; an accepted one shows Join, which opens the meeting's join_url; a cancelled class
 * shows its notice instead of buttons.
 */
class OnlineClassAdapter(private val classList: ArrayList<OnlineClass>, private val context: Context) :
    RecyclerView.Adapter<OnlineClassAdapter.ViewHolder>() {

    class ViewHolder(val binding: OnlineClassCardViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(OnlineClassCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val record = classList[position]
        /**
         * Without a meeting or its class, the method returns before touching the holder's views.
         */
        val onlineClass = record.zoomMeeting?.onlineClass ?: return
        with(holder.binding) {
            subjectNameOnlineClass.text = onlineClass.subject?.subjectName
            titleData.text = onlineClass.title
            startTimeData.text = onlineClass.startTime
            endTimeData.text = onlineClass.endTime
            showState(record.zoomMeeting?.isCanceled == true, record.isAccepted, acceptClassButton,
                declineClassButton, joinClassButton, classCancelledText, classDeclinedText)
            // adapterPosition is read when the response arrives, so the refresh reaches the row at
            // its current position.
            acceptClassButton.setOnClickListener { select(context, record, true) { notifyItemChanged(holder.adapterPosition) } }
            declineClassButton.setOnClickListener { select(context, record, false) { notifyItemChanged(holder.adapterPosition) } }
            joinClassButton.setOnClickListener {
                join(context, Constant.JOIN_ONLINE_CLASS + "StudentOnlineClassRecordId=" + record.id)
            }
        }
    }

    override fun getItemCount() = classList.size

    companion object {
        /**
         * Cancelled: only the cancelled notice. Accepted: Join. Not accepted (null or false,
         * as the new-UI adapters read it): Accept and Decline.
         */
        internal fun showState(cancelled: Boolean, accepted: Boolean?, accept: MaterialButton, decline: MaterialButton,
                               join: MaterialButton, cancelledText: View, declinedText: View) {
            // Accept/Decline and Join never show together, and a cancelled class hides all three
            // buttons.
            val open = !cancelled && accepted != true
            accept.visibility = if (open) View.VISIBLE else View.GONE
            decline.visibility = if (open) View.VISIBLE else View.GONE
            join.visibility = if (!cancelled && accepted == true) View.VISIBLE else View.GONE
            cancelledText.visibility = if (cancelled) View.VISIBLE else View.GONE
            // declinedText is always hidden, so after a decline sets isAccepted to false the row
            // shows Accept and Decline again.
            declinedText.visibility = View.GONE
        }

        /** Accepts or declines the class, then keeps the answer in [record] and calls [done]. */
        internal fun select(context: Context, record: OnlineClass, accepted: Boolean, done: () -> Unit) {
            send(context, Request.Method.POST,
                Constant.SELECT_STUDENT_ONLINE_CLASS + "StudentOnlineClassRecordId=" + record.id + "&is_accepted=" + accepted) {
                // Set only on success; on failure send shows a toast and the row keeps its old
                // state.
                record.isAccepted = accepted
                done()
            }
        }

        /**
         * Sends an authorised request; a failure shows the server's "status" text, or a generic
         * message.
         */
        internal fun send(context: Context, method: Int, url: String, onResponse: (JSONObject) -> Unit) {
            // Read on every call, so a changed token applies at once; a missing one sends "Bearer
            // " with nothing after it.
            val token = PreferenceManager.getDefaultSharedPreferences(context).getString("token", "")
            Volley.newRequestQueue(context).add(object : JsonObjectRequest(method, url, null,
                Response.Listener { onResponse(it) },
                Response.ErrorListener { error ->
                    val status = try {
                        // With no network response, as with no connection or a timeout,
                        // networkResponse is null. That case, like a non-JSON body or a missing
                        // "status" key, lands in the catch and shows the generic text.
                        JSONObject(String(error.networkResponse.data, Charsets.UTF_8)).getString("status")
                    } catch (e: Exception) {
                        "There was an error. Please try after some time"
                    }
                    Toast.makeText(context, status, Toast.LENGTH_LONG).show()
                }) {
                override fun getHeaders(): Map<String, String> = hashMapOf("Authorization" to "Bearer $token")
            })
        }

        /**
         * Asks for the meeting's join_url and opens it (the meeting app or a browser).
         */
        internal fun join(context: Context, url: String) {
            // NEW_TASK is added because the adapter's context need not be an Activity, and
            // starting an activity from any other context requires it.
            send(context, Request.Method.GET, url) { response ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(response.getString("join_url")))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }
}
