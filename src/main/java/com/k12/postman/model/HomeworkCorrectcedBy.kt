/*
 * Gson maps the username, email and first_name keys onto these fields.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets it sit inside the Serializable HomeworkCorrectionDetail that references it.
 */
data class HomeworkCorrectcedBy(
    @SerializedName("username")
    var username: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("first_name")
    var firstName: String
) : Serializable
