/*
 * Carries the details of one media file attached to a message, filled in from JSON by Gson. Each
 * field maps to a snake_case key through SerializedName. Expose includes the field when Gson is
 * set to skip fields that lack the annotation. Serializable allows the object to pass through Java
 * serialization, for example as an Intent extra.
 */
package com.k12.postman.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgMedium implements Serializable {
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("sequence_no")
    @Expose
    private Integer sequenceNo;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("msg_media_file")
    @Expose
    private String msgMediaFile;
    /**
     * Kept as the raw string from JSON; nothing here parses or checks its format.
     */
    @SerializedName("uploaded_datetime")
    @Expose
    private String uploadedDatetime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(Integer sequenceNo) {
        this.sequenceNo = sequenceNo;
    }

    public String getMsgMediaFile() {
        return msgMediaFile;
    }

    public void setMsgMediaFile(String msgMediaFile) {
        this.msgMediaFile = msgMediaFile;
    }

    public String getUploadedDatetime() {
        return uploadedDatetime;
    }

    public void setUploadedDatetime(String uploadedDatetime) {
        this.uploadedDatetime = uploadedDatetime;
    }
}
