/*
 * Maps a post author's username, first_name and last_name JSON keys to properties.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class ForumPostUser(
    @SerializedName("username") val username: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String
)
