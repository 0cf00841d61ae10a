// Stand-in for MPAndroidChart (com.github.mikephil.charting): turns an axis value into its label; whole numbers
// by default.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("#,##0.#").format(value);
    }
}
