// Stand-in for MPAndroidChart (com.github.mikephil.charting): what an axis draws (labels, grid lines) and how;
// entries are the values its labels and grid lines stand at, set by the chart before drawing.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class AxisBase extends ComponentBase {

    public float[] mEntries = new float[0];
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private DashPathEffect gridDashPathEffect;
    private int gridColor = Color.GRAY;
    private ValueFormatter valueFormatter = new ValueFormatter();
    private int labelCount = 6;
    /**
     * Stays 0 until set, since nothing here derives it from the data; MPAndroidChart's axis
     * computes its minimum from the data unless one is set.
     */
    private float axisMinimum;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Kept within 2..25. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float minimum) {
        axisMinimum = minimum;
    }
}
