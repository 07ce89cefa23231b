/*
 * Gson maps subject_id into a boxed Integer, so an absent id stays null, and maps subject_name
 * into text. @Expose marks both for a Gson that skips unmarked fields.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subject of a student's login details. Callers read it back through Gson's JSON form, by
 * the keys "subject_id" and "subject_name".
 */
public class subjects {

    @Expose
    @SerializedName("subject_id")
    private Integer subjectId;
    @Expose
    @SerializedName("subject_name")
    private String subjectName;

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
