package ru.briratec.superapp.ui_modules.stepcounter.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.extensions.dpToPx

/**
 * A custom X-Axis renderer supporting two-line labels (top and bottom).
 *
 * @param viewPortHandler The ViewPortHandler for coordinate transformations.
 * @param xAxis The XAxis to be drawn.
 * @param transformer The Transformer used for plotting.
 * @param context The Context for accessing resources like fonts and colors.
 */
class CustomXAxisRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    transformer: Transformer,
    val context: Context
) : XAxisRenderer(viewPortHandler, xAxis, transformer) {

    companion object {
        private const val DELIMITER = "\n"
    }

    /**
     * Draws the axis label. Splits the formatted label by the delimiter
     * and draws the top and bottom parts separately.
     *
     * @param canvas The Canvas to draw on.
     * @param formattedLabel The formatted label string supplied by the formatter.
     * @param x The x-position.
     * @param y The y-position (base line).
     * @param anchor The anchor point.
     * @param angleDegrees The angle in degrees.
     */
    override fun drawLabel(
        canvas: Canvas?,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // The label must hold two lines separated by DELIMITER, because the second token is read
        // directly. DayValueFormatter builds labels in this form, such as "dd.MM\nEEE".
        val tokens = formattedLabel.split(DELIMITER).toTypedArray()
        // The top text must be drawn first. It sets the text size on the shared mAxisLabelPaint,
        // and the bottom text reuses that size.
        drawTopText(canvas, tokens[0], x, y, anchor, angleDegrees)
        drawBottomText(canvas, tokens[1], x, y, anchor, angleDegrees)
    }

    /**
     * Draws the top part of the two-line label.
     */
    private fun drawTopText(
        canvas: Canvas?,
        text: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // The paint is shared with the base renderer, so typeface, colour and size are set again
        // on every call rather than once.
        mAxisLabelPaint.typeface = Typeface.create(
            ResourcesCompat.getFont(context, R.font.effra_regular_family),
            Typeface.BOLD
        )
        mAxisLabelPaint.color =
            ContextCompat.getColor(context, R.color.deprecated_black)
        // Only the top text sets the size. The bottom line inherits the 12dp set here.
        mAxisLabelPaint.textSize = 12.dpToPx().toFloat()
        Utils.drawXAxisValue(
            canvas,
            text,
            x,
            y,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )
    }

    /**
     * Draws the bottom part of the two-line label.
     */
    private fun drawBottomText(
        canvas: Canvas?,
        text: String,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        // The bottom line uses the same bold font as the top and differs only in colour.
        mAxisLabelPaint.typeface = Typeface.create(
            ResourcesCompat.getFont(context, R.font.effra_regular_family),
            Typeface.BOLD
        )
        mAxisLabelPaint.color =
            ContextCompat.getColor(context, R.color.deprecated_app_black_30)
        // The bottom line sits one text height below the top baseline. For example, 12dp is 36px
        // at density 3, so it is drawn at y + 36.
        Utils.drawXAxisValue(
            canvas,
            text,
            x,
            y + mAxisLabelPaint.textSize,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )
    }
}
