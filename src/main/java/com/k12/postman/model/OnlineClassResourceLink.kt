/*
 * Describes a named link attached to an online class, where @SerializedName makes JSON "link" fill
 * resourceUrl and "id" fill resourceId.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class OnlineClassResourceLink(
    @SerializedName("id")
    var resourceId: Long,

    @SerializedName("link")
    var resourceUrl: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("is_delete")
    var isDelete: Boolean,

    @SerializedName("onlineclass")
    var onlineclassId: Long
)
