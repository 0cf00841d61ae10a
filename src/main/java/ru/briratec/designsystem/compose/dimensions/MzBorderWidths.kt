/*
 * Holds three Dp values, 1, 2 and 4, for shared use.
 */
package ru.briratec.designsystem.compose.dimensions

import androidx.compose.ui.unit.dp

object MzBorderWidths {
    val border1Dp = 1.dp
    val border2Dp = 2.dp
    val border4Dp = 4.dp
}
