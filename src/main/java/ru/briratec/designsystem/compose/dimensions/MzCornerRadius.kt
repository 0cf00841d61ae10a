/*
 * Holds a fixed scale of Dp constants from 0 to 100; as plain vals they are set once, when the
 * object is first used.
 */
package ru.briratec.designsystem.compose.dimensions

import androidx.compose.ui.unit.dp

object MzCornerRadius {
    val radius0Dp = 0.dp
    val radius2Dp = 2.dp
    val radius3Dp = 3.dp
    val radius4Dp = 4.dp
    val radius6Dp =  6.dp
    val radius8Dp = 8.dp
    val radius10Dp = 10.dp
    val radius12Dp = 12.dp
    val radius14Dp = 14.dp
    val radius15Dp = 15.dp
    val radius16Dp = 16.dp
    val radius20Dp = 20.dp
    val radius24Dp = 24.dp
    val radius38Dp = 38.dp
    val radius100Dp = 100.dp
}
