/*
 * With no constructor or setters, both fields are set only by reflection. A logo must be checked
 * against both null and the text "null".
 */
package com.k12.postman.model;

/**
 * One account in the account spinner: its name and logo URL (the text "null" when it has none).
 */
public class ListitemAccountSpinner {

    private String name;
    private String logo;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }
}
