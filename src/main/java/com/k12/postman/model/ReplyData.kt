/*
 * Holds one grievance message with its type, sub-types and uploader; media and replies are untyped
 * List<Any> values.
 */
package com.k12.postman.model

data class ReplyData(
    val grievance_sub_type: List<GrievanceSubType>,
    val grievance_type: GrievanceType,
    val id: Int,
    val message: String,
    val msg_media: List<Any>,
    val replies: List<Any>,
    val title: String,
    val uploaded_by: UploadedBy,
    val uploaded_time: String
)
