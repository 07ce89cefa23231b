/*
 * Holds four strings for one attendance row: a title, a total, a present count and a percentage,
 * set through the constructor or setters and read back unchanged.
 */
package com.k12.postman.model;

public class AttendenceListPojo {

    String mTextTitle;
    String mTextTotal;
    String mTextPresent;
    /**
     * The percentage is stored as given and is never computed from total and present here, so a
     * caller that changes one of those must also set the percentage to match.
     */
    String mTextPercentage;

    public AttendenceListPojo(String mTextTitle, String mTextTotal, String mTextPresent, String mTextPercentage) {
        this.mTextTitle = mTextTitle;
        this.mTextTotal = mTextTotal;
        this.mTextPresent = mTextPresent;
        this.mTextPercentage = mTextPercentage;
    }

    public String getmTextTitle() {
        return mTextTitle;
    }

    public void setmTextTitle(String mTextTitle) {
        this.mTextTitle = mTextTitle;
    }

    public String getmTextTotal() {
        return mTextTotal;
    }

    public void setmTextTotal(String mTextTotal) {
        this.mTextTotal = mTextTotal;
    }

    public String getmTextPresent() {
        return mTextPresent;
    }

    public void setmTextPresent(String mTextPresent) {
        this.mTextPresent = mTextPresent;
    }

    public String getmTextPercentage() {
        return mTextPercentage;
    }

    public void setmTextPercentage(String mTextPercentage) {
        this.mTextPercentage = mTextPercentage;
    }
}
