/*
 * Describes one file attached to a homework, read from JSON through Gson: its id, the homework
 * string, a deletion flag and a nested online_class_homework_id object.
 */
package com.k12.postman.dataModelHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class homeworkfile implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Despite the field name, this is a String value taken from the homework key, not a homework
     * object.
     */
    @SerializedName("homework")
    @Expose
    private String homework;
    @SerializedName("is_delete")
    @Expose
    private Boolean is_delete;
    /**
     * The nested JSON object is mapped to the class of the same name, and the field and its type
     * share that name.
     */
    @SerializedName("online_class_homework_id")
    @Expose
    private online_class_homework_id online_class_homework_id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public Boolean getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(Boolean is_delete) {
        this.is_delete = is_delete;
    }

    public online_class_homework_id getOnline_class_homework_id() {
        return online_class_homework_id;
    }

    public void setOnline_class_homework_id(online_class_homework_id online_class_homework_id) {
        this.online_class_homework_id = online_class_homework_id;
    }

}
