/*
 * Gson builds each grievance from its JSON object, and every @SerializedName names the key for its
 * field. Nested objects become GrievanceType, UploadBy and GrievanceStudent, and the three arrays
 * become lists. The getters return the stored lists themselves, so a caller that changes one
 * changes the grievance.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.k12.postman.FeedbackQuerriesNewUI.Models.msg_media;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one grievance (query) with its media, sub-types, replies and the student who
 * raised it. The lists start empty, so a missing key reads as no entries.
 */
public class GrievanceListitem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Kept as the text the server sends; nothing here parses it into a time.
     */
    @SerializedName("uploaded_time")
    @Expose
    private String uploadTime;
    @SerializedName("uploaded_by")
    @Expose
    private UploadBy uploadBy;
    @SerializedName("grievance_type")
    @Expose
    private GrievanceType grievanceType;
    /**
     * Gson keeps this empty list when the key is absent, but an explicit JSON null replaces it
     * with null; the same holds for the two lists below.
     */
    @SerializedName("grievance_sub_type")
    @Expose
    private List<GrievanceSubType> grievanceSubType = new ArrayList<>();
    @SerializedName("msg_media")
    @Expose
    private List<msg_media> messageMedia = new ArrayList<>();
    @SerializedName("replies")
    @Expose
    private List<GrievanceReplies> replies = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUploadTime() {
        return uploadTime;
    }

    public UploadBy getUploadBy() {
        return uploadBy;
    }

    public GrievanceType getGrievanceType() {
        return grievanceType;
    }

    public List<GrievanceSubType> getGrievanceSubType() {
        return grievanceSubType;
    }

    public List<msg_media> getMessageMedia() {
        return messageMedia;
    }

    public List<GrievanceReplies> getReplies() {
        return replies;
    }

    /**
     * "uploaded_by": the user who raised the grievance, with the student's record.
     */
    public static class UploadBy {

        /**
         * Only the "student" key of uploaded_by is read. UploadBy is static, so Gson can create it
         * without an enclosing grievance.
         */
        @SerializedName("student")
        @Expose
        private GrievanceStudent student;

        public GrievanceStudent getStudent() {
            return student;
        }
    }
}
