/*
 * Pairs an installment number with a refund amount, mapped by Gson from JSON.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

data class FinanceRefundData(
    @SerializedName("installment") val installment: Int,

    @SerializedName("amount") val amount: Int
)
