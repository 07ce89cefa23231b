/*
 * Carries one child's registration answers as a Gson-mapped object: each field is bound to a JSON
 * key by @SerializedName, and plain getters and setters read and write it. Every field carries
 * @Expose, so the same keys appear whether or not the Gson instance filters on that annotation.
 * The class is Serializable, so an instance can also be stored in a Bundle or Intent extra.
 */
package com.k12.postman.ui.parent_registration.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChildDetails implements Serializable {

    @Expose
    @SerializedName("child_name")
    String childName;

    /**
     * The JSON key starts with a capital D; Gson matches keys case-sensitively, so a reply using
     * date_of_birth would leave this field null.
     */
    @Expose
    @SerializedName("Date_of_birth")
    String dateOfBirth;

    @Expose
    @SerializedName("admission_type")
    String admissionType;

    @Expose
    @SerializedName("reason_for_leaving_school")
    String reasonForLeavingSchool;

    /**
     * Held as a String, so whatever text or number the JSON holds is kept as written instead of
     * being parsed into a numeric type.
     */
    @Expose
    @SerializedName("child_previous_class_percentage")
    String childPreviousClassPercentage;

    /**
     * Boxed Integer, like id below, so a missing or null key leaves it null rather than 0.
     */
    @Expose
    @SerializedName("child_previous_class")
    Integer childPreviousClass;

    @Expose
    @SerializedName("child_gender")
    String childGender;

    @Expose
    @SerializedName("previous_board")
    String previousBoard;

    @Expose
    @SerializedName("id")
    Integer id;


    public ChildDetails() {
    }

    /**
     * Argument order differs from field order: id and childPreviousClass come first, then the
     * seven strings from childName to previousBoard; swapping two String arguments still compiles,
     * so check the order at each call.
     */
    public ChildDetails(Integer id,Integer childPreviousClass, String childName, String dateOfBirth, String admissionType, String reasonForLeavingSchool, String childPreviousClassPercentage, String childGender, String previousBoard) {
        this.id = id;
        this.childPreviousClass = childPreviousClass;
        this.childName = childName;
        this.dateOfBirth = dateOfBirth;
        this.admissionType = admissionType;
        this.reasonForLeavingSchool = reasonForLeavingSchool;
        this.childPreviousClassPercentage = childPreviousClassPercentage;
        this.childGender = childGender;
        this.previousBoard=previousBoard;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getChildPreviousClass() {
        return childPreviousClass;
    }

    public void setChildPreviousClass(Integer childPreviousClass) {
        this.childPreviousClass = childPreviousClass;
    }

    public String getAdmissionType() {
        return admissionType;
    }

    public void setAdmissionType(String admissionType) {
        this.admissionType = admissionType;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getReasonForLeavingSchool() {
        return reasonForLeavingSchool;
    }

    public void setReasonForLeavingSchool(String reasonForLeavingSchool) {
        this.reasonForLeavingSchool = reasonForLeavingSchool;
    }

    public String getChildPreviousClassPercentage() {
        return childPreviousClassPercentage;
    }

    public void setChildPreviousClassPercentage(String childPreviousClassPercentage) {
        this.childPreviousClassPercentage = childPreviousClassPercentage;

    }

    public String getChildGender() {
        return childGender;
    }

    public void setChildGender(String childGender) {
        this.childGender = childGender;
    }

    public String getPreviousBoard() {
        return previousBoard;
    }

    public void setPreviousBoard(String previousBoard) {
        this.previousBoard = previousBoard;
    }
}
