/*
 * Holds one query sub-type together with the id and name of its parent type. There are only
 * setters, so values go in through them and this class never reads them back.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

/**
 * Plain bean for one sub-type of a query, with the id and name of its type.
 */
public class grievance_sub_type {

    private long id;
    private String sub_type_name;
    private long type_id;
    private String type_name;

    public void setId(long id) {
        this.id = id;
    }

    public void setSub_type_name(String sub_type_name) {
        this.sub_type_name = sub_type_name;
    }

    public void setType_id(long type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
