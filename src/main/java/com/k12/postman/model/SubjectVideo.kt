/*
 * Holds one subject record with mixed snake_case and camelCase properties; four properties are
 * typed Any, so they have no fixed type.
 */
package com.k12.postman.model

data class SubjectVideo(
    val course_given_id: Any,
    val createdAt: String,
    val id: Int,
    val is_delete: Boolean,
    val is_language: Boolean,
    val is_optional: Boolean,
    val subject_description: Any,
    val subject_given_id: Any,
    val subject_name: String,
    val subject_type: Any,
    val updatedAt: String
)
