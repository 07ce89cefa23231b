/*
 * Holds one guest online-class record as an immutable value, nesting an OnlineClass and a
 * Presenter.
 */
package com.k12.postman.guestOnlineClass

/**
 * Equality and copy cover all eighteen properties; is_accepted alone may be null, and the two Any
 * fields stay untyped.
 */
data class GuestOnlineClass(
    val created_at: String,
    val created_by: Int,
    val files_downloaded_status: Boolean,
    val id: Int,
    val is_accepted: Boolean?,
    val is_canceled: Boolean,
    val is_restricted: Any,
    val is_taken: Boolean,
    val join_url: String,
    val meeting_id: String,
    val online_class: OnlineClass,
    val presenter: Presenter,
    val presenter_url: String,
    val tutor_email: String,
    val updated_at: String,
    val uuid: String,
    val zoom_meeting_details: Any,
    val zoom_online_class_type: String
)
