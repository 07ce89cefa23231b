/*
 * Holds one timetable event as Gson reads it, with each property filled from the JSON key named in
 * its SerializedName. TimeTableAdapter uses only start, end and title. It splits the start and end
 * text at "T", and it reads a title as JSON only when the title contains a brace.
 */
package com.k12.postman.timetable

import com.google.gson.annotations.SerializedName

data class TimeTableData(
    @SerializedName("id")
    var id: Long,
    @SerializedName("start")
    var startTime: String,
    @SerializedName("end")
    var endTime: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("created_on")
    var createdOn: String,
    @SerializedName("updated_on")
    var updatedOn: String,
    @SerializedName("end_recurring_period")
    var endRecurringPeriod: Any,
    @SerializedName("color_event")
    var colorEvent: String,
    @SerializedName("is_off")
    var isOff: Boolean,
    @SerializedName("event_list_id")
    var eventListId: Long,
    @SerializedName("is_activity")
    var isActivity: Boolean,
    @SerializedName("is_delete")
    var isDelete: Boolean,
    @SerializedName("creator")
    var creator: Any,
    @SerializedName("rule")
    var rule: Int,
    @SerializedName("calendar")
    var calendar: Int
)
