// Stand-in for MPAndroidChart (com.github.mikephil.charting): the chart's description text; the stand-in does not draw one.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
