/*
 * Has no constructor or setters, so Gson fills the private fields by reflection. hasvideo stays
 * false and the strings stay null when their keys are absent.
 */
package com.k12.postman.model;

/**
 * One FAQ entry; Gson fills it by field name (question, answer, hasvideo, video).
 */
public class FAQListitem {

    private String question;
    private String answer;
    private boolean hasvideo;
    private String video;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean getHasvideo() {
        return hasvideo;
    }

    public String getVideo() {
        return video;
    }
}
