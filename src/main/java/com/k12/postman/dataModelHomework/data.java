/*
 * Top-level homework response that Gson reads from JSON: a success flag and message, the online
 * class id, one homework object and a list of submission_data entries. The getters and setters
 * expose each field unchanged.
 */
package com.k12.postman.dataModelHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class data implements Serializable {
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boxed Long, so an absent online_class key leaves null rather than 0.
     */
    @SerializedName("online_class")
    @Expose
    private Long online_class;
    /**
     * The type is this package's homework class, written with its full name, and the field has the
     * same name as the class.
     */
    @SerializedName("homework")
    @Expose
    private com.k12.postman.dataModelHomework.homework homework;
    /**
     * Starts as null, so code that reads submissions must handle null for a missing key as well as
     * an empty list.
     */
    @SerializedName("submission_data")
    @Expose
    private List<submission_data> submission_data = null;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Long getOnline_class() {
        return online_class;
    }

    public void setOnline_class(Long online_class) {
        this.online_class = online_class;
    }

    public com.k12.postman.dataModelHomework.homework getHomework() {
        return homework;
    }

    public void setHomework(com.k12.postman.dataModelHomework.homework homework) {
        this.homework = homework;
    }

    public List<submission_data> getSubmission_data() {
        return submission_data;
    }

    public void setSubmission_data(List<submission_data> submission_data) {
        this.submission_data = submission_data;
    }

}
