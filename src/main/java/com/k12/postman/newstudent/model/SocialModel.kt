/*
 * Wraps the JSON "data" array, which stays null when that key is missing.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class SocialModel(
    @SerializedName("data")
    var data: ArrayList<SocialRes>? = null,
)
