/*
 * Holds one social media record decoded by Gson: Facebook and Instagram page URLs, two Long app
 * values, a delete flag and media_page_belongs_to.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so absent JSON keys stay null.
 */
data class SocialRes(
    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("facebook_page_url")
    var facebook_page_url: String? = null,

    @SerializedName("instagram_page_url")
    var instagram_page_url: String? = null,

    @SerializedName("facebook_app")
    var facebook_app: Long? = null,

    @SerializedName("instagram_app")
    var instagram_app: Long? = null,

    @SerializedName("is_delete")
    var is_delete: Boolean? = null,

    @SerializedName("media_page_belongs_to")
    var media_page_belongs_to: Int? = null
)
