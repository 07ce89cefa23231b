// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.data;

/** One value of a chart. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    /** The position of this value's label in the chart data's x values. */
    public int getXIndex() {
        return xIndex;
    }

    public float getVal() {
        return val;
    }
}
