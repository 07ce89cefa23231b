/*
 * Holds the id and upload time of a homework as Gson reads them. Both stay null when their keys
 * are absent, and the class is Serializable so it can travel in a Bundle together with the file
 * that holds it.
 */
package com.k12.postman.dataModelHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The homework that a file belongs to, nested in the file under "online_class_homework_id".
 */
public class online_class_homework_id implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("uploaded_time")
    @Expose
    private String uploaded_time;

    public Integer getId() {
        return id;
    }

    public String getUploaded_time() {
        return uploaded_time;
    }
}
