/*
 * Gson fills its single field from the "section_name" key of that object.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "section" of a grievance's student.
 */
public class GrievanceSection {

    @SerializedName("section_name")
    @Expose
    private String section_name;
}
