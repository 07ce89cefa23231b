/*
 * Gson fills one student's profile from the "personal_info" object, with each @SerializedName
 * giving the JSON key. Read-only getters expose the values. The ids are primitive ints, so an
 * absent user_id or role_id reads as 0, while any absent text field is null.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "personal_info" object of one student in the login details.
 */
public class personalInfo {

    @Expose
    @SerializedName("user_id")
    private int userId;
    @Expose
    @SerializedName("user_name")
    private String username;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("first_name")
    private String firstName;
    @Expose
    @SerializedName("second_name")
    private String secondName;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * role is text and role_id is its number. Both come from the same object, and nothing here
     * checks that they agree.
     */
    @Expose
    @SerializedName("role")
    private String role;
    @Expose
    @SerializedName("role_id")
    private int roleId;
    /**
     * Father, mother and guardian each have a separate name and mobile pair. Any of them is null
     * when the server omits it.
     */
    @Expose
    @SerializedName("father_name")
    private String fatherName;
    @Expose
    @SerializedName("father_mobile")
    private String fatherMobile;
    @Expose
    @SerializedName("mother_name")
    private String motherName;
    @Expose
    @SerializedName("mother_mobile")
    private String motherMobile;
    @Expose
    @SerializedName("guardian_name")
    private String guardianName;
    @Expose
    @SerializedName("guardian_mobile")
    private String guardianMobile;

    public int getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getSecondName() {
        return secondName;
    }

    public String getEmail() {
        return email;
    }

    public String getRole() {
        return role;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public String getMotherName() {
        return motherName;
    }

    public String getMotherMobile() {
        return motherMobile;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getGuardianMobile() {
        return guardianMobile;
    }
}
