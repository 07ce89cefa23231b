/*
 * Holds one SMS row as two strings, each with a getter and a setter, and does no formatting or
 * checking of its own.
 */
package com.k12.postman.SMSNewUI;

/**
 * One SMS as listed: its text and the time it was sent, already formatted for display.
 */
public class SMSViewList {

    private String sms_content;
    private String created_at;

    public String getSms_content() {
        return sms_content;
    }

    public void setSms_content(String sms_content) {
        this.sms_content = sms_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
