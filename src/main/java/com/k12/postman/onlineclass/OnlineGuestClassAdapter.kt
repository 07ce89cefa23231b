/*
 * Each GuestOnlineClass is bound into the student list's ViewHolder, and display, answering and
 * joining go through OnlineClassAdapter's shared helpers, with guest endpoints keyed by
 * zoom_meeting_id. An answer sent from a row is kept in answers and takes the place of the item's
 * is_accepted on the next bind, so the row redraws without changing classList.
 */
package com.k12.postman.onlineclass

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.k12.postman.databinding.OnlineClassCardViewBinding
import com.k12.postman.guestOnlineClass.GuestOnlineClass
import com.k12.postman.utils.Constant

/**
 * Lists a guest student's online classes (OnlineGuestClassActivity), each a zoom meeting: accept
 * or decline it, then join it, as OnlineClassAdapter does for students.
 */
class OnlineGuestClassAdapter(private val classList: ArrayList<GuestOnlineClass>, private val context: Context) :
    RecyclerView.Adapter<OnlineClassAdapter.ViewHolder>() {
    /** Answers given here, by meeting id; the list items themselves are read-only. */
    private val answers = HashMap<Int, Boolean>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OnlineClassAdapter.ViewHolder(OnlineClassCardViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: OnlineClassAdapter.ViewHolder, position: Int) {
        val meeting = classList[position]
        with(holder.binding) {
            subjectNameOnlineClass.text = meeting.online_class.subject.subject_name
            titleData.text = meeting.online_class.title
            startTimeData.text = meeting.online_class.start_time
            endTimeData.text = meeting.online_class.end_time
            // An answer given in this session wins over the server's is_accepted; a meeting with
            // no local answer falls back to the value from the list.
            OnlineClassAdapter.showState(meeting.is_canceled, answers[meeting.id] ?: meeting.is_accepted,
                acceptClassButton, declineClassButton, joinClassButton, classCancelledText, classDeclinedText)
            // Listeners are set again on every bind, so a recycled row always acts on the meeting
            // it now shows.
            acceptClassButton.setOnClickListener { select(meeting, true, holder) }
            declineClassButton.setOnClickListener { select(meeting, false, holder) }
            joinClassButton.setOnClickListener {
                OnlineClassAdapter.join(context, Constant.JOIN_GUEST_ONLINE_CLASS + "zoom_meeting_id=" + meeting.id)
            }
        }
    }

    private fun select(meeting: GuestOnlineClass, accepted: Boolean, holder: OnlineClassAdapter.ViewHolder) {
        // The query is built by hand: meeting id 42 accepted gives
        // SELECT_GUEST_STUDENT_ONLINE_CLASS followed by zoom_meeting_id=42&is_accepted=true.
        OnlineClassAdapter.send(context, Request.Method.POST,
            Constant.SELECT_GUEST_STUDENT_ONLINE_CLASS + "zoom_meeting_id=" + meeting.id + "&is_accepted=" + accepted) {
            answers[meeting.id] = accepted
            // The position is read when the callback runs, not when the button was tapped, so the
            // redraw targets wherever the row sits by then.
            notifyItemChanged(holder.adapterPosition)
        }
    }

    override fun getItemCount() = classList.size
}
