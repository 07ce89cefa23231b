/*
 * Holds the login response: the user's PersonalInfo, the same model embedded in parent_table rows,
 * plus grade, section, branch and subject identifiers and names.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.k12.postman.data.model.PersonalInfo;

import java.util.List;

public class Login {

    /**
     * This nested object is parsed with the key rules of the PersonalInfo class.
     */
    @SerializedName("personal_info")
    @Expose
    private PersonalInfo personalInfo;
    /**
     * The identifiers are boxed Integers that stay null when their key is absent, so unboxing them
     * unchecked can throw.
     */
    @SerializedName("grade_id")
    @Expose
    private Integer gradeId;
    @SerializedName("section_name")
    @Expose
    private String sectionName;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    /**
     * This stays null rather than empty when subjects is missing.
     */
    @SerializedName("subjects")
    @Expose
    private List<Integer> subjects = null;
    @SerializedName("grade_name")
    @Expose
    private String gradeName;
    @SerializedName("branch_id")
    @Expose
    private Integer branchId;

    @SerializedName("branch_name")
    @Expose
    private String branchName;

    /**
     * The field uses snake case while its accessors use camel case; only the SerializedName value
     * affects parsing.
     */
    @SerializedName("section_mapping_id")
    @Expose
    private Integer section_mapping_id;




    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    /**
     * This returns the held object itself, not a copy.
     */
    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public List<Integer> getSubjects() {
        return subjects;
    }

    public void setSubjects(List<Integer> subjects) {
        this.subjects = subjects;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public Integer getBranchId() {
        return branchId;
    }

    public void setBranchId(Integer branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Integer getSectionMappingId() {
        return section_mapping_id;
    }

    public void setSectionMappingId(Integer sectionMappingId) {
        this.section_mapping_id = sectionMappingId;
    }
}
