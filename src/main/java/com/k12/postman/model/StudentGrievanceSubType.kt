/*
 * Gson maps the JSON keys id, sub_type_name and type onto differently named properties.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class StudentGrievanceSubType (
    @SerializedName("id")
    var subTypeId: Int,
    @SerializedName("sub_type_name")
    var subTypename: String,
    @SerializedName("type")
    var typeId: Int
)
