/*
 * Holds one video entry with its chapter, grade and uploader, the upload time, the video string,
 * title and description, plus delete and video-of-day flags.
 */
package com.k12.postman.model

import com.k12.postman.dataModel.Lms_Uploadedby as UploadedByX

data class LmsVideoData(
    val chapter: Chapter,
    val deleted_by: Any,
    val grade: GradeXX,
    val id: Int,
    val is_delete: Boolean,
    val is_video_of_day: Boolean,
    val role: List<Any>,
    val uploaded_by: UploadedByX,
    val uploaded_datetime: String,
    val video: String,
    val video_description: String,
    val video_title: String
)
