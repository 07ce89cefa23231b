/*
 * Carries a student's id, name, erp, gr_number, admission date text and grade, with each field
 * mapped by Gson from its snake_case key and left null when the key is absent.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class Student(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("erp")
    val erp: Long? = null,
    @SerializedName("gr_number")
    val gr_number: String? = null,
    @SerializedName("admission_date")
    val admission_date: String? = null,
    @SerializedName("grade")
    val grade: Int? = null,
)
