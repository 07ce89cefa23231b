/*
 * Holds one query category as an id, a name and its list of sub-types, all filled through the
 * setters. The name can be set but is not read back here, while the id and the sub-type list have
 * both a getter and a setter.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

import java.util.ArrayList;

/**
 * Plain bean for one query category. A category without sub-types keeps a null list.
 */
public class GrievanceTypeDetails {

    private long id;
    private String type_name;
    /**
     * The caller's own list is stored, not a copy, so later changes to that list show through the
     * getter.
     */
    private ArrayList<servicesubtype_set> servicesubtypeSetArrayList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public ArrayList<servicesubtype_set> getServicesubtypeSetArrayList() {
        return servicesubtypeSetArrayList;
    }

    public void setServicesubtypeSetArrayList(ArrayList<servicesubtype_set> servicesubtypeSetArrayList) {
        this.servicesubtypeSetArrayList = servicesubtypeSetArrayList;
    }
}
