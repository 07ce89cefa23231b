/*
 * Holds one diary entry: a title, classwork, homework and main description texts, and a list of
 * image URL strings, with plain getters and setters.
 */
package com.k12.postman.model;

import java.util.ArrayList;

public class DailyDiaryListPojo {

    String mTextTitle;
    String mTextClassworkDesc;
    String mTextHomeworkDesc;
    String mTextMainDesc;
    /**
     * The list reference is stored exactly as passed to the constructor or setter, so the caller's
     * later edits to that list show up here, and a null list stays null.
     */
    ArrayList<String> mImageURL;

    public String getmTextTitle() {
        return mTextTitle;
    }

    public void setmTextTitle(String mTextTitle) {
        this.mTextTitle = mTextTitle;
    }

    public String getmTextClassworkDesc() {
        return mTextClassworkDesc;
    }

    public void setmTextClassworkDesc(String mTextClassworkDesc) {
        this.mTextClassworkDesc = mTextClassworkDesc;
    }

    public String getmTextHomeworkDesc() {
        return mTextHomeworkDesc;
    }

    public void setmTextHomeworkDesc(String mTextHomeworkDesc) {
        this.mTextHomeworkDesc = mTextHomeworkDesc;
    }

    public String getmTextMainDesc() {
        return mTextMainDesc;
    }

    public void setmTextMainDesc(String mTextMainDesc) {
        this.mTextMainDesc = mTextMainDesc;
    }

    public ArrayList<String> getmImageURL() {
        return mImageURL;
    }

    public void setmImageURL(ArrayList<String> mImageURL) {
        this.mImageURL = mImageURL;
    }

    /**
     * The three description strings are positional and share a type, so passing classwork and
     * homework in the wrong order compiles without error.
     */
    public DailyDiaryListPojo(String mTextTitle, String mTextClassworkDesc, String mTextHomeworkDesc, String mTextMainDesc, ArrayList<String> mImageURL) {
        this.mTextTitle = mTextTitle;
        this.mTextClassworkDesc = mTextClassworkDesc;
        this.mTextHomeworkDesc = mTextHomeworkDesc;
        this.mTextMainDesc = mTextMainDesc;
        this.mImageURL = mImageURL;

    }
}
