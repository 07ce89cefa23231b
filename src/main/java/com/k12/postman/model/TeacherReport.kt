/*
 * Pairs a report id with homework text read from the JSON keys id and homework, and is
 * Serializable.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TeacherReport(
    @SerializedName("id")
    var teacherReportId: Long,
    @SerializedName("homework")
    var homework: String
) : Serializable
