/*
 * Holds one weekly-exam record as Gson reads it from JSON. Each field takes the value under the
 * key named in its @SerializedName, and the getters and setters only read and write those fields,
 * with no checks or conversion. Every field carries @Expose, so the mapping still works with a
 * Gson set to skip unexposed fields. The primitive fields (id, student, is_finished,
 * is_attempted_assessment) fall back to 0 or false when their key is missing or null; the other
 * fields stay null.
 */
package com.k12.postman.dataModelWeeklyExams;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class  Result {

    /**
     * Because this is a primitive, a record whose JSON lacks "id" reads back as 0, and callers
     * cannot tell that from a real id of 0.
     */
    @SerializedName("id")
    @Expose
    private int id;

    public String getQuestionPaperLink() {
        return QuestionPaperLink;
    }

    public void setQuestionPaperLink(String questionPaperLink) {
        QuestionPaperLink = questionPaperLink;
    }

    public String getOmrSheetLink() {
        return OmrSheetLink;
    }

    public void setOmrSheetLink(String omrSheetLink) {
        OmrSheetLink = omrSheetLink;
    }

    /**
     * Gson ignores the capitalised field name because the annotation fixes the key. Renaming the
     * field keeps the mapping, but changing the annotation string leaves the field unfilled.
     */
    @SerializedName("question_paper_link")
    @Expose
    private String QuestionPaperLink;

    @SerializedName("omr_sheet_link")
    @Expose
    private String OmrSheetLink;

    @SerializedName("student")
    @Expose
    private int student;

    public Integer getAssessmentId() {
        return assessmentId;
    }

    public void setAssessmentId(Integer assessmentId) {
        this.assessmentId = assessmentId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    @SerializedName("assessment_id")
    @Expose
    private Integer assessmentId;

    @SerializedName("subject_name")
    @Expose
    private String subjectName;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public boolean isIsFinished() {
        return isFinished;
    }

    public void setIsFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    public boolean isIsAttemptedAssessment() {
        return isAttemptedAssessment;
    }

    public void setIsAttemptedAssessment(boolean isAttemptedAssessment) {
        this.isAttemptedAssessment = isAttemptedAssessment;
    }

    @SerializedName("subject_id")
    @Expose
    private Integer subjectId;

    @SerializedName("is_finished")
    @Expose
    private boolean isFinished;

    @SerializedName("is_attempted_assessment")
    @Expose
    private boolean isAttemptedAssessment;

    /**
     * Typed as Object, so Gson fills it with whatever shape the JSON holds: a String for text, a
     * Double for a number, a map or list for nested data, or null. Callers must check the type
     * before casting.
     */
    @SerializedName("user_start_date")
    @Expose
    private Object userStartDate;

    @SerializedName("unique_test_id")
    @Expose
    private String uniqueTestId;

    /**
     * Filled from the key "assessment_name", even though the field and its accessors are called
     * nameAssessment.
     */
    @SerializedName("assessment_name")
    @Expose
    private String nameAssessment;

    @SerializedName("start_date")
    @Expose
    private String startDate;

    @SerializedName("end_date")
    @Expose
    private String endDate;

    /**
     * Marks are kept as text. Gson turns a JSON number such as 18 into the String "18", so any sum
     * or percentage must parse it first. A null here means the key was missing.
     */
    @SerializedName("marks_obtained")
    @Expose
    private String MarksScored;

    @SerializedName("total_mark")
    @Expose
    private String TotalMarks;

    /**
     * Kept as a raw JsonObject, so the per-question answers arrive with whatever keys the server
     * sends, and reading them means looking keys up by name.
     */
    @SerializedName("each_quest_ans")
    @Expose
    private JsonObject eachQuestAns;

    @SerializedName("correct_ans")
    @Expose
    private JsonObject correctAns;

    public Object getUserStartDate() {
        return userStartDate;
    }

    public void setUserStartDate(Object userStartDate) {
        this.userStartDate = userStartDate;
    }

    public String getUniqueTestId() {
        return uniqueTestId;
    }

    public void setUniqueTestId(String uniqueTestId) {
        this.uniqueTestId = uniqueTestId;
    }

    public int getStudent() {
        return student;
    }

    public void setStudent(int student) {
        this.student = student;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNameAssessment() {
        return nameAssessment;
    }

    public void setNameAssessment(String nameAssessment) {
        this.nameAssessment = nameAssessment;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getMarksScored() {
        return MarksScored;
    }

    public void setMarksScored(String marksScored) {
        MarksScored = marksScored;
    }

    public String getTotalMarks() {
        return TotalMarks;
    }

    public void setTotalMarks(String totalMarks) {
        TotalMarks = totalMarks;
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
