/*
 * Gson-mapped holder for one assessment's result inside an online test: the record id, the test
 * instance and assessment ids, the score, and the per-question AssessmentResponse entries. Each
 * field maps to the snake_case JSON key named in its @SerializedName. Serializable lets a parsed
 * instance be passed on whole.
 */
package com.k12.postman.TestResultModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OnlineTestAssessmentResponse implements Serializable {

    /**
     * Fixes the serialization version, so serialized instances stay readable while the fields stay
     * compatible.
     */
    private final static long serialVersionUID = -5802154843406025604L;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("onlinetest_instance")
    @Expose
    private Integer onlinetestInstance;
    @SerializedName("assessment")
    @Expose
    private Integer assessment;
    /**
     * A boxed Integer, so it stays null when the JSON omits the key; unboxing it then would throw.
     */
    @SerializedName("assessment_score")
    @Expose
    private Integer assessmentScore;
    /**
     * Starts as null and stays null when the JSON has no such key, so check it before iterating.
     */
    @SerializedName("assessment_response")
    @Expose
    private List<AssessmentResponse> assessmentResponse = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public List<AssessmentResponse> getAssessmentResponse() {
        return assessmentResponse;
    }

    public void setAssessmentResponse(List<AssessmentResponse> assessmentResponse) {
        this.assessmentResponse = assessmentResponse;
    }

    public Integer getAssessmentScore() {
        return assessmentScore;
    }

    public void setAssessmentScore(Integer assessmentScore) {
        this.assessmentScore = assessmentScore;
    }

    public Integer getOnlinetestInstance() {
        return onlinetestInstance;
    }

    public void setOnlinetestInstance(Integer onlinetestInstance) {
        this.onlinetestInstance = onlinetestInstance;
    }

    public Integer getAssessment() {
        return assessment;
    }

    public void setAssessment(Integer assessment) {
        this.assessment = assessment;
    }

}
