/*
 * Describes one student's enrolment as Gson maps it from JSON: session, branch, grade and section
 * ids and names, ERP, photo, student ids, a subject list and personal info, plus a previous-year
 * mapping and a future-student flag. The constructor fills fifteen of the seventeen fields and
 * leaves previousYearMappings and isFutureStudent null; only Gson or the setters fill those two.
 * Beyond that, the getters and setters just read and write single fields.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentDashboardListitem {

    /**
     * The parameters pair each id with its name and must come in this exact order, because
     * neighbouring ints such as branchId and gradeId would swap without a compile error.
     */
    public ParentDashboardListitem(int academicSessionId, String academicSession,
                                   int branchId, String branchName,
                                   int gradeId, String gradeName,
                                   int sectionId, String sectionName,
                                   String erp, int sectionMappingId,
                                   String studentPhoto, int studentId,
                                   int acadBranchGradeId,
                                   ArrayList<subjects> subjects,
                                   personalInfo personalInfo) {
        this.academicSessionId = academicSessionId;
        this.academicSession = academicSession;

        this.branchId = branchId;
        this.branchName = branchName;

        this.gradeId = gradeId;
        this.gradeName = gradeName;

        this.sectionId = sectionId;
        this.sectionName = sectionName;

        this.erp = erp;
        this.sectionMappingId = sectionMappingId;
        this.studentPhoto = studentPhoto;
        this.studentId = studentId;

        this.acadBranchGradeId = acadBranchGradeId;

        this.subjects = subjects;
        this.personalInfo = personalInfo;
    }

    @SerializedName("previous_year_mappings")
    private PreviousYearMapping previousYearMappings;
    /**
     * Declared as Boolean rather than boolean, so it is null when the key is absent or null, and
     * unboxing it in a condition then throws NullPointerException.
     */
    @Expose
    @SerializedName("is_future_student")
    private Boolean isFutureStudent;
    /**
     * Since the class has no no-argument constructor for Gson, the int fields from here on read as
     * 0 when their key is missing. That looks the same as a real id of 0.
     */
    @Expose
    @SerializedName("acad_session_id")
    private int academicSessionId;
    @Expose
    @SerializedName("acad_session")
    private String academicSession;
    @Expose
    @SerializedName("branch_id")
    private int branchId;
    @Expose
    @SerializedName("branch_name")
    private String branchName;
    @Expose
    @SerializedName("grade_id")
    private int gradeId;
    @Expose
    @SerializedName("grade_name")
    private String gradeName;
    @Expose
    @SerializedName("section_id")
    private int sectionId;
    @Expose
    @SerializedName("section_name")
    private String sectionName;
    @Expose
    @SerializedName("erp")
    private String erp;
    @Expose
    @SerializedName("section_mapping_id")
    private int sectionMappingId;
    @Expose
    @SerializedName("student_photo")
    private String studentPhoto;
    @Expose
    @SerializedName("student_id")
    private int studentId;
    /**
     * The JSON key is spelled acade_branch_grade_id, which differs from the field name, so the
     * JSON's spelling must be kept here.
     */
    @Expose
    @SerializedName("acade_branch_grade_id")
    private int acadBranchGradeId;
    /**
     * The list is stored as given by the constructor or setter, with no copy, so a caller's later
     * edits to it show through.
     */
    @Expose
    @SerializedName("subjects")
    private ArrayList<subjects> subjects;
    /**
     * The field shares its name with its type, personalInfo. Java resolves each use by context, so
     * both compile.
     */
    @Expose
    @SerializedName("personal_info")
    private personalInfo personalInfo;

    public PreviousYearMapping getPreviousYearMappings() {
        return previousYearMappings;
    }

    public void setPreviousYearMappings(PreviousYearMapping previousYearMappings) {
        this.previousYearMappings = previousYearMappings;
    }

    /**
     * Returns the boxed value, which may be null as noted on the field.
     */
    public Boolean getIsFutureStudent() {
        return isFutureStudent;
    }

    public void setIsFutureStudent(Boolean isFutureStudent) {
        this.isFutureStudent = isFutureStudent;
    }

    public int getAcademicSessionId() {
        return academicSessionId;
    }

    public void setAcademicSessionId(int academicSessionId) {
        this.academicSessionId = academicSessionId;
    }

    public String getAcademicSession() {
        return academicSession;
    }

    public void setAcademicSession(String academicSession) {
        this.academicSession = academicSession;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getErp() {
        return erp;
    }

    public void setErp(String erp) {
        this.erp = erp;
    }

    public int getSectionMappingId() {
        return sectionMappingId;
    }

    public void setSectionMappingId(int sectionMappingId) {
        this.sectionMappingId = sectionMappingId;
    }

    public String getStudentPhoto() {
        return studentPhoto;
    }

    public void setStudentPhoto(String studentPhoto) {
        this.studentPhoto = studentPhoto;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getAcadBranchGradeId() {
        return acadBranchGradeId;
    }

    public void setAcadBranchGradeId(int acadBranchGradeId) {
        this.acadBranchGradeId = acadBranchGradeId;
    }

    public ArrayList<subjects> getSubjects() {
        return subjects;
    }

    public void setSubjects(ArrayList<subjects> subjects) {
        this.subjects = subjects;
    }

    public personalInfo getPersonalInfo() {
        return personalInfo;
    }

    public void setPersonalInfo(personalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

}
