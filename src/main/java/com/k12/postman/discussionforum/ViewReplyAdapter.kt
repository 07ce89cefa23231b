/*
 * Shows the replies to a post, one row per ForumReply, with the replier's first name, how long ago
 * the reply was made, and the answer text. Rows are inflated from adapter_view_replies and filled
 * by position from forumReplies. The adapter has no click handling and never changes the list.
 */
package com.k12.postman.discussionforum

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumReply

class ViewReplyAdapter(
    private val context: Context?,
    private val forumReplies: ArrayList<ForumReply>,

    ) :
    RecyclerView.Adapter<ViewReplyAdapter.ViewPostViewHolder>() {


    /**
     * Caches the three row TextViews so each bind only sets their text.
     */
    class ViewPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userName = itemView.findViewById<TextView>(R.id.tv_user_name)
        val commentedTime = itemView.findViewById<TextView>(R.id.tv_commented_time)
        val comment = itemView.findViewById<TextView>(R.id.tv_comment)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPostViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_view_replies, parent, false)
        return ViewPostViewHolder(view)

    }

    override fun getItemCount(): Int {
        return forumReplies.size

    }

    override fun onBindViewHolder(holder: ViewPostViewHolder, position: Int) {

        val reply = forumReplies[position]
        holder.userName.text = reply.replyUser.firstName
        holder.commentedTime.text = reply.replayCreationAgo
        // The answer is parsed as HTML, so markup in it is shown as styled text instead of raw
        // tags.
        holder.comment.text = Html.fromHtml(reply.answer)

    }

}
