/*
 * Holds one reply on a grievance; each SerializedName key matches its property name exactly.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class GrievanceReplies(
    @SerializedName("message")
    val message: String,
    @SerializedName("uploaded_by")
    val uploaded_by: String,
    @SerializedName("uploaded_time")
    val uploaded_time: String
)
