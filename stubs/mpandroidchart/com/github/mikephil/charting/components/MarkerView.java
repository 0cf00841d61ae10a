// Stand-in for MPAndroidChart (com.github.mikephil.charting): the view drawn over a selected bar, inflated from the
// given layout; refreshContent fills it for the entry and lays it out, getOffset places it against the bar's top.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    /** Draws the marker with its offset from (posX, posY), kept inside the chart of the given size. */
    public void draw(Canvas canvas, float posX, float posY, int chartWidth, int chartHeight) {
        MPPointF offset = getOffset();
        float left = Math.max(0, Math.min(chartWidth - getWidth(), posX + offset.x));
        float top = Math.max(0, Math.min(chartHeight - getHeight(), posY + offset.y));
        canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restore();
    }
}
