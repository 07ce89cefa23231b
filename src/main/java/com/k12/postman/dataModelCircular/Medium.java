/*
 * Holds one attachment as Gson reads it from the file_name and file_content keys. Being
 * Serializable, it can be put into an Intent or a Bundle as an extra.
 */
package com.k12.postman.dataModelCircular;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One attachment of a circular: its name and the URL of its content.
 */
public class Medium implements Serializable {

    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("file_content")
    @Expose
    private String fileContent;

    public String getFileName() {
        return fileName;
    }

    public String getFileContent() {
        return fileContent;
    }
}
