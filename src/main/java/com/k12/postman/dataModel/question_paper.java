/*
 * Holds a question paper's name, subject, instructions and questions, read from JSON through
 * exposed fields, with getters only.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The question paper of an assessment, with its questions.
 */
public class question_paper {

    @Expose
    @SerializedName("question_paper_name")
    private String question_paper_name;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("instruction")
    private String instruction;
    /**
     * The getter returns the stored list itself, so a caller's changes show in this paper; it is
     * null when queslist is absent.
     */
    @Expose
    @SerializedName("queslist")
    private ArrayList<quesList> queslist;

    public String getQuestion_paper_name() {
        return question_paper_name;
    }

    public String getSubject() {
        return subject;
    }

    public String getInstruction() {
        return instruction;
    }

    public ArrayList<quesList> getQueslist() {
        return queslist;
    }
}
