/*
 * Models an online-class enrollment as Gson reads it from JSON: the top-level record links a
 * student to a Zoom meeting, and the meeting carries the scheduled class, its subject and a
 * presenter. Every property is mutable, nullable and has a default, so Kotlin generates a no-arg
 * constructor that Gson can use, and keys missing from the JSON keep those defaults instead of
 * becoming null. Times, durations and limits stay as strings, and nothing here parses them.
 */
package com.k12.postman.onlineclass

import com.google.gson.annotations.SerializedName

/**
 * The zoomMeeting default is a ZoomMeeting whose class details are already built, so
 * zoomMeeting?.onlineClass?.subject reaches empty objects rather than null when the key is absent.
 * That changes only when the JSON sends an explicit null.
 */
data class OnlineClass(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("is_accepted")
    var isAccepted: Boolean? = null,
    @SerializedName("is_attended")
    var isAttended: Boolean? = null,
    @SerializedName("student")
    var student: Int? = null,
    @SerializedName("zoom_meeting")
    var zoomMeeting: ZoomMeeting? = ZoomMeeting(onlineClass = ZoomMeeting.OnlineClass())
) {
    /**
     * Inside this class the name OnlineClass resolves to the nested ZoomMeeting.OnlineClass, not
     * the outer record. So the onlineClass default builds a schedule object whose untyped
     * presenterList is seeded with a Presenter.
     */
    data class ZoomMeeting(
        @SerializedName("created_at")
        var createdAt: String? = null,
        @SerializedName("created_by")
        var createdBy: Int? = null,
        @SerializedName("id")
        var id: Int? = null,
        @SerializedName("is_accepted")
        var isAccepted: Boolean? = null,
        @SerializedName("is_canceled")
        var isCanceled: Boolean? = null,
        @SerializedName("join_url")
        var joinUrl: String? = null,
        @SerializedName("online_class")
        var onlineClass: OnlineClass? = OnlineClass(presenterList = Presenter()),
        @SerializedName("presenter")
        var presenter: Presenter? = Presenter(),
        @SerializedName("presenter_url")
        var presenterUrl: String? = null,
        @SerializedName("tutor")
        var tutor: Int? = null,
        @SerializedName("updated_at")
        var updatedAt: String? = null,
        @SerializedName("updated_by")
        var updatedBy: Int? = null,
        @SerializedName("uuid")
        var uuid: String? = null
    ) {
        /**
         * presenterList and tutorList are typed Any?, so Gson fills them with whatever generic
         * structure the JSON holds (maps, lists, strings or numbers) rather than Presenter
         * objects, and callers must check the runtime type. The seeded Presenter survives only
         * when the key is absent. is_cancelled here and is_canceled on ZoomMeeting are mapped as
         * separate flags.
         */
        data class OnlineClass(
            @SerializedName("acceptance_within")
            var acceptanceWithin: String? = null,
            @SerializedName("allowed_buffer_time")
            var allowedBufferTime: String? = null,
            @SerializedName("asset_class")
            var assetClass: Boolean? = null,
            @SerializedName("attendee_limit")
            var attendeeLimit: String? = null,
            @SerializedName("created_at")
            var createdAt: String? = null,
            @SerializedName("created_by")
            var createdBy: Int? = null,
            @SerializedName("doubt_class")
            var doubtClass: Boolean? = null,
            @SerializedName("duration")
            var duration: String? = null,
            @SerializedName("end_time")
            var endTime: String? = null,
            @SerializedName("id")
            var id: Int? = null,
            @SerializedName("is_delete")
            var isDelete: Boolean? = null,
            @SerializedName("join_time")
            var joinTime: String? = null,
            @SerializedName("meeting_class")
            var meetingClass: Boolean? = null,
            @SerializedName("presenter_list")
            var presenterList: Any? = null,
            @SerializedName("required_acceptance")
            var requiredAcceptance: Boolean? = null,
            @SerializedName("start_time")
            var startTime: String? = null,
            @SerializedName("subject")
            var subject: Subject? = Subject(),
            @SerializedName("title")
            var title: String? = null,
            @SerializedName("tutor_list")
            var tutorList: Any? = null,
            @SerializedName("updated_at")
            var updatedAt: String? = null,
            @SerializedName("updated_by")
            var updatedBy: Int? = null,
            @SerializedName("is_cancelled")
            var isCancelled: Boolean? = null,
            @SerializedName("join_limit")
            var joinLimit: String? = null,
            @SerializedName("is_optional")
            var isOptional: Boolean? = null,
            @SerializedName("is_assigned_to_parent")
            var isAssignedToParent: Boolean? = null,
            @SerializedName("description")
            var description: String? = null
        ) {
            // Only subject_name is mapped, so Gson ignores any other keys in the subject object.
            data class Subject(
                @SerializedName("subject_name")
                var subjectName: String? = null
            )
        }

        /**
         * Only the email is kept. The same class is also the default for presenter and for
         * presenterList.
         */
        data class Presenter(
            @SerializedName("email")
            var email: String? = null
        )
    }
}
