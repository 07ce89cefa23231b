// Stand-in for MPAndroidChart (2.x API, which this app calls), not served by any registry here. A chart
// renderer is not rebuilt: this keeps the data and settings that the app reads back and draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.renderer.DataRenderer;

public class PieChart extends View {
    private PieData data;
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private boolean rotationEnabled = true;
    private final Legend legend = new Legend();
    private final DataRenderer renderer = new DataRenderer();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieData getData() {
        return data;
    }

    /**
     * Only stores the data and redraws, while the real setData also recomputes the chart's value
     * range and offsets.
     */
    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Description, percent mode, tap highlighting and the extra offsets are all dropped here,
     * while the real chart applies them when drawing.
     */
    public void setDescription(String description) {
    }

    public void setUsePercentValues(boolean enabled) {
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
    }

    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return transparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setExtraTopOffset(float offset) {
    }

    public void setExtraBottomOffset(float offset) {
    }

    public Legend getLegend() {
        return legend;
    }

    public DataRenderer getRenderer() {
        return renderer;
    }
}
