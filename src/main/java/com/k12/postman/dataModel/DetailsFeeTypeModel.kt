/*
 * Gson model for a fee type, holding its id, name and updated_by value.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

data class DetailsFeeTypeModel (
    @SerializedName("id")
    val id: Int,

    @SerializedName("fee_type_name")
    val fee_type_name: String,

    @SerializedName("updated_by")
    val updated_by: String
)
