/*
 * Gson fills its single field from the "branch_name" key of that object.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "branch" of a grievance's student.
 */
public class GrievanceBranch {

    @SerializedName("branch_name")
    @Expose
    private String branch_name;
}
