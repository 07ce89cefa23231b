/*
 * Holds one online test entry as Gson reads it from JSON: id, name, type, start and end date
 * strings, and lists of allowed_roles and assessment objects. The fields share names with their
 * JSON keys, and getAll joins three of them into one string.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.k12.postman.dataModel.allowed_roles;
import com.k12.postman.dataModel.assessment;

import java.util.ArrayList;

public class OnlineExamListitem {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("onlinetest_name")
    @Expose
    private String onlinetest_name;
    @SerializedName("onlinetest_type")
    @Expose
    private String onlinetest_type;
    /**
     * Dates stay as raw strings, so no parsing or time-zone handling happens in this class.
     */
    @SerializedName("start_date")
    @Expose
    private String start_date;
    @SerializedName("end_date")
    @Expose
    private String end_date;
    /**
     * The field shares its name with its type, allowed_roles. In type positions Java still reads
     * the name as the type, so the declaration compiles.
     */
    @SerializedName("allowed_roles")
    @Expose
    private ArrayList<allowed_roles> allowed_roles;
    @SerializedName("assessment")
    @Expose
    private ArrayList<assessment> assessment;

    public OnlineExamListitem(int id, String onlinetest_name, String onlinetest_type, String start_date, String end_date, ArrayList<allowed_roles> allowed_roles, ArrayList<assessment> assessment) {
        this.id = id;
        this.onlinetest_name = onlinetest_name;
        this.onlinetest_type = onlinetest_type;
        this.start_date = start_date;
        this.end_date = end_date;
        this.allowed_roles = allowed_roles;
        this.assessment = assessment;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOnlinetest_name() {
        return onlinetest_name;
    }

    public void setOnlinetest_name(String onlinetest_name) {
        this.onlinetest_name = onlinetest_name;
    }

    public String getOnlinetest_type() {
        return onlinetest_type;
    }

    public void setOnlinetest_type(String onlinetest_type) {
        this.onlinetest_type = onlinetest_type;
    }

    /**
     * The fully qualified dataModel names refer to the same types as the imports, so these
     * signatures match the field types.
     */
    public ArrayList<com.k12.postman.dataModel.allowed_roles> getAllowed_roles() {
        return allowed_roles;
    }

    public void setAllowed_roles(ArrayList<com.k12.postman.dataModel.allowed_roles> allowed_roles) {
        this.allowed_roles = allowed_roles;
    }

    public ArrayList<com.k12.postman.dataModel.assessment> getAssessment() {
        return assessment;
    }

    public void setAssessment(ArrayList<com.k12.postman.dataModel.assessment> assessment) {
        this.assessment = assessment;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    /**
     * Joins id, test name and start date with spaces. For example, id 7, name "Quiz" and a null
     * start date give "7 Quiz null".
     */
    public String getAll() {
        return id + " " + onlinetest_name + " " + start_date;
    }

}
