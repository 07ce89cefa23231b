package com.k12.postman.certificates.badges

import com.google.gson.annotations.SerializedName

/**
 * One earned badge: the URL of its image.
 */
data class BadgeModel(
    @SerializedName("badge")
    var badge: String?
)
