/*
 * Holds one fee entry that Gson maps from JSON: id, installment name, fee type, balance and an
 * other-fee flag. It also has a separate check field that callers set.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeeDue_PayNow_Listitem {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("installments_name")
    @Expose
    private String installmentName;
    @SerializedName("is_other_fee")
    @Expose
    private boolean is_other_fee;
    @SerializedName("fee_type")
    @Expose
    private String feeType;
    /**
     * Declared as int, so Gson rejects a fractional JSON balance with a parse error instead of
     * rounding it.
     */
    @SerializedName("balance")
    @Expose
    private int balance;

    /**
     * The parameter order puts balance before the flag, unlike the field order, so keep this in
     * mind when passing arguments.
     */
    public FeeDue_PayNow_Listitem(int id, String installmentName, String feeType, int balance, boolean isOtherFee) {
        this.id = id;
        this.installmentName = installmentName;
        this.feeType = feeType;
        this.balance = balance;
        this.is_other_fee = isOtherFee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInstallmentName() {
        return installmentName;
    }

    public void setInstallmentName(String installmentName) {
        this.installmentName = installmentName;
    }

    public boolean is_other_fee() {
        return is_other_fee;
    }

    public void setIs_other_fee(boolean is_other_fee) {
        this.is_other_fee = is_other_fee;
    }

    public String getFeeType() {
        return feeType;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    /**
     * Joins id, name, type and balance with single spaces. For example, id 3, name "Term 1", type
     * "Tuition" and balance 500 give "3 Term 1 Tuition 500", and a null name prints as "null".
     */
    public String getAll() {
        return id + " " + installmentName + " " + feeType + " " + balance;
    }

    public int check;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
