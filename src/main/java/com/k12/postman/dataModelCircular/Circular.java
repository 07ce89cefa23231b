/*
 * Holds one circular as Gson reads it from JSON. Each field is filled from the key named in its
 * SerializedName, and the getters return the stored values without changing them.
 */
package com.k12.postman.dataModelCircular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model of one circular. media is an ArrayList so that callers can hand it on as one.
 */
public class Circular {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("circular_name")
    @Expose
    private String circularName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("time_stamp")
    @Expose
    private String timeStamp;
    /**
     * Starts as an empty list, so it stays empty when the JSON has no media key. A JSON null under
     * that key replaces it with null.
     */
    @SerializedName("media")
    @Expose
    private List<Medium> media = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getCircularName() {
        return circularName;
    }

    public String getDescription() {
        return description;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<Medium> getMedia() {
        return media;
    }
}
