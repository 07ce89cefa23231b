/*
 * Gson model for one fee payment transaction: its receipt, payment mode, cancellation flags and
 * the list of fee types it covers.
 */
package com.k12.postman.dataModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * The mixed-case keys "RecepitNo" and "Fee_type" must match the JSON exactly, because Gson
 * compares names case-sensitively.
 */
data class AllTranctionFeeModel (
    @SerializedName("transaction_id")
    val transaction_id: String,

    @SerializedName("RecepitNo")
    val recepitNo: String,

    @SerializedName("date_of_payment")
    val date_of_payment: String,

    @SerializedName("payment_mode")
    val payment_mode: String,

    @SerializedName("cheque_number")
    val cheque_number: String,

    @SerializedName("is_cancelled")
    val is_cancelled: Boolean,

    @SerializedName("is_raised_for_cancellation")
    val is_raised_for_cancellation: Boolean,

    @SerializedName("Fee_type")
    val fee_type: ArrayList<FeeTypeModel>
)
