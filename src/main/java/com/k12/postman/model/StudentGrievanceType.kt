/*
 * Holds one grievance type, which Gson fills from the JSON keys id, type_name and
 * servicesubtype_set under renamed properties.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class StudentGrievanceType(
    @SerializedName("id")
    var typeId: Int,
    @SerializedName("servicesubtype_set")
    var serviceSubType: ArrayList<StudentGrievanceSubType>,
    @SerializedName("type_name")
    var typeName: String
)
