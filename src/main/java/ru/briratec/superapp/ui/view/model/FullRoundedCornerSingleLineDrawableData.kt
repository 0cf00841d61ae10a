/*
 * Groups optional start, end, top and bottom drawables with one padding value, which defaults to
 * zero.
 */
package ru.briratec.superapp.ui.view.model

import android.graphics.drawable.Drawable

data class FullRoundedCornerSingleLineDrawableData(
    val padding: Int = 0,
    val drawableResStart: Drawable? = null,
    val drawableResEnd: Drawable? = null,
    val drawableResTop: Drawable? = null,
    val drawableResBottom: Drawable? = null,
)
