/*
 * Reads the subject id of a daily entry's mapping. Because the field is an Integer, it stays null
 * when the JSON omits it.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "subjectmapping" of a daily entry; subject is the subject's id.
 */
public class Subjectmapping {

    @SerializedName("subject")
    @Expose
    private Integer subject;

    public Integer getSubject() {
        return subject;
    }
}
