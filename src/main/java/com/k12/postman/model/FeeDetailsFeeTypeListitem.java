/*
 * Holds one fee type's totals as whole-rupee ints. The title is fixed by the constructor, but
 * amount, paid and balance have setters. A merge can therefore add a later row's figures into the
 * existing object instead of building a new one.
 */
package com.k12.postman.model;

/**
 * One fee type with its amount, paid and balance in rupees; rows of one type are merged by adding
 * paid and balance.
 */
public class FeeDetailsFeeTypeListitem {

    private String title;
    private int amount;
    private int paid;
    private int balance;

    public FeeDetailsFeeTypeListitem(String title, int amount, int paid, int balance) {
        this.title = title;
        this.amount = amount;
        this.paid = paid;
        this.balance = balance;
    }

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }
}
