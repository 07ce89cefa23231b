/*
 * Holds one message as Gson reads it from JSON. Each field is filled from its SerializedName key,
 * and the getters return the stored values without changing them.
 */
package com.k12.postman.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Gson model of one general diary message (a notification) with its media files.
 */
public class Message {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("uploaded_time")
    @Expose
    private String uploadedTime;
    /**
     * Starts as an empty ArrayList, so it stays empty when msg_media is absent. A JSON null under
     * that key replaces it with null.
     */
    @SerializedName("msg_media")
    @Expose
    private ArrayList<MsgMedium> msgMedia = new ArrayList<>();

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUploadedTime() {
        return uploadedTime;
    }

    public ArrayList<MsgMedium> getMsgMedia() {
        return msgMedia;
    }
}
