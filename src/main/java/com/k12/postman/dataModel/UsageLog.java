/*
 * Builds one usage record from eight strings at construction and exposes them through getters
 * only. With no setters, a record cannot change once made. The counts and the creation time are
 * kept as text, so callers format them before passing them in.
 */
package com.k12.postman.dataModel;

/**
 * One usage record pushed to the usage_log database node; the database stores it through its
 * getters.
 */
public class UsageLog {

    private String erp;
    private String name;
    private String branch;
    private String grade;
    private String section;
    private String daily_diary_count;
    private String circular_count;
    private String created_on;

    /**
     * Arguments follow field order: erp, name, branch, grade, section, diary count, circular
     * count, creation time. Swapping two of them still compiles but stores each value under the
     * wrong getter.
     */
    public UsageLog(String erp, String name, String branch, String grade, String section, String daily_diary_count, String circular_count, String created_on) {
        this.erp = erp;
        this.name = name;
        this.branch = branch;
        this.grade = grade;
        this.section = section;
        this.daily_diary_count = daily_diary_count;
        this.circular_count = circular_count;
        this.created_on = created_on;
    }

    public String getErp() {
        return erp;
    }

    public String getName() {
        return name;
    }

    public String getBranch() {
        return branch;
    }

    public String getGrade() {
        return grade;
    }

    public String getSection() {
        return section;
    }

    public String getDaily_diary_count() {
        return daily_diary_count;
    }

    public String getCircular_count() {
        return circular_count;
    }

    public String getCreated_on() {
        return created_on;
    }
}
