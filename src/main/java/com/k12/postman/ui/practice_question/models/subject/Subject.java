/*
 * Represents one subject entry read from JSON. It carries a numeric id, a name and description,
 * text ids for the subject and the course, optional and language flags, raw created and updated
 * timestamps, a delete flag and a type string. Every field is public and bound by @SerializedName
 * to its key, with getters and setters alongside.
 */
package com.k12.postman.ui.practice_question.models.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {
    @Expose
    @SerializedName("id")
    public Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Expose
    @SerializedName("subject_name")
    public String subjectName;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @Expose
    @SerializedName("subject_description")
    public String subjectDescription;

    public String getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(String subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    /**
     * The subject and course ids are Strings while id is an Integer; Gson can read a JSON number
     * into a String field but fails reading non-numeric text into an Integer one.
     */
    @Expose
    @SerializedName("subject_given_id")
    public String subjectGivenId;

    public String getSubjectGivenId() {
        return subjectGivenId;
    }

    public void setSubjectGivenId(String subjectGivenId) {
        this.subjectGivenId = subjectGivenId;
    }

    @Expose
    @SerializedName("course_given_id")
    public String courseGivenId;

    public String getCourseGivenId() {
        return courseGivenId;
    }

    public void setCourseGivenId(String courseGivenId) {
        this.courseGivenId = courseGivenId;
    }

    /**
     * This is a Boolean wrapper read through getOptional; a missing is_optional key leaves it
     * null, and unboxing that in a condition throws NullPointerException.
     */
    @Expose
    @SerializedName("is_optional")
    public Boolean isOptional;

    public Boolean getOptional() {
        return isOptional;
    }

    public void setOptional(Boolean optional) {
        isOptional = optional;
    }

    /**
     * It is read through getLanguage, which drops the "is" prefix in the same way as getOptional.
     */
    @Expose
    @SerializedName("is_language")
    public Boolean isLanguage;

    public Boolean getLanguage() {
        return isLanguage;
    }

    public void setLanguage(Boolean language) {
        isLanguage = language;
    }

    /**
     * The createdAt and updatedAt timestamps are kept exactly as the JSON sends them, with no
     * parsing to dates.
     */
    @Expose
    @SerializedName("createdAt")
    public String createdAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Expose
    @SerializedName("updatedAt")
    public String updatedAt;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * getDelete and setDelete reach isDelete, the same pattern as the other flags.
     */
    @Expose
    @SerializedName("is_delete")
    public Boolean isDelete;

    public Boolean getDelete() {
        return isDelete;
    }

    public void setDelete(Boolean delete) {
        isDelete = delete;
    }

    @Expose
    @SerializedName("subject_type")
    public String subjectType;

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * The parameters come in declaration order and are copied unchanged, so any argument left null
     * stays null in the object.
     */
    public Subject(Integer id, String subjectName, String subjectDescription, String subjectGivenId, String courseGivenId, Boolean isOptional, Boolean isLanguage, String createdAt, String updatedAt, Boolean isDelete, String subjectType) {
        this.id = id;
        this.subjectName = subjectName;
        this.subjectDescription = subjectDescription;
        this.subjectGivenId = subjectGivenId;
        this.courseGivenId = courseGivenId;
        this.isOptional = isOptional;
        this.isLanguage = isLanguage;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.isDelete = isDelete;
        this.subjectType = subjectType;
    }
}
