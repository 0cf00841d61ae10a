/*
 * Loads a drawable resource through ContextCompat, returning it as a nullable Drawable.
 */
package ru.briratec.superapp.ui.utils.extensions

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.getCompatDrawable(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)
