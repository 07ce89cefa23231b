/*
 * Maps an answer-sheet JSON object onto four string fields, for the keys TESTID, STID, Q1 and Q2.
 * Gson ignores any other key and leaves absent ones null.
 */
package com.k12.postman.dataModelWeeklyResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EachQuestAns {

    /**
     * The Java field names start lower-case, but the annotations keep the upper-case keys, which
     * must match the JSON exactly.
     */
    @SerializedName("TESTID")
    @Expose
    private String tESTID;
    @SerializedName("STID")
    @Expose
    private String sTID;
    @SerializedName("Q2")
    @Expose
    private String q2;
    @SerializedName("Q1")
    @Expose
    private String q1;

    public String getTESTID() {
        return tESTID;
    }

    public void setTESTID(String tESTID) {
        this.tESTID = tESTID;
    }

    public String getSTID() {
        return sTID;
    }

    public void setSTID(String sTID) {
        this.sTID = sTID;
    }

    public String getQ2() {
        return q2;
    }

    public void setQ2(String q2) {
        this.q2 = q2;
    }

    public String getQ1() {
        return q1;
    }

    public void setQ1(String q1) {
        this.q1 = q1;
    }

}
