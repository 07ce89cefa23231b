// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Only one palette here, while the library has several more.
 */
public final class ColorTemplate {
    /** Bright slice colours, told apart from each other. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(76, 175, 80), Color.rgb(244, 67, 54), Color.rgb(255, 193, 7),
            Color.rgb(33, 150, 243), Color.rgb(156, 39, 176)
    };

    private ColorTemplate() {
    }
}
