/*
 * Models one daily class entry parsed from JSON by Gson. It holds text sections for recap,
 * classwork, summary, support materials and homework, and keeps timestamps as raw strings. Nested
 * branch, section, subject and author objects hang off it, along with a media list. The subject
 * field has no annotations, so default Gson maps it by its own name, while a Gson built to require
 * Expose skips it, leaving setSubject as its only source.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Daily {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("recap")
    @Expose
    private String recap;
    /**
     * The JSON key and the accessors keep the spelling classswork, so changing only one of them
     * would stop this field from being filled.
     */
    @SerializedName("classswork")
    @Expose
    private String classswork;
    @SerializedName("summary")
    @Expose
    private String summary;
    @SerializedName("support_materials")
    @Expose
    private String supportMaterials;
    @SerializedName("homework")
    @Expose
    private String homework;
    /**
     * Kept as the raw string from the server; no day value is parsed or checked here.
     */
    @SerializedName("which_day")
    @Expose
    private String whichDay;
    /**
     * createdAt and updatedAt are unparsed strings; any date handling happens wherever they are
     * read.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;


    /**
     * Package-private with no JSON annotation, so classes in this package can also read it
     * directly.
     */
    String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;
    @SerializedName("branch_grade")
    @Expose
    private BranchGrade branchGrade;
    @SerializedName("sectionmapping")
    @Expose
    private Sectionmapping sectionmapping;
    @SerializedName("subjectmapping")
    @Expose
    private Subjectmapping subjectmapping;
    /**
     * This is a nested staff object, parsed with the same key rules as its own class.
     */
    @SerializedName("added_by")
    @Expose
    private AddedBy addedBy;
    /**
     * Typed Object, so its shape depends on the JSON value received.
     */
    @SerializedName("student")
    @Expose
    private Object student;
    /**
     * This stays null rather than empty when the media key is absent.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media = null;
    /**
     * Boxed, so an absent key is distinct from false, and unboxing null throws.
     */
    @SerializedName("homework_submitted")
    @Expose
    private Boolean homeworkSubmitted;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getRecap() {
        return recap;
    }

    public void setRecap(String recap) {
        this.recap = recap;
    }

    public String getClassswork() {
        return classswork;
    }

    public void setClassswork(String classswork) {
        this.classswork = classswork;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getSupportMaterials() {
        return supportMaterials;
    }

    public void setSupportMaterials(String supportMaterials) {
        this.supportMaterials = supportMaterials;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public String getWhichDay() {
        return whichDay;
    }

    public void setWhichDay(String whichDay) {
        this.whichDay = whichDay;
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

    public BranchGrade getBranchGrade() {
        return branchGrade;
    }

    public void setBranchGrade(BranchGrade branchGrade) {
        this.branchGrade = branchGrade;
    }

    public Sectionmapping getSectionmapping() {
        return sectionmapping;
    }

    public void setSectionmapping(Sectionmapping sectionmapping) {
        this.sectionmapping = sectionmapping;
    }

    public Subjectmapping getSubjectmapping() {
        return subjectmapping;
    }

    public void setSubjectmapping(Subjectmapping subjectmapping) {
        this.subjectmapping = subjectmapping;
    }

    public AddedBy getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(AddedBy addedBy) {
        this.addedBy = addedBy;
    }

    public Object getStudent() {
        return student;
    }

    public void setStudent(Object student) {
        this.student = student;
    }

    public List<Medium> getMedia() {
        return media;
    }

    public void setMedia(List<Medium> media) {
        this.media = media;
    }

    public Boolean getHomeworkSubmitted() {
        return homeworkSubmitted;
    }

    public void setHomeworkSubmitted(Boolean homeworkSubmitted) {
        this.homeworkSubmitted = homeworkSubmitted;
    }

}
