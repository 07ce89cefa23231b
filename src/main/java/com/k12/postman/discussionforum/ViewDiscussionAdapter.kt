/*
 * Shows a list of forum posts as rows with a category breadcrumb, author, post age, title, and
 * like, answer and award counts, and passes taps back to an IOnClickLike listener.
 * onCreateViewHolder inflates adapter_view_discussion, the holder looks up each child view once,
 * and onBindViewHolder fills those views from posts[position] and attaches click handlers. The
 * adapter holds the post list and the listener. It never edits a post, so liking, awarding,
 * opening a post and opening its answers are all handled by the listener.
 */
package com.k12.postman.discussionforum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.k12.postman.R
import com.k12.postman.discussionforum.models.ForumPost

/**
 * posts is only read by index and size here, so getItemCount and onBindViewHolder always see the
 * same list the caller passed in.
 */
class ViewDiscussionAdapter(
    private val context: Context?,
    private val posts: ArrayList<ForumPost>,
    private var listener: IOnClickLike,

    ) :
    RecyclerView.Adapter<ViewDiscussionAdapter.ViewDiscussionViewHolder>() {

    private var colorList = ArrayList<String>()

    init {
        colorList.add("#DDEF96")
        colorList.add("FEE4D4")
    }

    /**
     * Looks up every row view once per inflated layout, so binding only assigns text, images and
     * visibility.
     */
    class ViewDiscussionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val categoryTitle: TextView = itemView.findViewById(R.id.tv_category_title)
        val subCategoryTitle: TextView = itemView.findViewById(R.id.tv_sub_category_title)
        val subSubCategoryTitle: TextView =
            itemView.findViewById(R.id.tv_sub_sub_category_title)
        val userName: TextView = itemView.findViewById(R.id.tv_user_name)
        val postDate: TextView = itemView.findViewById(R.id.tv_post_date)
        val postTitle: TextView = itemView.findViewById(R.id.tv_post_title)
        val textLikeCount: TextView = itemView.findViewById(R.id.tv_like_count)
        val textAnswerCount: TextView = itemView.findViewById(R.id.tv_number_of_answer)
        val textAwardCount: TextView = itemView.findViewById(R.id.tv_number_of_award)
        val lineView: View = itemView.findViewById(R.id.view_two)
        val lineViewOne: View = itemView.findViewById(R.id.view_one)
        val likeButton: ImageView = itemView.findViewById(R.id.iv_like)
        val imageAnswer: ImageView = itemView.findViewById(R.id.iv_answer)
        val viewPost: TextView = itemView.findViewById(R.id.tv_view_post)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewDiscussionViewHolder {

        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_view_discussion, parent, false)
        return ViewDiscussionViewHolder(view)

    }

    override fun getItemCount(): Int {
        return posts.size

    }

    override fun onBindViewHolder(holder: ViewDiscussionViewHolder, position: Int) {

        // Rows are not recycled, so views hidden or tinted for one post never leak into another
        holder.setIsRecyclable(false)
        val item = posts[position]

        // The category title is written only when it is non-empty. Otherwise the text from the
        // layout stays, and nothing is hidden.
        if (item.category != null) {
            if (!item.category.title.isNullOrEmpty()) {
                holder.categoryTitle.text = item.category.title
            }
        }


        // A missing or blank sub-category hides only the separator lineViewOne. The sub-category
        // TextView stays visible with its layout text.
        if (item.subCategory != null) {
            if (!item.subCategory.subCategorytitle.isNullOrEmpty()) {
                holder.subCategoryTitle.text = item.subCategory.subCategorytitle
            } else {
                holder.lineViewOne.visibility = View.GONE
            }
        } else {
            holder.lineViewOne.visibility = View.GONE
        }

        // Same rule one level down: a missing or blank sub-sub-category hides the separator
        // lineView.
        if (item.subSubCategory != null) {
            if (!item.subSubCategory.subSubCategorytitle.isNullOrEmpty()) {
                holder.subSubCategoryTitle.text = item.subSubCategory.subSubCategorytitle
            } else {
                holder.lineView.visibility = View.GONE
            }
        } else {
            holder.lineView.visibility = View.GONE
        }

        holder.userName.text = item.postUser.firstName
        holder.postDate.text = item.postCreationAgo
        holder.postTitle.text = item.title
        holder.textLikeCount.text = item.likeCount

        // A liked post gets the ic_like drawable. Otherwise the existing icon is tinted gray with
        // a color filter.
        if (item.isUserLike) {
            holder.likeButton.setImageResource(R.drawable.ic_like)
        } else {
            holder.likeButton.setColorFilter(ContextCompat.getColor(context!!, R.color.gray))
        }

        // commentCount is text, so this compares it with the string "0". For example, "0" gives a
        // gray icon and "0 Answers", and "3" gives ic_chat and "3 Answers".
        if (item.commentCount == "0") {
            holder.imageAnswer.setColorFilter(ContextCompat.getColor(context!!, R.color.gray))
            holder.textAnswerCount.text = item.commentCount + " Answers"
        } else {
            holder.imageAnswer.setImageResource(R.drawable.ic_chat)
            holder.textAnswerCount.text = item.commentCount + " Answers"
        }

        // The three medal counts are added as numbers. For example, gold 1, bronze 2 and silver 0
        // show "3 Awards", and all zeros show "Give Award", which is also the tap target for
        // onClickGiveAward.
        val award = item.goldCount + item.bronzeCount + item.silverCount
        if (award != 0) {
            holder.textAwardCount.text = award.toString() + " Awards"
        } else {
            holder.textAwardCount.text = "Give Award"
        }

        // The icon is redrawn from the item's current isUserLike, which this handler does not
        // change. Then the post id is sent to the listener as a string.
        holder.likeButton.setOnClickListener {

            if (item.isUserLike) {
                holder.likeButton.setImageResource(R.drawable.ic_like)
            } else {
                holder.likeButton.setColorFilter(ContextCompat.getColor(context!!, R.color.gray))
            }

            listener.addLikeToPost(item.postId.toString())
        }
        holder.textAwardCount.setOnClickListener {
            listener.onClickGiveAward(item)
        }

        holder.viewPost.setOnClickListener {

            listener.onClickViewPost(item)
        }

        // The answer icon and label are restyled with the same rule used at bind time before the
        // listener is told which post was tapped.
        holder.textAnswerCount.setOnClickListener {

            if (item.commentCount == "0") {
                holder.imageAnswer.setColorFilter(ContextCompat.getColor(context!!, R.color.gray))
                holder.textAnswerCount.text = item.commentCount + " Answers"
            } else {
                holder.imageAnswer.setImageResource(R.drawable.ic_chat)
                holder.textAnswerCount.text = item.commentCount + " Answers"
            }
            listener.onClickAnswers(item)
        }

    }

    /**
     * Callbacks the hosting screen implements. They receive either the tapped ForumPost or its id.
     */
    interface IOnClickLike {
        fun addLikeToPost(postId: String)
        fun onClickGiveAward(item: ForumPost)
        fun onClickViewPost(item: ForumPost)
        fun onClickAnswers(item: ForumPost)

    }

}
