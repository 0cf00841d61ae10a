/*
 * Holds a text button's title, subtitle, background and selector drawables, and a new-messages
 * flag.
 */
package ru.briratec.superapp.ui.medpacs.model

import androidx.annotation.DrawableRes

data class MedPackTextButtonInfo(
    val title: String,
    val subtitle: String,
    @DrawableRes val backgroundDrawable: Int,
    @DrawableRes val selector: Int,
    val isConciergeHasNewMessages: Boolean = false,
)
