/*
 * One fee type with its total amount and the installments Gson builds from the "installments"
 * array; only feeTypeName is declared nullable.
 */
package com.k12.postman.model

import com.google.gson.annotations.SerializedName

data class FinanceFeeModel(
    @SerializedName("fee_type")
    val feeType: Int,
    @SerializedName("fee_type_amount")
    val feeTypeAmount: Double,
    @SerializedName("fee_type_name")
    val feeTypeName: String?,
    @SerializedName("installments")
    val installments: ArrayList<FinanceFeeInstallmentModel>
)
