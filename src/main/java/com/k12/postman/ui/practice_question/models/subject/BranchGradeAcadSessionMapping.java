/*
 * Maps one JSON record that links a branch, a grade and an academic session, each held only as an
 * Integer id. It also carries the record's own id, its creation and update timestamps as raw
 * strings, and an is_delete flag. Every field is public and Gson-annotated, so it can be read
 * directly or through the getters and setters.
 */
package com.k12.postman.ui.practice_question.models.subject;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchGradeAcadSessionMapping {
    @Expose
    @SerializedName("id")
    public Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The timestamps stay unparsed strings; any date parsing or ordering is left to whoever reads
     * them.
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
     * This is a Boolean object, so a missing key yields null, which callers must tell apart from
     * false.
     */
    @Expose
    @SerializedName("is_delete")
    public Boolean is_delete;

    public Boolean getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(Boolean is_delete) {
        this.is_delete = is_delete;
    }

    @Expose
    @SerializedName("acad_session")
    public Integer acad_session;

    public Integer getAcad_session() {
        return acad_session;
    }

    public void setAcad_session(Integer acad_session) {
        this.acad_session = acad_session;
    }

    @Expose
    @SerializedName("branch")
    public Integer branch;

    public Integer getBranch() {
        return branch;
    }

    public void setBranch(Integer branch) {
        this.branch = branch;
    }

    @Expose
    @SerializedName("grade")
    public Integer grade;

    public Integer getGrade() {
        return grade;
    }

    public void setGrade(Integer grade) {
        this.grade = grade;
    }

    /**
     * The parameters follow the order in which the fields are declared, and each one is stored as
     * given with no defaults, so nulls pass straight through.
     */
    public BranchGradeAcadSessionMapping(Integer id, String createdAt, String updatedAt, Boolean is_delete, Integer acad_session, Integer branch, Integer grade) {
        this.id = id;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.is_delete = is_delete;
        this.acad_session = acad_session;
        this.branch = branch;
        this.grade = grade;
    }
}
