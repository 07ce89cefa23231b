/*
 * Holds a feedback entry read by Gson, with each reply parsed into a FeedbackReplies object from
 * the nested array.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class FeedbackModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_date")
    val created_date: String,
    @SerializedName("replies")
    val replies: ArrayList<FeedbackReplies>
)
