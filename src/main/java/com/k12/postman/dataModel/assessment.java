/*
 * Maps one assessment record to and from JSON with Gson. Each field is tied by SerializedName to a
 * snake_case key and marked Expose, and the nested question_paper object is carried as a
 * question_paper instance. The single constructor fills every field at once, and setters then
 * change fields one by one. Dates and duration stay as raw strings, so any parsing or comparison
 * happens in callers.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class assessment {
    /**
     * This is the only constructor. It takes all fourteen values in field declaration order and
     * assigns them unchanged, so code that builds an assessment by hand must supply each one,
     * including the nested paper, which it accepts as null.
     */
    public assessment(int id, int question_paper_id, int created_by_id, String name_assessment, String instruction, String description, String start_date, String end_date, boolean is_active, String duration, String assessment_type, String unique_test_id, String assessment_category, question_paper quesPaper) {
        this.id = id;
        this.question_paper_id = question_paper_id;
        this.created_by_id = created_by_id;
        this.name_assessment = name_assessment;
        this.instruction = instruction;
        this.description = description;
        this.start_date = start_date;
        this.end_date = end_date;
        this.is_active = is_active;
        this.duration = duration;
        this.assessment_type = assessment_type;
        this.unique_test_id = unique_test_id;
        this.assessment_category = assessment_category;
        this.quesPaper = quesPaper;
    }

    /**
     * A primitive int, so a missing id key leaves 0, which cannot be told apart from a real id of
     * 0.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("question_paper_id")
    private int question_paper_id;
    @Expose
    @SerializedName("created_by_id")
    private int created_by_id;
    @Expose
    @SerializedName("name_assessment")
    private String name_assessment;
    @Expose
    @SerializedName("instruction")
    private String instruction;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * Kept as the JSON string with no format check, and start_date and end_date are not compared
     * with each other here.
     */
    @Expose
    @SerializedName("start_date")
    private String start_date;
    @Expose
    @SerializedName("end_date")
    private String end_date;
    /**
     * A primitive boolean, so an absent is_active key reads as false.
     */
    @Expose
    @SerializedName("is_active")
    private boolean is_active;
    /**
     * Duration is a String, not a number, so any arithmetic on it needs parsing by the caller.
     */
    @Expose
    @SerializedName("duration")
    private String duration;
    @Expose
    @SerializedName("assessment_type")
    private String assessment_type;
    @Expose
    @SerializedName("unique_test_id")
    private String unique_test_id;
    @Expose
    @SerializedName("assessment_category")
    private String assessment_category;
    /**
     * The field name quesPaper differs from the JSON key question_paper, and only this
     * SerializedName annotation links them, so renaming the key means changing the annotation.
     */
    @Expose
    @SerializedName("question_paper")
    private question_paper quesPaper;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getQuestion_paper_id() {
        return question_paper_id;
    }

    public void setQuestion_paper_id(int question_paper_id) {
        this.question_paper_id = question_paper_id;
    }

    public int getCreated_by_id() {
        return created_by_id;
    }

    public void setCreated_by_id(int created_by_id) {
        this.created_by_id = created_by_id;
    }

    public String getName_assessment() {
        return name_assessment;
    }

    public void setName_assessment(String name_assessment) {
        this.name_assessment = name_assessment;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
     * The getter name isIs_active follows the bean rule for a boolean field called is_active.
     */
    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAssessment_type() {
        return assessment_type;
    }

    public void setAssessment_type(String assessment_type) {
        this.assessment_type = assessment_type;
    }

    public String getUnique_test_id() {
        return unique_test_id;
    }

    public void setUnique_test_id(String unique_test_id) {
        this.unique_test_id = unique_test_id;
    }

    public String getAssessment_category() {
        return assessment_category;
    }

    public void setAssessment_category(String assessment_category) {
        this.assessment_category = assessment_category;
    }

    public question_paper getQuesPaper() {
        return quesPaper;
    }

    public void setQuesPaper(question_paper quesPaper) {
        this.quesPaper = quesPaper;
    }
}
