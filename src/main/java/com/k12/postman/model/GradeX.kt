/*
 * Holds one grade record whose category is referenced by numeric id.
 */
package com.k12.postman.model

data class GradeX(
    val createdAt: String,
    val grade: String,
    val grade_category: Int,
    val id: Int,
    val is_delete: Boolean,
    val order_num: Int,
    val updatedAt: String
)
