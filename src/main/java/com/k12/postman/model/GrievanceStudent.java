/*
 * Holds one student record as Gson maps it from JSON. It binds id, name, erp and father_mobile,
 * plus nested branch, grade and section objects, to their keys through @SerializedName, and marks
 * each with @Expose.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GrievanceStudent {


    /**
     * Declared as int, so a missing id reads as 0 and cannot be told apart from a real 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("erp")
    @Expose
    private String erp;
    @SerializedName("branch")
    @Expose
    private GrievanceBranch branch;
    @SerializedName("grade")
    @Expose
    private GrievanceGrade grade;
    @SerializedName("section")
    @Expose
    private GrievanceSection section;
    /**
     * Kept as a String, so leading zeros or a plus sign in the number survive as written.
     */
    @SerializedName("father_mobile")
    @Expose
    private String father_mobile;

    /**
     * This seven-argument constructor is the only one, so Gson has no no-argument constructor to
     * call. When built this way, the three nested objects are taken as given and may be null.
     */
    public GrievanceStudent(int id, String name, String erp, GrievanceBranch branch, GrievanceGrade grade, GrievanceSection section, String father_mobile) {
        this.id = id;
        this.name = name;
        this.erp = erp;
        this.branch = branch;
        this.grade = grade;
        this.section = section;
        this.father_mobile = father_mobile;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getErp() {
        return erp;
    }

    public void setErp(String erp) {
        this.erp = erp;
    }

    public GrievanceBranch getBranch() {
        return branch;
    }

    public void setBranch(GrievanceBranch branch) {
        this.branch = branch;
    }

    public GrievanceGrade getGrade() {
        return grade;
    }

    public void setGrade(GrievanceGrade grade) {
        this.grade = grade;
    }

    public GrievanceSection getSection() {
        return section;
    }

    public void setSection(GrievanceSection section) {
        this.section = section;
    }

    public String getFather_mobile() {
        return father_mobile;
    }

    public void setFather_mobile(String father_mobile) {
        this.father_mobile = father_mobile;
    }
}
