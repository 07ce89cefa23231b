/*
 * Gson fills one transaction from its JSON object. Every field is plain text as sent, and there
 * are no setters.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one fee transaction, with the fees it paid.
 */
public class ViewTransaction_Listitem {

    @SerializedName("transaction_id")
    @Expose
    private String transactionId;
    /**
     * The key must match "RecepitNo" exactly as the server spells it, or the receipt number stays
     * null.
     */
    @SerializedName("RecepitNo")
    @Expose
    private String receiptNumber;
    @SerializedName("date_of_payment")
    @Expose
    private String dateOfPayment;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    /**
     * There is no default list, so a missing "Fee_type" key leaves getFeeType() returning null.
     */
    @SerializedName("Fee_type")
    @Expose
    private List<ViewTransactionFeeListItem> feeType;

    public String getTransactionId() {
        return transactionId;
    }

    public String getReceiptNumber() {
        return receiptNumber;
    }

    public String getDateOfPayment() {
        return dateOfPayment;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public List<ViewTransactionFeeListItem> getFeeType() {
        return feeType;
    }
}
