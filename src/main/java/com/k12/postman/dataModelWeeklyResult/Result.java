/*
 * Holds one weekly-result record as Gson reads it from JSON, with plain getters and setters over
 * fields keyed by @SerializedName. Unlike the exams Result, every number and flag is boxed
 * (Integer, Boolean), so a missing or null key leaves null instead of 0 or false. Callers that
 * unbox, for example by testing getIsFinished() in an if, get a NullPointerException in that case.
 */
package com.k12.postman.dataModelWeeklyResult;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("assessment_id")
    @Expose
    private Integer assessmentId;

    @SerializedName("subject_id")
    @Expose
    private Integer subjectId;
    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    @SerializedName("is_finished")
    @Expose
    private Boolean isFinished;
    @SerializedName("is_attempted_assessment")
    @Expose
    private Boolean isAttemptedAssessment;
    /**
     * Keyed "student_id", so JSON that uses the key "student" leaves this null.
     */
    @SerializedName("student_id")
    @Expose
    private Integer studentId;
    /**
     * Kept as text, like marks_obtained below: a JSON number 20 arrives as "20" and must be parsed
     * before any arithmetic.
     */
    @SerializedName("total_mark")
    @Expose
    private String totalMark;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON value: a String, Double, map,
     * list or null.
     */
    @SerializedName("user_start_date")
    @Expose
    private Object userStartDate;
    @SerializedName("marks_obtained")
    @Expose
    private String marksObtained;
    @SerializedName("unique_test_id")
    @Expose
    private String uniqueTestId;
    /**
     * Raw trees keep every answer key the server sends. They are not mapped through EachQuestAns,
     * so its four-key limit does not apply here.
     */
    @SerializedName("each_quest_ans")
    @Expose
    private JsonObject eachQuestAns;
    @SerializedName("correct_ans")
    @Expose
    private JsonObject correctAns;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    public Boolean getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(Boolean isFinished) {
        this.isFinished = isFinished;
    }

    public Boolean getIsAttemptedAssessment() {
        return isAttemptedAssessment;
    }

    public void setIsAttemptedAssessment(Boolean isAttemptedAssessment) {
        this.isAttemptedAssessment = isAttemptedAssessment;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public void setStudentId(Integer studentId) {
        this.studentId = studentId;
    }

    public String getTotalMark() {
        return totalMark;
    }

    public void setTotalMark(String totalMark) {
        this.totalMark = totalMark;
    }

    public Object getUserStartDate() {
        return userStartDate;
    }

    public void setUserStartDate(Object userStartDate) {
        this.userStartDate = userStartDate;
    }

    public String getMarksObtained() {
        return marksObtained;
    }

    public void setMarksObtained(String marksObtained) {
        this.marksObtained = marksObtained;
    }

    public String getUniqueTestId() {
        return uniqueTestId;
    }

    public void setUniqueTestId(String uniqueTestId) {
        this.uniqueTestId = uniqueTestId;
    }

    public JsonObject getEachQuestAns() {
        return eachQuestAns;
    }

    public void setEachQuestAns(JsonObject eachQuestAns) {
        this.eachQuestAns = eachQuestAns;
    }

    public JsonObject getCorrectAns() {
        return correctAns;
    }

    public void setCorrectAns(JsonObject correctAns) {
        this.correctAns = correctAns;
    }

}
