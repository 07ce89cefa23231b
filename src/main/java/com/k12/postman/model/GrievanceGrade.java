/*
 * Gson fills its single field from the "grade" key of that object.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "grade" of a grievance's student.
 */
public class GrievanceGrade {

    @SerializedName("grade")
    @Expose
    private String grade;
}
