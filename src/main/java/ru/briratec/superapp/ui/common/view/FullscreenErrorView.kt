/*
 * A full-screen error panel that is visible only while it holds a non-null throwable. The
 * background colour is read once from fev_background_color, and ErrorHelper builds the description
 * text from the throwable. The retry button's listener is set separately through
 * setUpdateClickListener.
 */
package ru.briratec.superapp.ui.common.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ViewFullScreenErrorBinding
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class FullscreenErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private var backgroundColor: Int? = null
    private val binding: ViewFullScreenErrorBinding =
        ViewFullScreenErrorBinding.bind(inflate(context, R.layout.view_full_screen_error, this))

    init {
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs,
            R.styleable.FullscreenErrorView,
            defStyleAttr,
            defStyleRes
        )
        backgroundColor = styledAttrs.getColor(R.styleable.FullscreenErrorView_fev_background_color, 0)
        styledAttrs.recycle()
    }

    fun setError(throwable: Throwable?) {
        // Null hides the view with GONE and leaves the previous text and background untouched for
        // the next error.
        visibility = if (throwable != null) View.VISIBLE else View.GONE
        if (throwable == null) {
            return
        }

        // A new ColorDrawable is built on each error, painted with the colour read at inflation.
        binding.root.background = ColorDrawable(backgroundColor ?: 0)

        binding.descriptionTv.text = ErrorHelper.handleError(resources, throwable)
    }

    fun setUpdateClickListener(listener: OnClickListener?) {
        binding.updateBtn.setOnClickListener(listener)
    }
}
