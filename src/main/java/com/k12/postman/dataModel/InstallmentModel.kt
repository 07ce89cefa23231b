/*
 * Describes one fee installment as sent in JSON, with Gson mapping each snake_case key to a
 * property. isSelected and enterAmount carry no annotation and hold per-row choices.
 * MakePaymentModel groups these rows by fee account.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

/**
 * Data-class equality and hashCode include isSelected and enterAmount, so changing either changes
 * equality.
 */
data class InstallmentModel(
    @SerializedName("id") var id: Int,
    @SerializedName("fee_type_id") val fee_type_id: Int,
    @SerializedName("fee_type") val fee_type: String,
    @SerializedName("fee_type_amount") val fee_type_amount: Int,
    @SerializedName("installments_id") val installments_id: Int,
    @SerializedName("installments_name") val installments_name: String,
    @SerializedName("installment_amount") val installment_amount: Int,
    @SerializedName("fine_amount") val fine_amount: Int,
    @SerializedName("due_date") val due_date: String,
    @SerializedName("amount_paid") val amount_paid: Int,
    @SerializedName("discount") val discount: Int,
    @SerializedName("balance") var balance: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("is_other_fee") val is_other_fee: Boolean,
    @SerializedName("upload_status") val upload_status: Int,
    var isSelected: Boolean,
    var enterAmount: Int
)
