/*
 * Holds one chapter record; each field is nullable and stays null when its JSON key is absent.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable, so it can be written out nested inside an LmsMainModel.
 */
class LmsChapter : Serializable {
    @SerializedName("chapter_name")
    var chapterName: String? = null
    @SerializedName("id")
    var id: Int? = null
    @SerializedName("is_academic")
    var isAcademic: Boolean? = null
    @SerializedName("is_delete")
    var isDelete: Boolean? = null
    @SerializedName("is_hidden")
    var isHidden: Boolean? = null
}
