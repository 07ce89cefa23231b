/*
 * Immutable chapter record holding its name, id, flags and the related grade and subject objects.
 */
package com.k12.postman.model

data class Chapter(
    val chapter_name: String,
    val grade: GradeX,
    val id: Int,
    val is_academic: Boolean,
    val is_delete: Boolean,
    val is_hidden: Boolean,
    val subject: SubjectVideo
)
