// Stand-in for MPAndroidChart (com.github.mikephil.charting): maps chart values to pixels in the content area.
package com.github.mikephil.charting.utils;

public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange;
        this.yMin = yMin;
        this.yRange = yRange;
    }

    /** Turns (x, y) value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] points) {
        float width = viewPortHandler.contentRight() - viewPortHandler.contentLeft();
        float height = viewPortHandler.contentBottom() - viewPortHandler.contentTop();
        for (int i = 0; i + 1 < points.length; i += 2) {
            points[i] = viewPortHandler.contentLeft() + (points[i] - xMin) / xRange * width;
            points[i + 1] = viewPortHandler.contentBottom() - (points[i + 1] - yMin) / yRange * height;
        }
    }
}
