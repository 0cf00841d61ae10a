package ru.briratec.designsystem.compose.color

import androidx.compose.ui.graphics.Color

object MzColors {

    /**
     * Base
     */
    val White = Color(0xFFFFFFFF)
    /**
     * Colors are 0xAARRGGBB, and a numeric suffix gives the alpha share, e.g. 0x1A = 26/255 ≈ 10%,
     * 0x4D = 77/255 ≈ 30%.
     */
    val White10 = Color(0x1AFFFFFF)
    val White30 = Color(0x4DFFFFFF)

    val Black100 = Color(0xFF00091F)
    /**
     * Tints use base 0x001A34, not Black100's 0x00091F, so they are not a faded Black100; 0x99 ≈
     * 60%, 0x0D ≈ 5%.
     */
    val Black60 = Color(0x99001A34)
    val Black30 = Color(0x4D001A34)
    val Black10 = Color(0x1A001A34)
    val Black5 = Color(0x0D001A34)

    val Grey = Color(0xFFD9D9D9)
    val LightGrey = Color(0xFF79747E)

    /**
     * Alpha 0x0D is about 5%.
     */
    val DisableGreyLight = Color(0x0D1A340D)

    val DeepBlue = Color(0xFF0025A9)
    val Blue = Color(0xFF4774FF)
    val GreenBlue = Color(0xFF18B1CF)
    val BrightGreen = Color(0xFF44D78A)
    val LightBlue = Color(0xFFC4EAFF)
    val Green = Color(0xFFCCF8E1)
    val Violet = Color(0xFF6647DC)
    val Orange = Color(0xFFFF640D)
    val DisableOrange = Color(0xFFF1B999)
    val Orange10 = Color(0x1AFF640D)
    val LightColor = Color(0xFFFFE5B3)
    val GreyForIcons = Color(0xFFB3BAC2)
    val BlueBackground = Color(0xFFD9EDFF)
    val LightBlueBackground = Color(0xFFF1FBFF)
    val LightYellow = Color(0xFFFFFBEF)

    /**
     * Six hex digits leave the alpha byte at zero, so this draws nothing.
     */
    val Transparent = Color(0x000000)

    val LightBlueBottom4 = Color(0xFFD7E2E8)
    val LightBlueTop4 = Color(0xFFEDF9FF)

    val LightBlueBottom3 = Color(0xFFCBDCE4)
    val LightBlueTop3 = Color(0xFFE1F5FF)

    val LightBlueBottom2 = Color(0xFFC4DCE8)
    val LightBlueTop2 = Color(0xFFD6F1FF)

    val LightBlueBottom = Color(0xFFB3D5E8)
    val LightBlueTop = Color(0xFFC4EAFF)

    val LightBlueTopLoading = Color(0xFFD9EDFF)
    val LightBlueBottomLoading = Color(0xFFC2D3E3)

    val LightBlueBottomError = Color(0xFFE1F4FF)
    val LightBlueBkg = Color(0xFFF7FCFF)

    val Purple = Color(0xFFDF0DFF)
    val DarkPurple = Color(0xFF6647DC)

    val LightGrayBackground = Color(0xFFF3FBFF)
    val SuperLightGrayBackground = Color(0xFFF7FCFF)

    val DarkBlue = Color(0xFFEAF4FA)

    val BlueCardColorTop = Color(0xFF0125A9)
    val BlueCardColorBottom = Color(0xFF011769)
}
