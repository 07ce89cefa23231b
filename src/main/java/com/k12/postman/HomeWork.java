/*
 * Holds one homework record as six strings: the homework text, who corrected it, the submission
 * and correction times, the overall review and a link to the corrected work. Each has a getter and
 * a setter that store the value without checks.
 */
package com.k12.postman;

public class HomeWork {
    private String homework;
    private String correctedBy;
    /**
     * Both time fields are plain strings, so no date format is checked or parsed here.
     */
    private String submitted_at;
    private String corrected_at;
    private String over_all_review;
    private String corrected_link;

    public String getHomework() {
        return homework;
    }

    public void setHomework(String homework) {
        this.homework = homework;
    }

    public String getCorrectedBy() {
        return correctedBy;
    }

    public void setCorrectedBy(String correctedBy) {
        this.correctedBy = correctedBy;
    }

    public String getSubmitted_at() {
        return submitted_at;
    }

    public void setSubmitted_at(String submitted_at) {
        this.submitted_at = submitted_at;
    }

    public String getCorrected_at() {
        return corrected_at;
    }

    public void setCorrected_at(String corrected_at) {
        this.corrected_at = corrected_at;
    }

    public String getOver_all_review() {
        return over_all_review;
    }

    public void setOver_all_review(String over_all_review) {
        this.over_all_review = over_all_review;
    }

    public String getCorrected_link() {
        return corrected_link;
    }

    public void setCorrected_link(String corrected_link) {
        this.corrected_link = corrected_link;
    }

}
