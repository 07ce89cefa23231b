/*
 * Holds one calendar event decoded by Gson from a JSON object, with each property bound to its
 * snake_case key through @SerializedName. Start, end and audit times stay as raw strings and are
 * parsed only when displayed.
 */
package com.k12.postman.calender

import com.google.gson.annotations.SerializedName

/**
 * The three properties typed Any take whatever value Gson builds for that key, such as a number,
 * string, map or list.
 */
data class CalendarEvent (
    @SerializedName("id")
    val eventId: Long,
    @SerializedName("start")
    val startDate: String,
    @SerializedName("end")
    val endDate: String,
    @SerializedName("title")
    val eventTitle: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("created_on")
    val createdOn: String,
    @SerializedName("updated_on")
    val updatedOn: String,
    @SerializedName("end_recurring_period")
    val endRecurringPeriod: Any,
    @SerializedName("color_event")
    val colorEvent: String,
    @SerializedName("is_off")
    val isOff: Boolean,
    @SerializedName("event_list_id")
    val eventListId: Any,
    @SerializedName("is_activity")
    val isActivity: Boolean,
    @SerializedName("is_delete")
    val isDelete: Boolean,
    @SerializedName("creator")
    val creator: Long,
    @SerializedName("rule")
    val rule: Any,
    @SerializedName("calendar")
    val calendar: Long
)
