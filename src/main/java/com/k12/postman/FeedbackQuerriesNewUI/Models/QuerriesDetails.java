/*
 * Holds one query record: scalar fields for the query itself, its uploader, the student and class
 * details, and two flags, plus lists of media, replies and sub-types. Every field has a plain
 * getter and setter that store and return the value as is. The list accessors hand over the list
 * object itself, so a change made through it is seen by anyone else holding that list.
 * QuerriesAdapter reads only the title, message, uploaded_time and replies list.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

import java.util.ArrayList;

public class QuerriesDetails {

    /**
     * Ids here are long, while servicesubtype_set stores its id as int.
     */
    private long id;
    private String title;
    private long grievance_type_id;
    private String grievance_type_name;
    private String message;
    private long uploaded_by_id;
    private String uploaded_by_username;
    private long student_id;
    private String student_name;
    private String student_erp;
    private String branch_name;
    private String grade;
    private String section_name;
    private String student_father_mobile;
    /**
     * Kept as text; QuerriesAdapter passes it to Constant helpers for both the date and the time
     * shown, so it must be in whatever form those helpers read.
     */
    private String uploaded_time;
    private boolean is_grievance;
    private boolean is_reported;

    /**
     * These three lists are package-private and stay null until set; a null replies list makes
     * QuerriesAdapter hide the Reply label.
     */
    ArrayList<msg_media> msgMediaArrayList;
    ArrayList<replies> repliesArrayList;
    ArrayList<grievance_sub_type> grievanceSubTypeArrayList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getGrievance_type_id() {
        return grievance_type_id;
    }

    public void setGrievance_type_id(long grievance_type_id) {
        this.grievance_type_id = grievance_type_id;
    }

    public String getGrievance_type_name() {
        return grievance_type_name;
    }

    public void setGrievance_type_name(String grievance_type_name) {
        this.grievance_type_name = grievance_type_name;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getUploaded_by_id() {
        return uploaded_by_id;
    }

    public void setUploaded_by_id(long uploaded_by_id) {
        this.uploaded_by_id = uploaded_by_id;
    }

    public String getUploaded_by_username() {
        return uploaded_by_username;
    }

    public void setUploaded_by_username(String uploaded_by_username) {
        this.uploaded_by_username = uploaded_by_username;
    }

    public long getStudent_id() {
        return student_id;
    }

    public void setStudent_id(long student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_erp() {
        return student_erp;
    }

    public void setStudent_erp(String student_erp) {
        this.student_erp = student_erp;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSection_name() {
        return section_name;
    }

    public void setSection_name(String section_name) {
        this.section_name = section_name;
    }

    public String getStudent_father_mobile() {
        return student_father_mobile;
    }

    public void setStudent_father_mobile(String student_father_mobile) {
        this.student_father_mobile = student_father_mobile;
    }

    public String getUploaded_time() {
        return uploaded_time;
    }

    public void setUploaded_time(String uploaded_time) {
        this.uploaded_time = uploaded_time;
    }

    /**
     * Boolean getters use the get prefix, so callers write getIs_grievance() and getIs_reported()
     * rather than an is-prefixed name.
     */
    public boolean getIs_grievance() {
        return is_grievance;
    }

    public void setIs_grievance(boolean is_grievance) {
        this.is_grievance = is_grievance;
    }

    public boolean getIs_reported() {
        return is_reported;
    }

    public void setIs_reported(boolean is_reported) {
        this.is_reported = is_reported;
    }

    /**
     * The element type grievance_sub_type is a model class, distinct from the fragment's static
     * grievance_sub_type collection of ids that the sub-type checkboxes edit.
     */
    public ArrayList<grievance_sub_type> getGrievanceSubTypeArrayList() {
        return grievanceSubTypeArrayList;
    }

    public void setGrievanceSubTypeArrayList(ArrayList<grievance_sub_type> grievanceSubTypeArrayList) {
        this.grievanceSubTypeArrayList = grievanceSubTypeArrayList;
    }

    public ArrayList<msg_media> getMsgMediaArrayList() {
        return msgMediaArrayList;
    }

    public void setMsgMediaArrayList(ArrayList<msg_media> msgMediaArrayList) {
        this.msgMediaArrayList = msgMediaArrayList;
    }

    /**
     * Returns null when no replies were set, which QuerriesAdapter treats as no replies rather
     * than an error.
     */
    public ArrayList<replies> getRepliesArrayList() {
        return repliesArrayList;
    }

    public void setRepliesArrayList(ArrayList<replies> repliesArrayList) {
        this.repliesArrayList = repliesArrayList;
    }
}
