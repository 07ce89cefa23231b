/*
 * Describes a file resource attached to an online class, with Gson's @SerializedName mapping each
 * snake_case JSON key onto a camelCase property.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

/**
 * The class ID and both user references are plain Long values, not nested objects.
 */
data class OnlineClassResource(
    @SerializedName("id")
    var resourceId: Long,

    @SerializedName("resource")
    var resourceUrl: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("is_delete")
    var isDelete: Boolean,

    @SerializedName("uploaded_time")
    var uploadedTime: String,

    @SerializedName("onlineclass")
    var onlineclassId: Long,

    @SerializedName("created_by")
    var createdBy: Long,

    @SerializedName("updated_by")
    var updatedBy: Long
)
