/*
 * Loads a drawable through ResourcesCompat with a null theme, so theme attributes referenced by
 * the drawable are not resolved.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.res.Resources
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

fun Resources.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? {
    return ResourcesCompat.getDrawable(this, drawableRes, null)
}
