/*
 * Gson model of the branch, grade and section linked to a forum post.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

/**
 * grade and section are typed Any, so callers must check their runtime type.
 */
data class PostRelatedData(
        @SerializedName("branch")
        val branch: String,
        @SerializedName("grade")
        val grade: Any,
        @SerializedName("section")
        val section: Any
)
