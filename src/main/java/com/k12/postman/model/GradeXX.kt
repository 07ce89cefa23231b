/*
 * Like GradeX, but embeds the whole GradeCategory object instead of its id.
 */
package com.k12.postman.model

data class GradeXX(
    val createdAt: String,
    val grade: String,
    val grade_category: GradeCategory,
    val id: Int,
    val is_delete: Boolean,
    val order_num: Int,
    val updatedAt: String
)
