package com.k12.postman.model

import com.google.gson.annotations.SerializedName

/**
 *
 * Classname: GradeBook.
 *
 * Description: This class is used to obtain the useful information of a Grade.
 *
 */
data class GradeBook(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("grade")
    val grade: String? = null,
    var selected: Boolean = false
)
