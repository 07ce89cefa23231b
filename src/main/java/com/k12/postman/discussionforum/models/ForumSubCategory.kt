/*
 * Maps a subcategory's JSON, binding id to subCategoryId and title to subCategorytitle, with
 * category_fk holding an integer id.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class ForumSubCategory(
    @SerializedName("id") val subCategoryId: Int,
    @SerializedName("title") val subCategorytitle: String,
    @SerializedName("is_delete") val isDelete: Boolean,
    @SerializedName("category_fk") val categoryFk: Int
)
