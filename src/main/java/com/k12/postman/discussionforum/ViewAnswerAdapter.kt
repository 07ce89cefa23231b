/*
 * Binds forum answers into list rows and passes user actions back to the host through
 * IOnClickListener. Each bind shows the author, time and body, and chooses web-view or HTML-text
 * rendering. It also wires a toggleable reply box, shows a link to the replies when there are any,
 * and tints the like icon by whether the user liked the comment. The adapter never changes
 * forumComments or like state itself; replies, likes and opening replies are all delegated to the
 * listener. One isLayoutVisible flag is shared by every row's reply box.
 */
package com.k12.postman.discussionforum

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumComment
import java.util.ArrayList

class ViewAnswerAdapter(
    private val context: Context?,
    private val forumComments: ArrayList<ForumComment>,
    private val listener: IOnClickListener,
) : RecyclerView.Adapter<ViewAnswerAdapter.ViewPostViewHolder>() {

    /**
     * One flag for all rows, not one per row. For example, after row A's box is opened, tapping
     * row B's toggle sees true, sets B's box to GONE and clears the flag.
     */
    private var isLayoutVisible = false


    class ViewPostViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val userName: TextView = itemView.findViewById(R.id.tv_user_name)
        val commentedTime: TextView = itemView.findViewById(R.id.tv_commented_time)
        val comment: TextView = itemView.findViewById(R.id.tv_comment)
        val writeComment: TextView = itemView.findViewById(R.id.tv_write_comment)
        val layoutWriteComment: ConstraintLayout = itemView.findViewById(R.id.layout_write_comment)
        val btnCancel: Button = itemView.findViewById(R.id.btn_cancel)
        val viewComment: TextView = itemView.findViewById(R.id.tv_view_comments)
        val btnReply: TextView = itemView.findViewById(R.id.btn_reply)
        val etReplyToComment: TextView = itemView.findViewById(R.id.et_reply_to_comment)
        val commentLayout: ConstraintLayout = itemView.findViewById(R.id.comment_layout)
        val likeComment: ImageView = itemView.findViewById(R.id.iv_like_comment)
        val numberOfLikes: TextView = itemView.findViewById(R.id.tv_number_of_likes)
        val webViewComment: WebView = itemView.findViewById(R.id.web_view_comment)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPostViewHolder {
        return ViewPostViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.adapter_view_answer,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return forumComments.size
    }

    override fun onBindViewHolder(holder: ViewPostViewHolder, position: Int) {
        val answer = forumComments[position]
        holder.userName.text = answer.commentUser.commentedUserFirstName
        holder.commentedTime.text = answer.commentCreationAgo
        // Answers with images or links are rendered in the web view, plain ones as HTML text
        if (answer.answer.contains("src") || answer.answer.contains("href")) {
            holder.webViewComment.loadData(answer.answer, "text/html", "UTF-8")
            // Each branch clears the view it does not use, because a recycled holder would
            // otherwise keep the previous answer's content there.
            holder.comment.text = ""
        } else {
            holder.comment.text = Html.fromHtml(answer.answer)
            holder.webViewComment.loadData("", "text/html", "UTF-8")
        }

        holder.writeComment.setOnClickListener {
            if (isLayoutVisible) {
                holder.layoutWriteComment.visibility = View.GONE
                isLayoutVisible = false

            } else {
                holder.layoutWriteComment.visibility = View.VISIBLE
                isLayoutVisible = true
            }
        }

        holder.btnCancel.setOnClickListener {
            holder.layoutWriteComment.visibility = View.GONE
            isLayoutVisible = false
        }

        // With zero replies the link is hidden; a replyCount of 3 shows "View 3 comments".
        if (answer.replyCount != 0) {
            holder.viewComment.visibility = View.VISIBLE
            holder.viewComment.text = "View ${answer.replyCount} comments"
        } else {
            holder.viewComment.visibility = View.GONE
        }

        holder.viewComment.setOnClickListener {
            // Hides this row's comment area before asking the listener to open the replies.
            holder.commentLayout.visibility = View.GONE
            listener.onClickViewComment(answer)
        }

        holder.numberOfLikes.text = answer.likeCount
        // Both cases use the same icon: liked comments show it untinted and others tinted gray.
        // context!! throws for an unliked comment if the adapter was given a null context.
        if (answer.isCommentUserLike){
            holder.likeComment.setImageResource(R.drawable.ic_like)
            holder.likeComment.clearColorFilter()
        }else{
            holder.likeComment.setImageResource(R.drawable.ic_like)
            holder.likeComment.setColorFilter(
                ContextCompat.getColor(
                    context!!,
                    R.color.gray
                )
            )
        }
        holder.likeComment.setOnClickListener {
            // Only reports the id; the icon and count change only when the row is bound again.
            listener.onClickLike(answer.commentId)
        }

        holder.btnReply.setOnClickListener {
            // Empty text shows a toast and keeps the box open. Otherwise the text and comment id
            // go to the listener and the box closes, while the typed text stays in the field.
            if(holder.etReplyToComment.text.isNullOrEmpty()){
                Toast.makeText(context, "Please write your comment", Toast.LENGTH_SHORT).show()
            }
            else{
                listener.onClickReply(holder.etReplyToComment.text.toString(), answer.commentId)
                holder.layoutWriteComment.visibility = View.GONE
                isLayoutVisible = false
            }

        }
    }

    /**
     * Implemented by the host; every row action ends here, with commentId taken from the bound
     * ForumComment.
     */
    interface IOnClickListener {
        fun onClickReply(answer: String, commentId: Int)
        fun onClickViewComment(item: ForumComment)
        fun onClickLike(commentId: Int)
    }
}
