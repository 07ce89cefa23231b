/*
 * Holds one homework record as Gson reads it from JSON. Each @SerializedName gives the JSON key,
 * so a Kotlin property name such as homeworkDetailId can differ from its key, id.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Java serialization of an instance also needs TeacherReport, HomeworkCorrectcedBy and
 * OnlineClassHomework to be Serializable.
 */
data class HomeworkDetail(
    @SerializedName("id")
    var homeworkDetailId: Long,
    @SerializedName("teacher_report")
    var teacherReport: TeacherReport,
    @SerializedName("corrected_by")
    var correctedBy:HomeworkCorrectcedBy,
    @SerializedName("onlineclass")
    var onlineclass: OnlineClassHomework,
    @SerializedName("submitted_at")
    var submittedAt: String,
    @SerializedName("edited_at")
    var editedAt: String,
    @SerializedName("corrected_at")
    var correctedAt: String,
    @SerializedName("is_delete")
    var isDelete: Boolean,
    @SerializedName("corrected")
    var corrected: Boolean,
    @SerializedName("over_all_review")
    var overAllReview: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("submitted_by")
    var submittedBy: Long
) : Serializable {

}
