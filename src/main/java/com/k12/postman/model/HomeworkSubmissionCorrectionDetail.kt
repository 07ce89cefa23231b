/*
 * Pairs one submission detail with its correction detail; HomeworkSubmission keeps a list of these
 * pairs.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class HomeworkSubmissionCorrectionDetail(
    @SerializedName("homework_submission_details")
    var homeworkSubmissionDetail: HomeworkSubmissionDetail,
    @SerializedName("homework_correction_details")
    var homeworkCorrectionDetail: HomeworkCorrectionDetail
) : Serializable {

}
