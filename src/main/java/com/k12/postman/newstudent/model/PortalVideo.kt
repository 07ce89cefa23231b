/*
 * Describes a portal video by title and link, where only id and api_url may be null.
 */
package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

data class PortalVideo(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("api_url")
    val api_url: String?
)
