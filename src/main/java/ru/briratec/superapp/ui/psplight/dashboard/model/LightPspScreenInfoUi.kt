/*
 * Screen title, background colour and image URL, all held as plain strings.
 */
package ru.briratec.superapp.ui.psplight.dashboard.model

internal data class LightPspScreenInfoUi(
    val title: String,
    val backgroundColor: String,
    val imageUrl: String,
)
