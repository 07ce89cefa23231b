/*
 * Holds a blog's review data so it can be passed around as a Serializable object. It stores the
 * list of remark ratings, the reviewer id, the review update time and updater as strings, the
 * average rating and the overall remark. The class is plain fields with getters and setters and
 * has no logic.
 */
package com.k12.postman.BlogsNewUI.Models;

import java.io.Serializable;
import java.util.ArrayList;

public class Blog_fk implements Serializable {
    public ArrayList<RemarkRating> getRemarkRatingArrayList() {
        return remarkRatingArrayList;
    }

    public void setRemarkRatingArrayList(ArrayList<RemarkRating> remarkRatingArrayList) {
        this.remarkRatingArrayList = remarkRatingArrayList;
    }

    /**
     * This field has no initializer, so it stays null until the setter is called. Callers that
     * iterate it must check for null first.
     */
    ArrayList<RemarkRating> remarkRatingArrayList;
    String blog_review_updated_at = null;

    public String getBlog_review_updated_at() {
        return blog_review_updated_at;
    }

    public void setBlog_review_updated_at(String blog_review_updated_at) {
        this.blog_review_updated_at = blog_review_updated_at;
    }

    public long getReviewed_by() {
        return reviewed_by;
    }

    public void setReviewed_by(long reviewed_by) {
        this.reviewed_by = reviewed_by;
    }

    /**
     * The value 0 stands for "no reviewer set", because nothing assigns it except the setter.
     */
    long reviewed_by = 0;

    String blog_review_updated_by = null;

    public String getBlog_review_updated_by() {
        return blog_review_updated_by;
    }

    public void setBlog_review_updated_by(String blog_review_updated_by) {
        this.blog_review_updated_by = blog_review_updated_by;
    }

    public double getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(double avgRating) {
        this.avgRating = avgRating;
    }

    /**
     * The average is only stored here, never computed from remarkRatingArrayList. It reads 0 until
     * it is set.
     */
    double avgRating = 0;

    public String getOverall_remark() {
        return overall_remark;
    }

    public void setOverall_remark(String overall_remark) {
        this.overall_remark = overall_remark;
    }

    String overall_remark = null;


}
