/*
 * Tints a drawable resource with a color and uses it as the dropdown background.
 */
package ru.briratec.superapp.ui.utils.extensions

import com.google.android.material.textfield.MaterialAutoCompleteTextView

fun MaterialAutoCompleteTextView.setDropDownBackgroundWithColor(drawableRes: Int, colorRes: Int) =
    setDropDownBackgroundDrawable(
        context.getCompatDrawable(drawableRes)?.mutate()?.apply {
            setTint(context.getColor(colorRes))
        }
    )
