/*
 * Holds one paid fee, built either by Gson or by the constructor. Gson needs @SerializedName here
 * because the key "fee-type-installment" contains hyphens. The amount stays text, so parse it
 * before any sum.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One fee paid in a transaction: its name and the amount as text.
 */
public class ViewTransactionFeeListItem {

    @SerializedName("fee-type-installment")
    @Expose
    private String feeName;
    @SerializedName("paid_amount")
    @Expose
    private String feeAmount;

    public ViewTransactionFeeListItem(String feeName, String feeAmount) {
        this.feeName = feeName;
        this.feeAmount = feeAmount;
    }

    public String getFeeName() {
        return feeName;
    }

    public String getFeeAmount() {
        return feeAmount;
    }
}
