/*
 * Holds one branch record read from JSON by Gson, with each @SerializedName key mapping the JSON's
 * snake_case or camelCase name onto a property. Serializable lets the whole record travel through
 * Java serialization.
 */
package com.k12.postman.certificates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills the Any-typed properties with whatever JSON value it finds, so readers must check
 * their runtime type. Gson does not enforce Kotlin non-null types, so a missing key can leave them
 * null.
 */
data class BranchDetails(
    @SerializedName("id")
    var branchId: Int,
    @SerializedName("branch_name")
    var branchName: String,
    @SerializedName("branch_code")
    var branchCode: String,
    @SerializedName("affiliation_code")
    var affiliationCode: Any,
    @SerializedName("is_central")
    var isCentral: Boolean,
    @SerializedName("is_school")
    var isSchool: Boolean,
    @SerializedName("createdAt")
    var createdAt: String,
    @SerializedName("updatedAt")
    var updatedAt: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("logo")
    var logo: String,
    @SerializedName("is_delete")
    var isDelete: Boolean,
    @SerializedName("city")
    var city: String,
    @SerializedName("branch_enrollment_code")
    var branchEnrollmentCode: String,
    @SerializedName("branch_cbse_affiliation_number")
    var branchCbseAffiliationNumber: Any,
    @SerializedName("is_internal")
    var isInternal: Boolean,
    @SerializedName("sms_sender_id")
    var smsSenderId: Any
) : Serializable
