// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that it is given and draws nothing.
package com.github.mikephil.charting.data;

/** One value and the index of its label among the chart data's x values. */
public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
