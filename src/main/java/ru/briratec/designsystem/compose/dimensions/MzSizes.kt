/*
 * Collects Dp constants from -2 to 346, each named after its own number, with an underscore
 * standing in for a decimal point; as plain vals on an object they are computed once, on first
 * access, and then shared by every caller.
 */
package ru.briratec.designsystem.compose.dimensions

import androidx.compose.ui.unit.dp

object MzSizes {
    /**
     * The parentheses make the literal -2 the receiver of dp; without them the call would apply to
     * 2 and the result would then be negated.
     */
    val sizeMinus2Dp = (-2).dp
    val size0Dp = 0.dp
    val size1Dp = 1.dp
    /**
     * Built from a Double literal, so the Double overload of dp applies and the value keeps its
     * fraction, 1.8 Dp.
     */
    val size1_8Dp = 1.8.dp
    val size2Dp = 2.dp
    val size3Dp = 3.dp
    val size4Dp = 4.dp
    val size5Dp = 5.dp
    val size6Dp = 6.dp
    val size8Dp = 8.dp
    val size10Dp = 10.dp
    val size12Dp = 12.dp
    val size14Dp = 14.dp
    val size15Dp = 15.dp
    val size16Dp = 16.dp
    val size18Dp = 18.dp
    val size20Dp = 20.dp
    val size24Dp = 24.dp
    val size25Dp = 25.dp
    val size27Dp = 27.dp
    val size28Dp = 28.dp
    val size30Dp = 30.dp
    val size32Dp = 32.dp
    val size34Dp = 34.dp
    val size36Dp = 36.dp
    val size37Dp = 37.dp
    val size38Dp = 38.dp
    val size40Dp = 40.dp
    val size43Dp = 43.dp
    val size48Dp = 48.dp
    val size50Dp = 50.dp
    val size55Dp = 55.dp
    val size56Dp = 56.dp
    val size58Dp = 58.dp
    val size66Dp = 66.dp
    val size67Dp = 67.dp
    /**
     * Listed after 67 rather than in numeric order; the order in the object changes no value.
     */
    val size64Dp = 64.dp
    val size75Dp = 75.dp
    val size76Dp = 76.dp
    val size80Dp = 80.dp
    val size81Dp = 81.dp
    val size85Dp = 85.dp
    val size86Dp = 86.dp
    val size87Dp = 87.dp
    val size88Dp = 88.dp
    val size91Dp = 91.dp
    val size92Dp = 92.dp
    val size96Dp = 96.dp
    val size100Dp = 100.dp
    val size115Dp = 115.dp
    val size120Dp = 120.dp
    val size121Dp = 121.dp
    val size128Dp = 128.dp
    val size130Dp = 130.dp
    val size135Dp = 135.dp
    val size140Dp = 140.dp
    val size152Dp = 152.dp
    val size157Dp = 157.dp
    val size162Dp = 162.dp
    val size165Dp = 165.dp
    val size170Dp = 170.dp
    val size180Dp = 180.dp
    val size187Dp = 187.dp
    val size200Dp = 200.dp
    val size224Dp = 224.dp
    val size225Dp = 225.dp
    val size346Dp = 346.dp
}
