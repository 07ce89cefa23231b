// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.formatter;

/**
 * Formats nothing here, while the real one adds a percent sign.
 */
public class PercentFormatter implements ValueFormatter {
}
