/*
 * Holds a grievance type id with an optional, nullable type_name.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class GrievanceType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("type_name")
    val type_name: String? = null
)
