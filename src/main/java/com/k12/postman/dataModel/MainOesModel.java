/*
 * Wraps the response's data object; getData returns null when the JSON has no data key.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.SerializedName;

/**
 * The homework response of the OES tool: its "data" holds the homework and the student's
 * submissions.
 */
public class MainOesModel {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }
}
