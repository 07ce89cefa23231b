/*
 * Holds the homework's files from the homeworkfile key. The getter returns that same list, or null
 * when the key is absent.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One homework of the OES tool with its files.
 */
public class OesHomeWork implements Serializable {

    @SerializedName("homeworkfile")
    private List<OesHomeWorkFile> homeworkfile;

    public List<OesHomeWorkFile> getHomeworkfile() {
        return homeworkfile;
    }
}
