// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** The data set of a pie chart. */
public class PieData {
    private final List<String> xVals;
    private final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    /** The slice labels, in x-index order. */
    public List<String> getXVals() {
        return xVals;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /**
     * These four are ignored here, while the real PieData passes them on to its data set for
     * drawing the values.
     */
    public void setValueFormatter(ValueFormatter formatter) {
    }

    public void setValueTextSize(float size) {
    }

    public void setValueTextColor(int color) {
    }

    public void setValueTypeface(Typeface typeface) {
    }
}
