/*
 * Describes one subject as Gson reads it from JSON, with a getter and setter for each mapped field
 * and a constructor that fills all of them. Fields whose JSON shape varies are typed Object, so
 * Gson stores whatever it parses there and callers must check the type and cast. Flags are Boolean
 * wrappers and timestamps are raw strings, so nothing is converted or defaulted on the way in.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subject {

    private Integer autoId;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;
    /**
     * With a default Gson, a JSON string lands here as String, a number as Double, an object as a
     * map and an array as a list.
     */
    @SerializedName("subject_description")
    @Expose
    private Object subjectDescription;
    @SerializedName("subject_given_id")
    @Expose
    private Object subjectGivenId;
    @SerializedName("course_given_id")
    @Expose
    private Object courseGivenId;
    /**
     * A missing key leaves these Boolean fields null, so unboxing getIsOptional(), getIsLanguage()
     * or getIsDelete() into a boolean would throw NullPointerException.
     */
    @SerializedName("is_optional")
    @Expose
    private Boolean isOptional;
    @SerializedName("is_language")
    @Expose
    private Boolean isLanguage;
    /**
     * Kept as the text sent by the server; no date parsing happens here, so ordering or comparing
     * them is left to the caller.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("is_delete")
    @Expose
    private Boolean isDelete;
    @SerializedName("subject_type")
    @Expose
    private Object subjectType;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Object getSubjectDescription() {
        return subjectDescription;
    }

    public void setSubjectDescription(Object subjectDescription) {
        this.subjectDescription = subjectDescription;
    }

    public Object getSubjectGivenId() {
        return subjectGivenId;
    }

    public void setSubjectGivenId(Object subjectGivenId) {
        this.subjectGivenId = subjectGivenId;
    }

    public Object getCourseGivenId() {
        return courseGivenId;
    }

    public void setCourseGivenId(Object courseGivenId) {
        this.courseGivenId = courseGivenId;
    }

    public Boolean getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(Boolean isOptional) {
        this.isOptional = isOptional;
    }

    public Boolean getIsLanguage() {
        return isLanguage;
    }

    public void setIsLanguage(Boolean isLanguage) {
        this.isLanguage = isLanguage;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public Object getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(Object subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Sets every field except autoId. Because the class has no no-argument constructor, Gson does
     * not run this one when deserializing: it allocates the object directly and fills the fields.
     */
    public Subject(Integer id, String subjectName, Object subjectDescription, Object subjectGivenId, Object courseGivenId, Boolean isOptional, Boolean isLanguage, String createdAt, String updatedAt, Boolean isDelete, Object subjectType) {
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
