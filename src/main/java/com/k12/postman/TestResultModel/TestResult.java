/*
 * Root object of a parsed test result. It holds the test details, a list of per-assessment
 * responses and the total score, each read from the JSON key named in its @SerializedName. Callers
 * go from here down to OnlineTestAssessmentResponse and its per-question entries.
 */
package com.k12.postman.TestResultModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TestResult implements Serializable {

    /**
     * No args constructor for use in serialization
     *
     */
    public TestResult() {
    }
    /**
     * Fixes the serialization version for stored or passed instances of this root object.
     */
    private final static long serialVersionUID = -4706943896078960171L;
    @SerializedName("online_test_details")
    @Expose
    private OnlineTestDetails onlineTestDetails;
    /**
     * Null until set or parsed from a payload that has this key; an empty JSON array gives an
     * empty list instead.
     */
    @SerializedName("online_test_assessment_response")
    @Expose
    private List<OnlineTestAssessmentResponse> onlineTestAssessmentResponse = null;
    /**
     * Null when the key is absent, so compare it or unbox it only after a null check.
     */
    @SerializedName("online_test_total_score")
    @Expose
    private Integer onlineTestTotalScore;


    public List<OnlineTestAssessmentResponse> getOnlineTestAssessmentResponse() {
        return onlineTestAssessmentResponse;
    }

    public void setOnlineTestAssessmentResponse(List<OnlineTestAssessmentResponse> onlineTestAssessmentResponse) {
        this.onlineTestAssessmentResponse = onlineTestAssessmentResponse;
    }

    public Integer getOnlineTestTotalScore() {
        return onlineTestTotalScore;
    }

    public void setOnlineTestTotalScore(Integer onlineTestTotalScore) {
        this.onlineTestTotalScore = onlineTestTotalScore;
    }

    public OnlineTestDetails getOnlineTestDetails() {
        return onlineTestDetails;
    }

    public void setOnlineTestDetails(OnlineTestDetails onlineTestDetails) {
        this.onlineTestDetails = onlineTestDetails;
    }

}
