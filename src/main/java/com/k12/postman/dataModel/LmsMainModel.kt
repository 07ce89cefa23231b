/*
 * Holds one video entry with its chapter and uploader nested as objects. Every field is nullable,
 * so a missing key leaves null.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class LmsMainModel : Serializable {
    @SerializedName("chapter")
    var chapter: LmsChapter? = null
    /**
     * Typed Any?, so Gson stores whatever JSON shape arrives: map, list, string, number, boolean
     * or null.
     */
    @SerializedName("deleted_by")
    var deletedBy: Any? = null
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("is_delete")
    var isDelete: Boolean? = null
    @SerializedName("is_video_of_day")
    var isVideoOfDay: Boolean? = null
    @SerializedName("uploaded_by")
    var uploadedBy: Lms_Uploadedby? = null
    @SerializedName("uploaded_datetime")
    var uploadedDatetime: String? = null
    @SerializedName("video")
    var video: String? = null
    @SerializedName("video_description")
    var videoDescription: String? = null
    @SerializedName("video_title")
    var videoTitle: String? = null
}
