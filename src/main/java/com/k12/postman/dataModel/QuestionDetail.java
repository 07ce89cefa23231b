/*
 * Holds one question read from JSON. It has getters but no setters, so Gson fills the fields. The
 * options come back as the stored list itself, so a caller that changes it changes this question.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One question of a comprehension: its text, four options and the correct answer as JSON text
 * whose first key is the correct option.
 */
public class QuestionDetail {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("question")
    private String question;
    @Expose
    @SerializedName("option")
    private ArrayList<String> option;
    /**
     * The answer is kept as raw text, and nothing here parses it.
     */
    @Expose
    @SerializedName("correct_ans")
    private String correct_ans;

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<String> getOption() {
        return option;
    }

    public String getCorrect_ans() {
        return correct_ans;
    }
}
