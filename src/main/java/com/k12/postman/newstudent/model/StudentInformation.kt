/*
 * Pairs a Parent and a Student from one JSON object; either may be null.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class StudentInformation(
        @SerializedName("parent")
        val parent: Parent? = null,

        @SerializedName("student")
    val student: Student? = null
)
