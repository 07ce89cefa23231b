/*
 * Holds one fee line of a receipt: the fee type, its amount and the remaining balance, with
 * amounts as whole ints. The fields are public, so they can be set directly as well as through the
 * setters.
 */
package com.k12.postman.model;

public class feeDetailsReceipt {

    public String fee_type;
    public int fee_type_amount;
    public int balance;

    /**
     * Stores the values as given, with no checks, so a negative amount or balance is kept
     * unchanged.
     */
    public feeDetailsReceipt(String fee_type, int fee_type_amount, int balance) {

        this.fee_type = fee_type;
        this.fee_type_amount = fee_type_amount;
        this.balance = balance;
    }

    public String getFee_type() {
        return fee_type;
    }

    public void setFee_type(String fee_type) {
        this.fee_type = fee_type;
    }

    public int getFee_type_amount() {
        return fee_type_amount;
    }

    public void setFee_type_amount(int fee_type_amount) {
        this.fee_type_amount = fee_type_amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
