/*
 * A framed checkbox whose typeface follows its checked state: medium when checked, regular when
 * not. The font is applied at construction, by setChecked, and by the wrapper that
 * setOnCheckboxCheckedListener installs; without that listener, user toggles leave the font
 * unchanged. A self-removing layout listener sets the ripple background once, after the first
 * layout. The label comes from the same FilterCheckboxView styleable's fcv_text attribute, or from
 * setTitle. Click listeners are forwarded to the inner checkbox.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewRectangleFilterCheckboxBinding
import ru.briratec.superapp.ui.utils.Dimensions

class FilterRectangleCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true makes the layout this frame's child, and every other
     * member reaches the checkbox through this binding.
     */
    private val binding = ViewRectangleFilterCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Styles the font for the state the layout was inflated with, since no checked listener
        // exists yet.
        setCheckboxFontStyle(binding.checkbox.isChecked)
        binding.checkbox.addOnLayoutChangeListener(object : OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removing itself before the ripple setup makes it run once instead of on every
                // layout change.
                v.removeOnLayoutChangeListener(this)
                setRippleBackground()
            }
        })
        initAttrs(attrs, defStyleAttr)
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, @StyleRes defStyle: Int = 0) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.FilterCheckboxView,
            defStyleAttr,
            defStyle
        )
        // When the attribute is absent, the null result skips the assignment and the layout's own
        // text stays.
        styledAttrs.getString(R.styleable.FilterCheckboxView_fcv_text)?.let { text ->
            binding.checkbox.text = text
        }
        // Recycling returns the TypedArray to the system, so it must come after the last read.
        styledAttrs.recycle()
    }

    fun setTitle(title: String) {
        binding.checkbox.text = title
    }

    fun setTitleTextSize(size: Float) {
        binding.checkbox.textSize = size
    }

    fun isChecked() = binding.checkbox.isChecked

    fun setChecked(isChecked: Boolean) {
        // If a checked listener is set and the value differs, this fires it. The font is also set
        // directly, so it stays right when no listener is set.
        this.binding.checkbox.isChecked = isChecked
        setCheckboxFontStyle(isChecked)
    }

    fun setCheckboxClickable(isClickable: Boolean) {
        this.binding.checkbox.isClickable = isClickable
    }

    fun setOnCheckboxCheckedListener(onClick: ((isChecked: Boolean) -> Unit)) {
        // This replaces any previous checked listener. The font is updated before the caller's
        // callback runs.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            setCheckboxFontStyle(isChecked)
            onClick.invoke(isChecked)
        }
    }

    fun removeOnCheckboxCheckedListener() {
        // After removal, only setChecked updates the font; user toggles leave it unchanged.
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Listeners go to the checkbox, so taps outside it inside the frame reach no listener set
        // here.
        binding.checkbox.setOnClickListener(listener)
    }

    private fun setRippleBackground() {
        // 25 of 255 alpha is about 10% opacity, applied to the accent colour.
        val opacityOfAccentColor = 25
        val color = ColorUtils.setAlphaComponent(
            ResourcesCompat.getColor(
                resources,
                R.color.deprecated_app_base_orange,
                null
            ),
            opacityOfAccentColor
        )

        binding.checkbox.background =
            RippleDrawable(ColorStateList.valueOf(color), null, null).apply {
                radius = Dimensions.dpAsPx15
            }
    }

    private fun setCheckboxFontStyle(isChecked: Boolean) {
        // The font resource is loaded on each call, with medium for checked and regular otherwise.
        binding.checkbox.typeface = ResourcesCompat.getFont(
            context,
            if (isChecked) R.font.effra_medium else R.font.effra_regular
        )
    }
}
