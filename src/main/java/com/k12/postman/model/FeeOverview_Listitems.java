/*
 * Carries one fee account, set once by the constructor and read through getters only. The
 * installment map is stored and returned as the same object, so a change made through either
 * reference shows in both. HashMap order does not follow the keys, so step through installments by
 * looking up "0", "1" and so on in turn.
 */
package com.k12.postman.model;

import java.util.HashMap;

/**
 * One fee account in the fee overview: its id, name, total balance in rupees and its
 * installments, each kept as JSON text under its index ("0", "1", ...).
 */
public class FeeOverview_Listitems {

    private int accountId;
    private String accName;
    private int balance;
    private HashMap<String, String> payNow_listitems;

    public FeeOverview_Listitems(int accountId, String accName, int balance, HashMap<String, String> payNow_listitems) {
        this.accountId = accountId;
        this.accName = accName;
        this.balance = balance;
        this.payNow_listitems = payNow_listitems;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccName() {
        return accName;
    }

    public int getBalance() {
        return balance;
    }

    public HashMap<String, String> getPayNow_listitems() {
        return payNow_listitems;
    }
}
