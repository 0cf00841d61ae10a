/*
 * Central palette of Compose Color constants, each built from a 32-bit ARGB hex literal whose top
 * byte is alpha. Callers read the immutable vals directly, so there is no mutable state and no
 * required call order. Several names carry their alpha as a numeric suffix.
 */
package ru.briratec.designsystem.compose.color

import androidx.compose.ui.graphics.Color

object MzColors {

    /**
     * Base
     */
    val white = Color(0xFFFFFFFF)
    /**
     * Alpha 0x1A is 26 of 255 (about 10%) and 0x4D is 77 of 255 (about 30%), matching the
     * suffixes, while the RGB stays white.
     */
    val white10 = Color(0x1AFFFFFF)
    val white30 = Color(0x4DFFFFFF)

    val black100 = Color(0xFF00091F)
    /**
     * The suffix is the alpha percent (0x99 is 153 of 255, or 60%) over RGB 001A34, while black100
     * is opaque with RGB 00091F.
     */
    val black60 = Color(0x99001A34)
    val black30 = Color(0x4D001A34)
    val black10 = Color(0x1A001A34)
    val black5 = Color(0x0D001A34)
    val black80 = Color(0xCC001A34)

    val grey = Color(0xFFD9D9D9)
    val lightGrey = Color(0xFF79747E)

    val disableGreyLight = Color(0x0D1A340D)

    val deepBlue = Color(0xFF0025A9)
    val blue = Color(0xFF4774FF)
    val greenBlue = Color(0xFF18B1CF)
    val brightGreen = Color(0xFF44D78A)
    val lightBlue = Color(0xFFC4EAFF)
    val green = Color(0xFFCCF8E1)
    val violet = Color(0xFF6647DC)
    val orange = Color(0xFFFF640D)
    val disableOrange = Color(0xFFF1B999)
    /**
     * Alpha 0x1A (about 10%) over the same RGB as orange.
     */
    val orange10 = Color(0x1AFF640D)
    val lightColor = Color(0xFFFFE5B3)
    val greyForIcons = Color(0xFFB3BAC2)
    val blueBackground = Color(0xFFD9EDFF)
    val lightBlueBackground = Color(0xFFF1FBFF)
    val lightYellow = Color(0xFFFFFBEF)

    /**
     * The literal has no alpha byte, so alpha is zero and the colour is fully transparent black.
     */
    val transparent = Color(0x000000)

    val lightBlueBottom4 = Color(0xFFD7E2E8)
    val lightBlueTop4 = Color(0xFFEDF9FF)

    val lightBlueBottom3 = Color(0xFFCBDCE4)
    val lightBlueTop3 = Color(0xFFE1F5FF)

    val lightBlueBottom2 = Color(0xFFC4DCE8)
    val lightBlueTop2 = Color(0xFFD6F1FF)

    val lightBlueBottom = Color(0xFFB3D5E8)
    val lightBlueTop = Color(0xFFC4EAFF)

    val lightBlueTopLoading = Color(0xFFD9EDFF)
    val lightBlueBottomLoading = Color(0xFFC2D3E3)

    val lightBlueBottomError = Color(0xFFE1F4FF)
    val lightBlueBkg = Color(0xFFF7FCFF)

    val purple = Color(0xFFDF0DFF)
    val darkPurple = Color(0xFF6647DC)

    val lightGrayBackground = Color(0xFFF3FBFF)
    val superLightGrayBackground = Color(0xFFF7FCFF)

    val darkBlue = Color(0xFFEAF4FA)

    val blueCardColorTop = Color(0xFF0125A9)
    val blueCardColorBottom = Color(0xFF011769)

    /**
     * The _0d7 suffix is alpha 0.7 (0xB3) over the base colour of the same name.
     */
    val blue_0d7 = Color(0xB34774FF)
    val blueBackground_0d7 = Color(0xB3D9EDFF)
    val grey_0d7 = Color(0xB3D9D9D9)
    val orange_0d7 = Color(0xB3FF640D)
}
