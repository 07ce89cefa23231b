/*
 * Holds one record tying together the integer values acad_session, branch and grade, filled by
 * Gson from the JSON keys named in each SerializedName; audit times stay unparsed strings and the
 * added, updated and deleted by fields are typed Any, so their JSON shape is left open.
 */
package com.k12.postman.certificates

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serializable lets an instance travel through Java serialization, for example inside a Bundle.
 */
data class BranchGradeAcadSessionDetails(
    @field:SerializedName("id")
    var branchGradeAcadSessionId: Int,

    @field:SerializedName("added_time")
    var addedTime: String,

    @field:SerializedName("updated_time")
    var updatedTime: String,

    @field:SerializedName("deleted_time")
    var deletedTime: String,

    @field:SerializedName("createdAt")
    var createdAt: String,

    @field:SerializedName("updatedAt")
    var updatedAt: String,

    @field:SerializedName("is_delete")
    var isDelete: Boolean,

    @field:SerializedName("added_by")
    var addedBy: Any,

    @field:SerializedName("updated_by")
    var updatedBy: Any,

    @field:SerializedName("deleted_by")
    var deletedBy: Any,

    @field:SerializedName("acad_session")
    var acadSession: Int,

    @field:SerializedName("branch")
    var branch: Int,

    @field:SerializedName("grade")
    var grade: Int
) : Serializable
