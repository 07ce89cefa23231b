/*
 * Gson model for one installment. The amount is a whole Int, and due_date stays the raw JSON
 * string rather than a parsed date.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

data class DetailsInstallmentModel (
    @SerializedName("id")
    val id: Int,

    @SerializedName("installment_name")
    val installment_name: String,

    @SerializedName("installment_amount")
    val installment_amount: Int,

    @SerializedName("due_date")
    val due_date: String,

    @SerializedName("updated_by")
    val updated_by: String
)
