/*
 * Groups one fee account's installment rows for a payment.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

data class MakePaymentModel(
    @SerializedName("fee_account_id") val fee_account_id: Int,
    @SerializedName("fee_account_name") val fee_account_name: String,
    @SerializedName("Installments_data") val installments_data: MutableList<InstallmentModel>
)
