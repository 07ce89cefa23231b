/*
 * Carries a student's parent contact and occupation details as Gson reads them, with every field
 * nullable so absent JSON keys are tolerated.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson uses it, and keys
 * missing from the JSON leave their property null instead of failing.
 */
data class Parent(
    @SerializedName("erp_code")
    val erp_code: String? = null,
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("father_name")
    val father_name: String? = null,
    @SerializedName("father_email")
    val father_email: String? = null,
    @SerializedName("father_office_address")
    val father_office_address: String? = null,
    @SerializedName("father_mobile")
    val father_mobile: String? = null,
    @SerializedName("mother_name")
    val mother_name: String? = null,
    @SerializedName("mother_email")
    val mother_email: String? = null,
    @SerializedName("mother_mobile")
    val mother_mobile: String? = null,
    @SerializedName("father_whatsapp_number")
    val father_whatsapp_number: String? = null,
    @SerializedName("mother_whatsapp_number")
    val mother_whatsapp_number: String? = null,
    @SerializedName("father_occupation")
    val father_occupation: String? = null,
    @SerializedName("mother_occupation")
    val mother_occupation: String? = null,
    @SerializedName("mother_address")
    val mother_address: String? = null,
)
