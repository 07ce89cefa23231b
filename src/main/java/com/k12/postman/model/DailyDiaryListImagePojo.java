/*
 * Pairs one media URL with its display name. Both are set once in the constructor, and the class
 * has no setters.
 */
package com.k12.postman.model;

/**
 * One media file of a diary entry: its URL and the file name shown for it.
 */
public class DailyDiaryListImagePojo {

    String mImageURL;
    String name;

    public DailyDiaryListImagePojo(String mImageURL, String name) {
        this.mImageURL = mImageURL;
        this.name = name;
    }

    public String getmImageURL() {
        return mImageURL;
    }

    public String getName() {
        return name;
    }
}
