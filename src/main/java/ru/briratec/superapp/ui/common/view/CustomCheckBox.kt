/*
 * Keeps a checked flag and a separate progress value that onDraw turns into the opacity of the
 * fill and tick, so the look can trail the flag while an animation runs. Colours, duration and
 * stroke width start from app resources and may be overridden once, in init, by XML attributes.
 * Every state change goes through setChecked: it sets the flag, either starts a ValueAnimator that
 * drives progress or jumps progress to its target, and then notifies the listener.
 */
package ru.briratec.superapp.ui.common.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.Dimensions

/**
 * Round-cornered checkbox drawn by hand: a filled box with a tick when checked, an outlined box
 * otherwise. A tap toggles it while it is enabled.
 */
class CustomCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Defaults used when the matching XML attribute is absent; init may replace each of them.
     */
    private var colorChecked = ContextCompat.getColor(context, R.color.deprecated_app_base_blue)
    private var colorTick = ContextCompat.getColor(context, R.color.deprecated_app_white)
    private var colorUnchecked = ContextCompat.getColor(context, R.color.deprecated_app_white)
    private var colorUncheckedStroke = ContextCompat.getColor(context, R.color.deprecated_app_black_30)
    /**
     * Milliseconds; the attribute is read as an Int, so the Long default is narrowed with toInt
     * and widened back.
     */
    private var duration = DEFAULT_DURATION_MS
    private var strokeWidth = Dimensions.dpAsPx1 * 2f

    /**
     * One Paint is reused for every layer; onDraw sets style, colour and alpha before each shape,
     * so the order of those assignments matters.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * box and tick are reused on each frame so onDraw allocates no new objects.
     */
    private val box = RectF()
    private val tick = Path()

    /** 0 shows the unchecked look, 1 the checked one; values between are the animation. */
    private var progress = 0f
    /**
     * Non-null from the start of an animated setChecked until the next setChecked call; it is not
     * cleared when the animation ends, and while it is held setChecked does not skip a call with
     * the current value.
     */
    private var animator: ValueAnimator? = null

    var isChecked: Boolean = false
        private set

    /**
     * Called at the end of each setChecked that is not skipped, including those made by a tap.
     */
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    init {
        // Each getter falls back to the value already in the field, and recycle releases the
        // TypedArray afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.CustomCheckBox, defStyleAttr, 0).apply {
            colorChecked = getColor(R.styleable.CustomCheckBox_color_checked, colorChecked)
            colorTick = getColor(R.styleable.CustomCheckBox_color_tick, colorTick)
            colorUnchecked = getColor(R.styleable.CustomCheckBox_color_unchecked, colorUnchecked)
            colorUncheckedStroke = getColor(R.styleable.CustomCheckBox_color_unchecked_stroke, colorUncheckedStroke)
            duration = getInt(R.styleable.CustomCheckBox_duration, duration.toInt()).toLong()
            strokeWidth = getDimension(R.styleable.CustomCheckBox_stroke_width, strokeWidth)
            recycle()
        }
        // A tap while disabled does nothing; otherwise it animates to the opposite state.
        setOnClickListener { if (isEnabled) setChecked(!isChecked, true) }
    }

    fun setChecked(checked: Boolean, animate: Boolean = false) {
        // A fresh view given setChecked(false) returns here without calling the listener, since
        // the value is unchanged and no animator is held.
        if (checked == isChecked && animator == null) return
        isChecked = checked
        // Cancelling first lets a new change start from the current progress: if a tap unchecks at
        // progress 0.4, the new animation runs from 0.4 to 0 over the full duration.
        animator?.cancel()
        animator = null
        val target = if (checked) 1f else 0f
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target).setDuration(duration).apply {
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
        } else {
            progress = target
            invalidate()
        }
        // The listener runs after the flag changes but before any animation finishes.
        onCheckedChangeListener?.onCheckedChanged(this, checked)
    }

    /**
     * Animates like a tap but does not check isEnabled.
     */
    fun toggle() = setChecked(!isChecked, true)

    override fun onDraw(canvas: Canvas) {
        // Insets the box by half the stroke so the outline, centred on the box edge, stays inside
        // the view.
        val half = strokeWidth / 2
        box.set(half, half, width - half, height - half)
        // Corner radius scales with width: a 48 px wide view gets 8 px corners.
        val radius = width / 6f
        paint.style = Paint.Style.FILL
        paint.color = colorUnchecked
        canvas.drawRoundRect(box, radius, radius, paint)
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = strokeWidth
        paint.color = colorUncheckedStroke
        canvas.drawRoundRect(box, radius, radius, paint)
        // At progress 0 only the unchecked fill and outline are drawn.
        if (progress <= 0f) return
        paint.style = Paint.Style.FILL
        paint.color = colorChecked
        // The checked fill fades in with progress: at 0.5 the alpha is 127.
        paint.alpha = (progress * 255).toInt()
        canvas.drawRoundRect(box, radius, radius, paint)
        paint.alpha = 255
        tick.reset()
        // Tick points are fractions of width and height, so the tick scales with the view; it is
        // stroked at the outline's width with round ends.
        tick.moveTo(width * 0.27f, height * 0.52f)
        tick.lineTo(width * 0.44f, height * 0.68f)
        tick.lineTo(width * 0.74f, height * 0.36f)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = colorTick
        paint.alpha = (progress * 255).toInt()
        canvas.drawPath(tick, paint)
        paint.alpha = 255
    }

    companion object {
        private const val DEFAULT_DURATION_MS = 300L
    }
}
