/*
 * Holds one welcome note entry: a nullable id, the student's name and url, plus erp as a String,
 * unlike Student's Long erp.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class WelcomeNotesModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("student_erp")
    val studentErp: String,
    @SerializedName("student_name")
    val studentName: String,
    @SerializedName("url")
    val url: String,
)
