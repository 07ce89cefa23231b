/*
 * Carries one previous_grade_id read by Gson; being an Integer, it stays null when the key is
 * absent instead of becoming 0.
 */
package com.k12.postman.model;

import com.google.gson.annotations.SerializedName;

public class PreviousYearMapping {

    @SerializedName("previous_grade_id")
    private Integer previous_grade_id;

    public Integer getPrevious_grade_id() {
        return previous_grade_id;
    }

    public void setPrevious_grade_id(Integer previous_grade_id) {
        this.previous_grade_id = previous_grade_id;
    }
}
