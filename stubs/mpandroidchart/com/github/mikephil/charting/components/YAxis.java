// Stand-in for MPAndroidChart (com.github.mikephil.charting): a vertical axis; the right one draws its labels at the
// right edge, both draw horizontal grid lines.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
