/*
 * Holds only the media_file URL read from JSON; there is no setter, so Gson fills the field.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One media file of a daily entry, by its URL.
 */
public class Medium {

    @SerializedName("media_file")
    @Expose
    private String mediaFile;

    public String getMediaFile() {
        return mediaFile;
    }
}
