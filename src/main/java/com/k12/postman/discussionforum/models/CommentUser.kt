/*
 * Holds a comment author's details parsed by Gson; the JSON username field fills commentedUserId
 * as a String.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class CommentUser(
    @SerializedName("username")
    val commentedUserId: String,

    @SerializedName("first_name")
    val commentedUserFirstName: String,

    @SerializedName("last_name")
    val commentedUserLastName: String,
)
