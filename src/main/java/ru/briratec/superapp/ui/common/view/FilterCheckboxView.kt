/*
 * Wraps an inflated checkbox in a frame and keeps the checkbox typeface in step with its checked
 * state: medium when checked, regular when not. The font is set once at construction, again by the
 * isChecked setter, and again by the wrapper that setOnCheckboxCheckedListener installs, so user
 * toggles restyle the font only while that listener is set. A one-shot layout listener adds the
 * ripple background on the checkbox's first layout pass. When fcv_text is present, it sets the
 * label. Click listeners given to this view go to the checkbox, not to the frame.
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
import ru.briratec.superapp.databinding.ViewFilterCheckboxBinding
import ru.briratec.superapp.ui.utils.Dimensions

class FilterCheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @StyleRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * attachToParent is true, so the inflated layout becomes this frame's child, and every member
     * below works through its checkbox.
     */
    private val binding = ViewFilterCheckboxBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Matches the font to whatever checked state the layout inflated with, before any checked
        // listener exists.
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
                // The listener removes itself first, so the ripple is set up only on the first
                // layout and not on every relayout.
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
        // A missing fcv_text gives null, which leaves the text from the inflated layout in place.
        styledAttrs.getString(R.styleable.FilterCheckboxView_fcv_text)?.let { text ->
            binding.checkbox.text = text
        }
        // The TypedArray has to be recycled after reading, and nothing reads styledAttrs after
        // this.
        styledAttrs.recycle()
    }

    fun setTitle(title: String) {
        binding.checkbox.text = title
    }

    fun setTitleTextSize(size: Float) {
        binding.checkbox.textSize = size
    }

    /**
     * Setting it also sets the font directly, because the checked listener that restyles may be
     * absent or removed.
     */
    var isChecked: Boolean
        get() = binding.checkbox.isChecked
        set(isChecked) {
            // When a listener from setOnCheckboxCheckedListener is set and the state actually
            // changes, this assignment fires it, so the callback also runs for changes made in
            // code.
            this.binding.checkbox.isChecked = isChecked
            setCheckboxFontStyle(isChecked)
        }

    fun setCheckboxClickable(isClickable: Boolean) {
        this.binding.checkbox.isClickable = isClickable
    }

    fun setOnCheckboxCheckedListener(onClick: ((isChecked: Boolean) -> Unit)) {
        // The checkbox holds one checked listener, so this replaces any earlier one. The wrapper
        // restyles the font before passing the new state on.
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            setCheckboxFontStyle(isChecked)
            onClick.invoke(isChecked)
        }
    }

    fun removeOnCheckboxCheckedListener() {
        // After this, user toggles no longer change the font; only the isChecked setter keeps it
        // in step.
        binding.checkbox.setOnCheckedChangeListener(null)
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The frame itself keeps no click listener, so only taps that land on the checkbox reach
        // this listener.
        binding.checkbox.setOnClickListener(listener)
    }

    private fun setRippleBackground() {
        // Alpha 25 out of 255, about 10% opacity, is applied to the accent colour.
        val opacityOfAccentColor = 25
        val color = ColorUtils.setAlphaComponent(
            ResourcesCompat.getColor(
                resources,
                R.color.deprecated_app_base_orange,
                null
            ),
            opacityOfAccentColor
        )

        // With null content and a null mask the ripple is unbounded, and Dimensions.dpAsPx15 sets
        // its radius.
        binding.checkbox.background =
            RippleDrawable(ColorStateList.valueOf(color), null, null).apply {
                radius = Dimensions.dpAsPx15
            }
    }

    private fun setCheckboxFontStyle(isChecked: Boolean) {
        // The font is loaded from resources on each call rather than cached.
        binding.checkbox.typeface = ResourcesCompat.getFont(
            context,
            if (isChecked) R.font.effra_medium else R.font.effra_regular
        )
    }
}
