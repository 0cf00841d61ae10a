// Stand-in for MPAndroidChart (com.github.mikephil.charting): the data sets a BarChart draws; bars are 0.85 wide.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {

    private final List<BarDataSet> dataSets;
    private static final float BAR_WIDTH = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() {
        return dataSets;
    }

    public float getBarWidth() {
        return BAR_WIDTH;
    }
}
