/*
 * Holds one practice-question record as a Gson-mapped model, where each field's @SerializedName
 * binds it to a JSON key and public getters and setters read and write it. A record bundles the
 * question's level, category, approval flag and rating; the subject, chapter and grade, each as a
 * display string plus an Integer id; two user name strings; a comprehension passage; and the
 * nested list of QuestionPaper entries. Every field is a wrapper or reference type, so a key
 * missing from the JSON leaves its field null rather than zero or false.
 */
package com.k12.postman.ui.practice_question.models.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {
    /**
     * Unlike the other fields, id is public, so it can be read or changed directly as well as
     * through its accessors.
     */
    @Expose
    @SerializedName("id")
    public Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The JSON key is lowercase with no underscore, while the Java name is camelCase; renaming the
     * field does not change what it is read from.
     */
    @Expose
    @SerializedName("questionlevel")
    private String questionLevel;

    public String getQuestionLevel() {
        return questionLevel;
    }

    public void setQuestionLevel(String questionLevel) {
        this.questionLevel = questionLevel;
    }

    /**
     * Category is numeric, but level is a String, so the two cannot be compared or sorted the same
     * way.
     */
    @Expose
    @SerializedName("questioncategory")
    private Integer questionCategory;

    public Integer getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(Integer questionCategory) {
        this.questionCategory = questionCategory;
    }

    /**
     * The accessors drop the "is" prefix, so getApprove and setApprove read and write isApprove; a
     * null here must be checked before unboxing to boolean.
     */
    @Expose
    @SerializedName("is_approve")
    private Boolean isApprove;

    public Boolean getApprove() {
        return isApprove;
    }

    public void setApprove(Boolean approve) {
        isApprove = approve;
    }

    @Expose
    @SerializedName("rating")
    private Integer rating;

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    @Expose
    @SerializedName("subject")
    private String subject;

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    @Expose
    @SerializedName("subject_id")
    private Integer subjectId;

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    @Expose
    @SerializedName("chapter")
    private String chapter;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }


    /**
     * This field keeps the snake_case name of its key, unlike subjectId and gradeId, so its
     * accessors are getChapter_id and setChapter_id.
     */
    @Expose
    @SerializedName("chapter_id")
    private Integer chapter_id;

    public Integer getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(Integer chapter_id) {
        this.chapter_id = chapter_id;
    }

    @Expose
    @SerializedName("grade")
    private String grade;

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
    @Expose
    @SerializedName("grade_id")
    private Integer gradeId;

    public Integer getGradeId() {
        return gradeId;
    }

    public void setGradeId(Integer gradeId) {
        this.gradeId = gradeId;
    }

    @Expose
    @SerializedName("approval_user")
    private String approvaluser;
    public String getApprovaluser() {
        return approvaluser;
    }

    public void setApprovaluser(String approvaluser) {
        this.approvaluser = approvaluser;
    }

    @Expose
    @SerializedName("user_name")
    private String userName;
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
    /**
     * The key string must match the server's key character for character, and the Java field name
     * follows it.
     */
    @Expose
    @SerializedName("compreshion_text")
    private String compreshionText;

    public String getCompreshionText() {
        return compreshionText;
    }

    public void setCompreshionText(String compreshionText) {
        this.compreshionText = compreshionText;
    }
    /**
     * Gson fills this from the "questions" array; it stays null when that key is absent, so
     * callers should check before iterating.
     */
    @Expose
    @SerializedName("questions")
    private List<QuestionPaper> questions = null;

    public List<QuestionPaper> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionPaper> questions) {
        this.questions = questions;
    }

    /**
     * The arguments are assigned by position, not by name: qnsCategory goes to questionCategory,
     * suId to subjectId, chapterId to chapter_id, ugId to gradeId, name to approvaluser and
     * comprehensionText to compreshionText.
     */
    public Data(Integer id, String questionLevel, Integer qnsCategory, Boolean is_approve, Integer rating, String subject, Integer suId, String chapter, Integer chapterId, String grade, Integer ugId, String name,
            String userName, String comprehensionText, List<QuestionPaper> questions) {
        this.id = id;
        this.questionLevel = questionLevel;
        this.questionCategory = qnsCategory;
        this.isApprove = is_approve;
        this.rating = rating;
        this.subject = subject;
        this.subjectId = suId;
        this.chapter = chapter;
        this.chapter_id = chapterId;
        this.grade = grade;
        this.gradeId = ugId;
        this.approvaluser = name;
        this.userName = userName;
        this.compreshionText = comprehensionText;
        this.questions = questions;
    }

}
