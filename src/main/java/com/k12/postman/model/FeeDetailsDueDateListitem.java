/*
 * A plain holder for one fee row. The constructor stores the values as given, and the setters
 * change them one at a time.
 */
package com.k12.postman.model;

/**
 * One fee row by due date or installment: title (the date or installment), its description and fee
 * type, and the amounts in rupees.
 */
public class FeeDetailsDueDateListitem {

    private String title;
    private String description;
    private String type;
    /**
     * The amounts are whole ints, so fractions of a rupee cannot be held.
     */
    private int total;
    private int amount;
    private int balance;
    private int paid;

    /**
     * Checks no relation among the amounts, so balance is not derived from total and paid. A total
     * of 1000 with 400 paid and a balance of 0 is stored just as passed.
     */
    public FeeDetailsDueDateListitem(String title, String description, String type, int total, int amount, int balance, int paid) {
        this.title = title;
        this.description = description;
        this.type = type;
        this.total = total;
        this.amount = amount;
        this.balance = balance;
        this.paid = paid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getPaid() {
        return paid;
    }

    public void setPaid(int paid) {
        this.paid = paid;
    }
}
