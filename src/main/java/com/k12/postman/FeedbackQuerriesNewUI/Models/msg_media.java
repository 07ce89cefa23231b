/*
 * Holds one media file attached to a query: its id, file name, order number, file location and
 * upload time as text. The file name and the file location have getters, while the id, order
 * number and upload time can be set but are not read back here.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

/**
 * Plain bean for one media file of a query; the field names are the JSON keys.
 */
public class msg_media {

    private long id;
    private String file_name;
    private long sequence_no;
    private String msg_media_file;
    private String uploaded_datetime;

    public void setId(long id) {
        this.id = id;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setSequence_no(long sequence_no) {
        this.sequence_no = sequence_no;
    }

    public String getMsg_media_file() {
        return msg_media_file;
    }

    public void setMsg_media_file(String msg_media_file) {
        this.msg_media_file = msg_media_file;
    }

    public void setUploaded_datetime(String uploaded_datetime) {
        this.uploaded_datetime = uploaded_datetime;
    }
}
