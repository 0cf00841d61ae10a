// Stand-in for MPAndroidChart (com.github.mikephil.charting): drawing helpers; init() takes the screen density.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {

    private static float density = 1f;

    private Utils() {
    }

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        return dp * density;
    }

    /** Draws the text so that the anchor (fractions of its width and height) sits at (x, y), turned by the angle. */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = metrics.descent - metrics.ascent;
        c.save();
        c.rotate(angleDegrees, x, y);
        paint.setTextAlign(Paint.Align.LEFT);
        c.drawText(text, x - anchor.x * width, y - anchor.y * height - metrics.ascent, paint);
        c.restore();
    }
}
