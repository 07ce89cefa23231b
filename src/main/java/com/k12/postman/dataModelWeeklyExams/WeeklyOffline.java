/*
 * Holds one page of results as Gson reads it. result stays null when its key is absent, and
 * callers must parse totalPages themselves to get a page count.
 */
package com.k12.postman.dataModelWeeklyExams;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of weekly (offline) test results; total_pages is kept as text.
 */
public class WeeklyOffline {

    @SerializedName("result")
    @Expose
    private List<Result> result;
    @SerializedName("total_pages")
    @Expose
    private String totalPages;

    public List<Result> getResult() {
        return result;
    }

    public String getTotalPages() {
        return totalPages;
    }
}
