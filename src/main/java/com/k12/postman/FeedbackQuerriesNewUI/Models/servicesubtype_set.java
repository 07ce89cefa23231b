/*
 * Holds one sub-type choice, an int id, a display name and a long type; CategorySuTypeAdapter
 * shows the name and puts the int id into the fragment's selection collection.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

public class servicesubtype_set {

    private int id;
    private String sub_type_name;
    private long type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSub_type_name() {
        return sub_type_name;
    }

    public void setSub_type_name(String sub_type_name) {
        this.sub_type_name = sub_type_name;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
