/*
 * Holds one online class record as immutable values, with its subject nested as a Subject. Nothing
 * is parsed or checked, so times, durations and limits stay as the given strings.
 */
package com.k12.postman.guestOnlineClass

/**
 * Fields typed Any accept any non-null value, so readers must cast them.
 */
data class OnlineClass(
    val acceptance_within: String,
    val allowed_buffer_time: String,
    val asset_class: Any,
    val attendee_limit: String,
    val created_at: String,
    val created_by_label: String,
    val delete_at: String,
    val deleted_by: Any,
    val doubt_class: Boolean,
    val duration: String,
    val end_time: String,
    val id: Int,
    val is_delete: Boolean,
    val join_limit: Any,
    val join_time: String,
    val meeting_class: Any,
    val presenter_list: String,
    val remarks: Any,
    val required_acceptance: Boolean,
    val start_time: String,
    val subject: Subject,
    val title: String,
    val tutor_list: String,
    val updated_at: String
)
