/*
 * Gson fills this data class from a fee detail JSON object, including nested fee type and
 * installment objects.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

/**
 * refundAmount has no SerializedName, so Gson matches it by field name; otherwise it stays zero,
 * and as a var it can be set after parsing.
 */
data class FeeDetailsModel(
        @SerializedName("id") val id:  Int,

        @SerializedName("fee_type") val fee_type : DetailsFeeTypeModel,

        @SerializedName("fee_type_amount") val fee_type_amount:  Int,

        @SerializedName("installments") val installments: DetailsInstallmentModel,

        @SerializedName("amount_paid") val amount_paid:  Int,

        @SerializedName("discount") val discount:  Int,

        @SerializedName("balance") val balance:  Int,

        @SerializedName("total") val total:  Int,

        @SerializedName("updated_by") val updated_by:  String,
        var refundAmount: Int = 0
)
