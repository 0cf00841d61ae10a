/*
 * Defines the design system's fixed text styles, all using the Circe family and the same black
 * color and differing only in size, weight and line height. Headlines use Bold or Medium, and the
 * text styles use Normal.
 */
package ru.briratec.designsystem.compose.typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import ru.briratec.designsystem.compose.color.MzColors

/**
 * Internal, so the styles are reachable only inside this module; each is a plain val created once,
 * when the object is first accessed.
 */
internal object MzTypography {
    /**
     * Line height equals font size here, so multi-line headings get no extra leading: 32sp text on
     * 32sp lines.
     */
    val headlineH1 = TextStyle(
        color      = MzColors.black100,
        fontSize   = 32.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = circeFontFamily,
        lineHeight = 32.sp
    )

    val headlineH2 = TextStyle(
        color      = MzColors.black100,
        fontSize   = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = circeFontFamily,
        lineHeight = 32.sp
    )

    val headlineH3 = TextStyle(
        color      = MzColors.black100,
        fontSize   = 24.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = circeFontFamily,
        lineHeight = 28.sp
    )

    /**
     * Same 28sp size as headlineH2 but on a 28sp line instead of 32sp, so its lines sit 4sp closer
     * together.
     */
    val headlineH3New = TextStyle(
        color      = MzColors.black100,
        fontSize   = 28.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = circeFontFamily,
        lineHeight = 28.sp
    )

    /**
     * First Medium-weight headline; its line height again matches the 20sp font size.
     */
    val headlineH4 = TextStyle(
        color      = MzColors.black100,
        fontSize   = 20.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circeFontFamily,
        lineHeight = 20.sp
    )

    val headlineH5 = TextStyle(
        color = MzColors.black100,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circeFontFamily,
        lineHeight = 20.sp
    )

    val headlineH6 = TextStyle(
        color = MzColors.black100,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circeFontFamily,
        lineHeight = 18.sp
    )

    val headlineH7 = TextStyle(
        color = MzColors.black100,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = circeFontFamily,
        lineHeight = 18.sp
    )

    val textL = TextStyle(
        color = MzColors.black100,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily,
        lineHeight = 20.sp
    )

    val textM = TextStyle(
        color      = MzColors.black100,
        fontSize   = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily,
        lineHeight = 18.sp
    )

    val textS = TextStyle(
        color      = MzColors.black100,
        fontSize   = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily,
        lineHeight = 16.sp
    )

    val textXS = TextStyle(
        color      = MzColors.black100,
        fontSize   = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily,
        lineHeight = 14.sp
    )

    /**
     * Uses 12sp, the same size as textS, but a 13sp line height instead of 16sp, leaving 1sp of
     * leading.
     */
    val textXXS = TextStyle(
        color      = MzColors.black100,
        fontSize   = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = circeFontFamily,
        lineHeight = 13.sp
    )
}
