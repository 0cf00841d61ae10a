/*
 * Gathers Dp values from 0 to 340 under names that state each number, so a name shows its size and
 * a new step means adding a property rather than changing one.
 */
package ru.briratec.designsystem.compose.dimensions

import androidx.compose.ui.unit.dp

object MzPaddings {
    val padding0Dp = 0.dp
    val padding1Dp = 1.dp
    val padding2Dp = 2.dp
    val padding3Dp = 3.dp
    val padding4Dp = 4.dp
    val padding5Dp = 5.dp
    val padding6Dp = 6.dp
    val padding7Dp = 7.dp
    val padding8Dp = 8.dp
    val padding10Dp = 10.dp
    val padding12Dp = 12.dp
    val padding15Dp = 15.dp
    val padding16Dp = 16.dp
    val padding18Dp = 18.dp
    val padding19Dp = 19.dp
    val padding20Dp = 20.dp
    val padding24Dp = 24.dp
    val padding28Dp = 28.dp
    val padding32Dp = 32.dp
    val padding34Dp = 34.dp
    val padding35Dp = 35.dp
    val padding36Dp = 36.dp
    val padding40Dp = 40.dp
    val padding45Dp = 45.dp
    val padding48Dp = 48.dp
    val padding55Dp = 55.dp
    /**
     * Listed after 55 rather than in numeric order; the order in the object has no effect on any
     * value.
     */
    val padding50Dp = 50.dp
    val padding64Dp = 64.dp
    val padding80Dp = 80.dp
    val padding100Dp = 100.dp
    val padding122Dp = 122.dp
    val padding176Dp = 176.dp
    val padding340Dp = 340.dp
}
