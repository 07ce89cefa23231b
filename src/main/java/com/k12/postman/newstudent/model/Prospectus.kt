package com.k12.postman.newstudent.model

import com.google.gson.annotations.SerializedName

/**
 * Model class for Prospectus Document
 */
data class Prospectus(
    @SerializedName("title")
    val title: String,
    @SerializedName("file_url")
    val fileUrl: String,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String
)
