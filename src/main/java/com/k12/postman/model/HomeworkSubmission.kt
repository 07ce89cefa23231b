/*
 * Groups a HomeworkDetail with its list of correction entries and a subject string, read from the
 * homework_details, homework_submission_correction_details and subject keys.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

data class HomeworkSubmission(
    @SerializedName("homework_details")
    var homeworkDetail: HomeworkDetail,
    @SerializedName("homework_submission_correction_details")
    var homeworkSubmissionCorrectionDetail: ArrayList<HomeworkSubmissionCorrectionDetail>,
    @SerializedName("subject")
    var subject: String
) : Serializable {

}
