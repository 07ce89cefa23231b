/*
 * Holds one section record read from JSON by Gson, with each property bound to its JSON key by
 * SerializedName, and is Serializable so it can be passed through Java serialization.
 */
package com.k12.postman.certificates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All twelve properties are required constructor parameters, so Kotlin callers must supply each
 * one. The three by-fields are typed Any, so they accept any JSON value shape.
 */
data class AcadSectionDetails(
    @SerializedName("id")
    var acadSectionId: Int,
    @SerializedName("added_time")
    var addedTime: String,
    @SerializedName("updated_time")
    var updatedTime: String,
    @SerializedName("deleted_time")
    var deletedTime: String,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("updatedAt")
    var updatedAt: String,
    @SerializedName("is_delete")
    var isDelete: Boolean,
    @SerializedName("added_by")
    var addedBy: Any,
    @SerializedName("updated_by")
    var updatedBy: Any,
    @SerializedName("deleted_by")
    var deletedBy: Any,
    @SerializedName("section")
    var section: Int,
    @SerializedName("branch_grade_acad_session_mapping")
    var branchGradeAcadSessionMapping: Int
) : Serializable
