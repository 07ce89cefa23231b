/*
 * Holds the Gson-parsed details of the event a certificate was received from, and is Serializable
 * so it can be put into a Bundle.
 */
package com.k12.postman.certificates

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson sets properties by reflection, so a missing JSON key can leave a non-null property null,
 * and the Any-typed fields hold whatever generic maps, lists, strings or numbers Gson produces.
 */
data class RecievedFromDetails(
    @SerializedName("id")
    var recievedFromId: Int,
    @SerializedName("conducted_date")
    var conductedDate: String,
    @SerializedName("event_name")
    var eventName: String,
    @SerializedName("added_time")
    var addedTime: String,
    @SerializedName("updated_time")
    var updatedTime: String,

    @SerializedName("is_delete")
    var isDelete: Boolean,

    @SerializedName("is_granted")
    var isGranted: Boolean,
    @SerializedName("created_by_user")
    var createdByUser: Int,
    @SerializedName("branch")
    var branch: Int,
    @SerializedName("signature_of")
    var signatureOf: Any,
    @SerializedName("category")
    var category: Int,
    @SerializedName("certificate_belongs_to")
    var certificateBelongsTo: List<Any>
): Serializable
