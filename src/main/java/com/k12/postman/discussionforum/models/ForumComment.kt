/*
 * Gson model of one forum comment with its author, counts and like state;
 * ViewReplyFragment.newInstance reads only commentId from it.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

/**
 * like_count arrives as a String and file as Any, so callers must convert or type-check these
 * values before use.
 */
data class ForumComment(
    @SerializedName("id")
    val commentId: Int,

    @SerializedName("answer")
    val answer: String,

    @SerializedName("post_fk")
    val postFk: Long,

    @SerializedName("comment_user")
    val commentUser: CommentUser,

    @SerializedName("reply_count")
    val replyCount: Int,

    @SerializedName("file")
    val file: Any,

    @SerializedName("like_count")
    val likeCount: String,

    @SerializedName("comment_user_like")
    val isCommentUserLike: Boolean,

    @SerializedName("comment_creation_ago")
    val commentCreationAgo: String,
)
