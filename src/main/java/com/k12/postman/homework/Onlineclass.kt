/*
 * Holds one online class record as immutable values, with no logic beyond the equals, hashCode,
 * toString and copy that a Kotlin data class derives from every constructor property.
 */
package com.k12.postman.homework

/**
 * The list properties are the only non-nullable ones, so callers must pass them even when empty;
 * every other value may be null, times and durations stay unparsed strings, and fields typed Any?
 * get no type checks.
 */
data class Onlineclass(
    val acad_branch_mapping: List<Int>,
    val acad_section_mapping: List<Int>,
    val acad_session_branch: List<Int>,
    val acceptance_within: String?,
    val allowed_buffer_time: String?,
    val applicable_to_grade: List<Any>,
    val applicable_to_role: List<Int>,
    val asset_class: Any?,
    val attendee_limit: String?,
    val created_at: String?,
    val created_by: Int?,
    val delete_at: String?,
    val deleted_by: Any?,
    val description: String?,
    val doubt_class: Boolean?,
    val duration: String?,
    val end_time: String?,
    val groups: List<Any>,
    val guest_students_attendee_count: Any?,
    val id: Int?,
    val is_assigned_to_all: Boolean?,
    val is_assigned_to_parent: Boolean?,
    val is_delete: Boolean?,
    val is_optional: Boolean?,
    val join_limit: String?,
    val meeting_class: Any?,
    val presenter_list: String?,
    val quiz_meta_data: Any?,
    val quiz_question_paper: Any?,
    val remarks: Any?,
    val required_acceptance: Boolean?,
    val start_time: String?,
    val subject: Int?,
    val title: String?,
    val tutor_list: String?,
    val updated_at: String?,
    val updated_by: Int?
)
