/*
 * Holds only the uploader's first name, which stays null until it is set or read from JSON.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The teacher who uploaded an LMS video.
 */
class Lms_Uploadedby : Serializable {
    @SerializedName("first_name")
    var firstName: String? = null
}
