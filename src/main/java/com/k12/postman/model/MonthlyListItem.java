/*
 * Pairs a date string with an int named imageres, set by the constructor and accessed through
 * plain getters and setters, with no JSON mapping.
 */
package com.k12.postman.model;

public class MonthlyListItem {
    private String date;
    private int imageres;

    public MonthlyListItem(String date, int imageres) {
        this.date = date;
        this.imageres = imageres;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getImageres() {
        return imageres;
    }

    public void setImageres(int imageres) {
        this.imageres = imageres;
    }
}
