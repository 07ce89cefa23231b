/*
 * Holds one item of a homework submission as decoded from JSON by Gson, with each property bound
 * to its snake_case key.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some property names differ from their keys, such as homeworkSubmission for homework. Java
 * serialization also needs the nested metadata type to be Serializable, which it is.
 */
data class HomeworkSubmissionDetail(
    @SerializedName("id")
    var homeworkSubmissionDetailId : Long,

    @SerializedName("submission_type")
    var submissionType : String,

    @SerializedName("submission")
    var submission : String,

    @SerializedName("sequence")
    var sequence : Int,

    @SerializedName("corrected")
    var isCorrected : Boolean,

    @SerializedName("is_delete")
    var isDelete : Boolean,

    @SerializedName("homework_submission_meta_data")
    var homeworkSubmissionMetaData: HomeworkSubmissionMetaData,

    @SerializedName("homework")
    var homeworkSubmission : Long,

    @SerializedName("review")
    var review : String

) : Serializable
