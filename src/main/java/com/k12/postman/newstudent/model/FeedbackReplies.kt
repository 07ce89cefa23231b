/*
 * Holds one reply in a feedback thread, using the same JSON key names as the parent entry.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class FeedbackReplies(
    @SerializedName("id")
    val id: Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("created_date")
    val created_date: String
)
