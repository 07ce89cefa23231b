/*
 * Pairs one question id with its correct answer and the answer given, which Gson reads from the
 * keys "id", "correct" and "your".
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.k12.postman.dataModelWeeklyResult.CorrectAns;
import com.k12.postman.dataModelWeeklyResult.EachQuestAns;

public class ResultData {

    /**
     * A primitive int, so a response without "id" leaves it at 0 rather than null.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("correct")
    @Expose
    private CorrectAns correctAnswer;

    @SerializedName("your")
    @Expose
    private EachQuestAns yourAnswer;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CorrectAns getCorrectAnswer() {
        return correctAnswer;
    }

    public void setCorrectAnswer(CorrectAns correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public EachQuestAns getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(EachQuestAns yourAnswer) {
        this.yourAnswer = yourAnswer;
    }
}
