/*
 * Gson model of a third-level forum category that maps snake_case JSON keys onto Kotlin properties
 * and links the category to its parent levels by id.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

/**
 * categoryFk and subCategoryFk hold plain parent ids, not nested objects.
 */
data class ForumSubSubCategory(@SerializedName("id")
                               val subSubCategoryId: Int,
                               @SerializedName("title")
                               val subSubCategorytitle: String,
                               @SerializedName("is_delete")
                               val isDelete: Boolean,
                               @SerializedName("category_fk")
                               val categoryFk: Int,
                               @SerializedName("sub_category_fk")
                               val subCategoryFk: Int)
