/*
 * Wraps the single file id key nested inside a submission's metadata object.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeworkSubmissionMetaData(
    @SerializedName("online_class_homework_file_id")
    var onlineClassHomeworkFileId: String
) : Serializable
