package com.k12.postman.ui.practice_question.models.subject;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of the practice questions with the number of questions it holds.
 */
public class SubjectData {

    @SerializedName("subject_id")
    private Integer subjectId;

    @SerializedName("subject_name")
    private String subjectName;

    @SerializedName("qns_count")
    private Integer qnsCount;

    @SerializedName("grade_id")
    private int gradeId;

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public Integer getQnsCount() {
        return qnsCount;
    }

    public int getGradeId() {
        return gradeId;
    }
}
