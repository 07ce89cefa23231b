/*
 * Gson target for the token, user id, role and first name keys of a JSON object; with no
 * accessors, only Gson or same-package code reaches the fields.
 */
package com.k12.postman.ui.parent_registration.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationDetails {


    @Expose
    @SerializedName("token")
    String token;

    @Expose
    @SerializedName("user_id")
    String userID;

    @Expose
    @SerializedName("role")
    String role;

    @Expose
    @SerializedName("first_name")
    String firstName;
}
