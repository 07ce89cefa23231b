/*
 * Gson-mapped record of one homework correction, its corrector, and the submission id it belongs
 * to.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because review is typed Any, Gson fills it with whatever JSON value that key holds.
 */
data class HomeworkCorrectionDetail (
    @SerializedName("id")
    var homeworkCorrectionId: Long,
    @SerializedName("corrected_by")
    var homeworkCorrectedBy:HomeworkCorrectcedBy,
    @SerializedName("review")
    var review: Any,
    @SerializedName("corrected_submission")
    var correctedHomeworkSubmission:String,
    @SerializedName("is_delete")
    var isDelete: Boolean,
    @SerializedName("uploaded_time")
    var uploadedTime:String,
    @SerializedName("homework_submission")
    var homeworkSubmission:Long
): Serializable
