/*
 * Button that shows a progress indicator in place of its label while busy. The label text and the
 * indicator colour are read from styled attributes during construction. currentButtonText keeps
 * the label, so text set while progress is showing is stored and shown again by
 * setProgress(false). Click listeners and the enabled state go to the inner button.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewProgressButtonBinding
import ru.briratec.superapp.ui.utils.extensions.showProgress

class ProgressButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProgressButtonBinding = ViewProgressButtonBinding.bind(
        View.inflate(context, R.layout.view_progress_button, this)
    )

    /**
     * The two fields let setText and setProgress work together without losing the label.
     */
    private var isProgressVisible: Boolean = false
    private var currentButtonText = ""

    init {
        initAttrs(attrs, defStyleAttr, 0)
        binding.progressIndicator.showProgress(isProgressVisible)
        binding.button.text = currentButtonText
    }

    private fun initAttrs(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressButtonView,
            defStyleAttr,
            defStyleRes
        ).apply {
            // If the attribute is missing, the label stays empty.
            getString(R.styleable.ProgressButtonView_pbv_text)?.let {
                currentButtonText = it
            }

            // Falls back to the white colour resource when no progress colour is given.
            binding.progressIndicator.indeterminateTintList = ColorStateList.valueOf(
                getColor(
                    R.styleable.ProgressButtonView_pbv_progress_color,
                    context.getColor(R.color.deprecated_app_white)
                )
            )

            // The typed array must be recycled once all values are read.
            recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    override fun setEnabled(enabled: Boolean) {
        binding.button.isEnabled = enabled
    }

    fun setText(text: String) {
        currentButtonText = text
        // For example, setText("Pay") during progress only stores the text, and setProgress(false)
        // later shows "Pay".
        if (!isProgressVisible) binding.button.text = text
    }

    fun setText(@StringRes textRes: Int) {
        setText(context.getString(textRes))
    }

    fun setProgress(isVisible: Boolean) {
        isProgressVisible = isVisible

        with(binding) {
            progressIndicator.showProgress(isVisible)
            button.text = if (isVisible) "" else currentButtonText
            // Blocks clicks while busy without touching the enabled state that setEnabled
            // controls.
            button.isClickable = !isVisible
        }
    }
}
