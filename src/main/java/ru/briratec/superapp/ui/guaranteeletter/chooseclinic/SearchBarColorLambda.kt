/*
 * Blends the search bar color from white at progress 0 to light yellow at progress 1; at 0.25 it
 * lies a quarter of the way toward yellow.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

import ru.briratec.designsystem.compose.color.MzColors

class SearchBarColorLambda(
    private val animatedProgressDelegate: State<Float>,
) : () -> Color {
    override fun invoke(): Color = lerp(
        MzColors.lightYellow,
        MzColors.white,
        1f - animatedProgressDelegate.value,
    )
}
