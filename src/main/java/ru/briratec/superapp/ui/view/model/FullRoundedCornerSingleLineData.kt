/*
 * Bundles the hints, optional value, required input type and optional drawables that describe one
 * single-line input.
 */
package ru.briratec.superapp.ui.view.model

data class FullRoundedCornerSingleLineData(
    val upperHint: String,
    val innerHint: String? = null,
    val value: String? = null,
    val inputType: FullRoundedCornerSingleLineInputType,
    val drawableData: FullRoundedCornerSingleLineDrawableData? = null,
)
