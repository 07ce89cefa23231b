/*
 * Gson model of a forum reply's user, mapping username, first_name and last_name JSON keys.
 */
package com.k12.postman.discussionforum.models

import com.google.gson.annotations.SerializedName

data class ReplyUser(@SerializedName("username")
                     val userName: String,
                     @SerializedName("first_name")
                     val firstName: String,
                     @SerializedName("last_name")
                     val lastName: String)
