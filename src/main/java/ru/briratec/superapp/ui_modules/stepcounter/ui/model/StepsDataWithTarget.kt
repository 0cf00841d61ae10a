/*
 * Bundles a list of StepsData with an integer stepsTarget in one immutable value.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.model

data class StepsDataWithTarget(
    val stepsData: List<StepsData>,
    val stepsTarget: Int
)
