/*
 * One installment of a fee, read by Gson from snake_case JSON keys; amounts are doubles and
 * due_date is kept as an unparsed string.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class FinanceFeeInstallmentModel(
    @SerializedName("amount_paid")
    val amountPaid: Double,
    @SerializedName("due_date")
    val dueDate: String,
    @SerializedName("installment_amount")
    val installmentAmount: Double,
    @SerializedName("installment_name")
    val installmentName: String
)
