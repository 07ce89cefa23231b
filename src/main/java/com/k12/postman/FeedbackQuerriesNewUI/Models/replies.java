/*
 * Holds one reply to a query (id, message text, uploader as text, a long reply_to, a role string
 * and an upload time string, each behind a plain getter and setter), of which RepliesAdapter shows
 * only the message and the date and time cut from uploaded_time.
 */
package com.k12.postman.FeedbackQuerriesNewUI.Models;

public class replies {

    private long id;
    private String message;
    private String uploaded_by;
    private long reply_to;
    private String role;
    private String uploaded_time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUploaded_by() {
        return uploaded_by;
    }

    public void setUploaded_by(String uploaded_by) {
        this.uploaded_by = uploaded_by;
    }

    public long getReply_to() {
        return reply_to;
    }

    public void setReply_to(long reply_to) {
        this.reply_to = reply_to;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getUploaded_time() {
        return uploaded_time;
    }

    public void setUploaded_time(String uploaded_time) {
        this.uploaded_time = uploaded_time;
    }
}
