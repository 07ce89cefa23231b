/*
 * Holds eight strings for one online exam entry: title, a date, subject, a second date text,
 * question count, maximum and minimum marks, and duration. All are passed in already formatted,
 * with no JSON mapping.
 */
package com.k12.postman.model;

public class OnlineExamsListPojo {

    /**
     * The fields are package-private, so other classes in this package can read or change them
     * without the getters.
     */
    String mTextTitle;
    String mTextdate;
    String mTextSubject;
    String mTextDateTxt;
    String mTextQuestions;
    /**
     * Marks and counts stay as text, so a caller must parse them before comparing them as numbers.
     */
    String mTextMaxMarks;
    String mTextMinMarks;
    String mTextDuration;

    /**
     * All eight parameters are Strings, so the compiler catches no swap. The order is title,
     * mTextdate, subject, mTextDateTxt, questions, max marks, min marks, duration.
     */
    public OnlineExamsListPojo(String mTextTitle, String mTextdate, String mTextSubject, String mTextDateTxt, String mTextQuestions, String mTextMaxMarks, String mTextMinMarks, String mTextDuration) {
        this.mTextTitle = mTextTitle;
        this.mTextdate = mTextdate;
        this.mTextSubject = mTextSubject;
        this.mTextDateTxt = mTextDateTxt;
        this.mTextQuestions = mTextQuestions;
        this.mTextMaxMarks = mTextMaxMarks;
        this.mTextMinMarks = mTextMinMarks;
        this.mTextDuration = mTextDuration;
    }

    public String getmTextTitle() {
        return mTextTitle;
    }

    public void setmTextTitle(String mTextTitle) {
        this.mTextTitle = mTextTitle;
    }

    public String getmTextdate() {
        return mTextdate;
    }

    public void setmTextdate(String mTextdate) {
        this.mTextdate = mTextdate;
    }

    public String getmTextSubject() {
        return mTextSubject;
    }

    public void setmTextSubject(String mTextSubject) {
        this.mTextSubject = mTextSubject;
    }

    public String getmTextQuestions() {
        return mTextQuestions;
    }

    public void setmTextQuestions(String mTextQuestions) {
        this.mTextQuestions = mTextQuestions;
    }

    public String getmTextMaxMarks() {
        return mTextMaxMarks;
    }

    public void setmTextMaxMarks(String mTextMaxMarks) {
        this.mTextMaxMarks = mTextMaxMarks;
    }

    public String getmTextMinMarks() {
        return mTextMinMarks;
    }

    public void setmTextMinMarks(String mTextMinMarks) {
        this.mTextMinMarks = mTextMinMarks;
    }

    public String getmTextDuration() {
        return mTextDuration;
    }

    public void setmTextDuration(String mTextDuration) {
        this.mTextDuration = mTextDuration;
    }

    /**
     * This second date field's accessors come last, even though it is the fourth constructor
     * argument.
     */
    public String getmTextDateTxt() {
        return mTextDateTxt;
    }

    public void setmTextDateTxt(String mTextDateTxt) {
        this.mTextDateTxt = mTextDateTxt;
    }

}
