/*
 * Carries one assessment outcome for JSON: an id, a list of response objects under the capitalised
 * key ResponseJSON, and a status string. The constructor sets all three, and each can be read or
 * replaced later.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AssessmentResult {



    @SerializedName("assessment_id")
    @Expose
    private Integer assessment_id;

    /**
     * The field name matches its JSON key, so it starts with a capital letter.
     */
    @SerializedName("ResponseJSON")
    @Expose
    private ArrayList<AssessmentResponseJSON> ResponseJSON;

    public AssessmentResult(Integer assessment_id, ArrayList<AssessmentResponseJSON> responseJSON, String status) {
        this.assessment_id = assessment_id;
        this.ResponseJSON = responseJSON;
        this.status = status;
    }

    @SerializedName("status")
    @Expose
    private String status;

    public Integer getAssessment_id() {
        return assessment_id;
    }

    public void setAssessment_id(Integer assessment_id) {
        this.assessment_id = assessment_id;
    }

    public ArrayList<AssessmentResponseJSON> getResponseJSON() {
        return ResponseJSON;
    }

    /**
     * The field is assigned without this because the parameter name differs in case from the
     * field.
     */
    public void setResponseJSON(ArrayList<AssessmentResponseJSON> responseJSON) {
        ResponseJSON = responseJSON;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
