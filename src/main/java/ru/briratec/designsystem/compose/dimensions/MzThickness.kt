/*
 * Holds a single 1 Dp value, the object's only member.
 */
package ru.briratec.designsystem.compose.dimensions

import androidx.compose.ui.unit.dp

object MzThickness {
    val thickness1Dp = 1.dp
}
