/*
 * Gson model of a forum category, mapping the JSON id, title and is_delete flag.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class ForumCategory(
    @SerializedName("id")
    val categoryId: Int,

    @SerializedName("title")
    val title: String,

    @SerializedName("is_delete")
    val isDelete: Boolean,
)
