/*
 * Holds a grievance sub type that nests its full parent GrievanceType rather than an id.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class GrievanceSubType(
    @SerializedName("id")
    val id: Int,
    @SerializedName("sub_type_name")
    val sub_type_name: String,
    @SerializedName("type")
    val type: GrievanceType
)
