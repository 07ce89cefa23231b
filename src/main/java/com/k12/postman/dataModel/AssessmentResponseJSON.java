/*
 * Holds one answer as a pair fixed in the constructor. With no setters, id and answer keep their
 * values for the object's life.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One answer of an assessment: the question id and the chosen option ("1" to "4").
 */
public class AssessmentResponseJSON implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("answer")
    @Expose
    private String answer;

    public AssessmentResponseJSON(int id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public int getId() {
        return id;
    }

    public String getAnswer() {
        return answer;
    }
}
