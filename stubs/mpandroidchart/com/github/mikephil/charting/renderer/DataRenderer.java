// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

/**
 * Concrete here, unlike the library's abstract renderer.
 */
public class DataRenderer {
    private final Paint paintRender = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The paint that the chart's values would be drawn with. */
    public Paint getPaintRender() {
        return paintRender;
    }
}
