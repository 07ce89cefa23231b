/*
 * Holds one grade category record; timestamps stay as plain strings.
 */
package com.k12.postman.model

data class GradeCategory(
    val createdAt: String,
    val grade_category: String,
    val id: Int,
    val is_delete: Boolean,
    val updatedAt: String
)
