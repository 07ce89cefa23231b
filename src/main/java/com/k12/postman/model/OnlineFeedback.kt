/*
 * Data holder that Gson fills from JSON, mapping each snake_case key through @SerializedName to a
 * differently named property, such as feedback_submitted to isFeedbackSubmitted.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class OnlineFeedback(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("is_attended")
    var isAttended: Boolean,
    @SerializedName("zoom_meeting_id")
    var zoomMeetingId: Int,
    @SerializedName("online_class_id")
    var onlineClassId: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("start_time")
    var startTime: String,
    @SerializedName("subject")
    var subject: String,
    @SerializedName("feedback_submitted")
    var isFeedbackSubmitted: Boolean
)
