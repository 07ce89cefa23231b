/*
 * Serializable value holder for one rating, so it can be put into an Intent extra or Bundle. The
 * remark has a setter only, and rating is a double, so fractional values such as 3.5 are kept.
 */
package com.k12.postman.BlogsNewUI.Models;

import java.io.Serializable;

/**
 * One rating of a blog review: the value, what was rated and the reviewer's remark.
 */
public class RemarkRating implements Serializable {

    private double rating;
    private String ratingType;
    private String remark;

    public double getRating() {
        return rating;
    }

    public void setRating(double rating) {
        this.rating = rating;
    }

    public String getRatingType() {
        return ratingType;
    }

    public void setRatingType(String ratingType) {
        this.ratingType = ratingType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
