/*
 * Represents one entry of a question list in JSON in one of two shapes. One is a comprehension
 * block with a passage and nested QuestionDetail items. The other is a single question with a
 * type, marks, text, options and a correct answer. Each constructor fills only the fields of its
 * own shape and leaves the rest at null or 0.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class quesList {

    /**
     * In the comprehension form, id stays 0 and question_type, marks, question, option and
     * correct_ans stay null, so readers must check which shape they hold before using those
     * getters.
     */
    public quesList(String seq_id, String comprehension_text, ArrayList<QuestionDetail> question_detail) {
        this.seq_id = seq_id;
        this.comprehension_text = comprehension_text;
        this.question_detail = question_detail;
    }

    /**
     * In the single-question form, comprehension_text and question_detail stay null. The options
     * list is stored as passed, not copied, so later changes to it by the caller show here.
     */
    public quesList(String seq_id, int id, String question_type, String marks, String question, ArrayList<String> option,String correct_ans) {
        this.seq_id = seq_id;
        this.id = id;
        this.question_type = question_type;
        this.marks = marks;
        this.question = question;
        this.option = option;
        this.correct_ans = correct_ans;
    }

    @Expose
    @SerializedName("seq_id")
    private String seq_id;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("question_type")
    private String question_type;

    /**
     * Marks arrive as a String, so summing scores needs parsing by the caller.
     */
    @Expose
    @SerializedName("marks")
    private String marks;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("option")
    private ArrayList<String> option;

    /**
     * The correct answer is a single String even though the options are a list, and how it matches
     * an option is decided outside this class.
     */
    @Expose
    @SerializedName("correct_ans")
    private String correct_ans;

    @Expose
    @SerializedName("comprehension_text")
    private String comprehension_text;

    @Expose
    @SerializedName("question_detail")
    private ArrayList<QuestionDetail> question_detail;

    public String getSeq_id() {
        return seq_id;
    }

    public void setSeq_id(String seq_id) {
        this.seq_id = seq_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public ArrayList<String> getOption() {
        return option;
    }

    public void setOption(ArrayList<String> option) {
        this.option = option;
    }

    public String getComprehension_text() {
        return comprehension_text;
    }

    public void setComprehension_text(String comprehension_text) {
        this.comprehension_text = comprehension_text;
    }

    public ArrayList<QuestionDetail> getQuestion_detail() {
        return question_detail;
    }

    public void setQuestion_detail(ArrayList<QuestionDetail> question_detail) {
        this.question_detail = question_detail;
    }

    public String getCorrect_ans() {
        return correct_ans;
    }

    public void setCorrect_ans(String correct_ans) {
        this.correct_ans = correct_ans;
    }
}
