/*
 * Describes one registration lead: the contact person's details, the academic year, branch and
 * previous school, plus a nested array of ChildDetails, all bound to JSON keys through
 * @SerializedName. Gson writes the childDetails array as a JSON array of child objects under
 * child_detail_fk, so one instance serializes to a single parent object with its children inside.
 * This class and its child type are both Serializable, so the whole tree can also go through Java
 * serialization.
 */
package com.k12.postman.ui.parent_registration.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ParentDetails implements Serializable {

    /**
     * Gson reads and writes exactly this key string; changing its spelling changes the JSON the
     * class produces and accepts, independently of the field name.
     */
    @Expose
    @SerializedName("lead_occuption")
    String leadOccupation;

    @Expose
    @SerializedName("lead_relation")
    String leadRelation;

    @Expose
    @SerializedName("lead_name")
    String leadName;

    @Expose
    @SerializedName("lead_email_id")
    String leadEmailID;

    @Expose
    @SerializedName("lead_income")
    String leadIncome;

    @Expose
    @SerializedName("lead_contact_no")
    String leadContactNo;

    @Expose
    @SerializedName("lead_address")
    String leadAddress;

    @Expose
    @SerializedName("lead_alternateNo")
    String leadAlternateNo;

    @Expose
    @SerializedName("academic_year")
    String  academicYear;

    @Expose
    @SerializedName("child_previous_school")
    String childPreviouSchool;

    /**
     * Boxed, so an absent branch stays null; Gson leaves null fields out of its output unless
     * serializeNulls is turned on.
     */
    @Expose
    @SerializedName("branch")
    Integer branch;

    /**
     * Each element maps to one ChildDetails object; a null array is omitted from Gson output like
     * other null fields, while an empty array is written as [].
     */
    @Expose
    @SerializedName("child_detail_fk")
    ChildDetails[] childDetails;

    public ParentDetails() {
    }

    /**
     * Parameters follow the field declaration order; every argument is stored as given, including
     * the children array, which is kept by reference.
     */
    public ParentDetails(String leadOccupation, String leadRelation, String leadName, String leadEmailID, String leadIncome, String leadContactNo, String leadAddress, String leadAlternateNo, String academicYear, String childPreviouSchool, Integer branch, ChildDetails[] childDetails) {
        this.leadOccupation = leadOccupation;
        this.leadRelation = leadRelation;
        this.leadName = leadName;
        this.leadEmailID = leadEmailID;
        this.leadIncome = leadIncome;
        this.leadContactNo = leadContactNo;
        this.leadAddress = leadAddress;
        this.leadAlternateNo = leadAlternateNo;
        this.academicYear = academicYear;
        this.childPreviouSchool = childPreviouSchool;
        this.branch = branch;
        this.childDetails = childDetails;
    }

    public String getLeadOccupation() {
        return leadOccupation;
    }

    public void setLeadOccupation(String leadOccupation) {
        this.leadOccupation = leadOccupation;
    }

    public String getLeadRelation() {
        return leadRelation;
    }

    public void setLeadRelation(String leadRelation) {
        this.leadRelation = leadRelation;
    }

    public String getLeadName() {
        return leadName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public String getLeadEmailID() {
        return leadEmailID;
    }

    public void setLeadEmailID(String leadEmailID) {
        this.leadEmailID = leadEmailID;
    }

    public String getLeadIncome() {
        return leadIncome;
    }

    public void setLeadIncome(String leadIncome) {
        this.leadIncome = leadIncome;
    }

    public String getLeadContactNo() {
        return leadContactNo;
    }

    public void setLeadContactNo(String leadContactNo) {
        this.leadContactNo = leadContactNo;
    }

    public String getLeadAddress() {
        return leadAddress;
    }

    public void setLeadAddress(String leadAddress) {
        this.leadAddress = leadAddress;
    }

    public String getLeadAlternateNo() {
        return leadAlternateNo;
    }

    public void setLeadAlternateNo(String leadAlternateNo) {
        this.leadAlternateNo = leadAlternateNo;
    }

    public String getAcademicYear() {
        return academicYear;
    }

    public void setAcademicYear(String academicYear) {
        this.academicYear = academicYear;
    }

    public String getChildPreviouSchool() {
        return childPreviouSchool;
    }

    public void setChildPreviouSchool(String childPreviouSchool) {
        this.childPreviouSchool = childPreviouSchool;
    }

    public Integer getBranch() {
        return branch;
    }

    public void setBranch(Integer branch) {
        this.branch = branch;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this object's children.
     */
    public ChildDetails[] getChildDetails() {
        return childDetails;
    }

    public void setChildDetails(ChildDetails[] childDetails) {
        this.childDetails = childDetails;
    }
}
