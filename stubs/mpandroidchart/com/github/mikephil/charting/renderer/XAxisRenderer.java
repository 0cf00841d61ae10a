// Stand-in for MPAndroidChart (com.github.mikephil.charting): draws the x axis labels (the axis' formatter text for
// each of its entries) under the content area; drawLabel draws one of them.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws each axis entry's formatted label centred 4 dp below the content area; unlike the
 * MPAndroidChart renderer, this stub ignores the axis position, its y offset and the label
 * rotation angle, so labels are always drawn upright.
 */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        mViewPortHandler = viewPortHandler;
        mXAxis = xAxis;
        mTrans = trans;
    }

    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float y = mViewPortHandler.contentBottom() + Utils.convertDpToPixel(4f);
        MPPointF anchor = new MPPointF(0.5f, 0f);
        for (float value : mXAxis.mEntries) {
            float[] position = {value, 0f};
            mTrans.pointValuesToPixel(position);
            drawLabel(c, mXAxis.getValueFormatter().getFormattedValue(value), position[0], y, anchor, 0f);
        }
    }

    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        Utils.drawXAxisValue(c, formattedLabel, x, y, mAxisLabelPaint, anchor, angleDegrees);
    }
}
