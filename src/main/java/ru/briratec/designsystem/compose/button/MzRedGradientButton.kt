/*
 * Specialises MzGradientButton with fixed red brushes: a horizontal gradient between the two
 * container colors and a vertical gradient between the two border colors. Callers pass only the
 * click handler and the text.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

private val RedContainerColorStart = Color(0xFFC91111)
private val RedContainerColorEnd = Color(0xFFFF640D)

private val RedBorderColorTop = Color(0x4DFFFFFF)
private val RedBorderColorBottom = Color(0xB3B51208)

/**
 * [MzGradientButton] with red gradient.
 *
 * @param onClick on click.
 * @param text button text
 */
@Composable
public fun MzRedGradientButton(
    onClick: () -> Unit,
    text: String,
) {
    // A horizontalGradient spans the button from left to right, and a verticalGradient runs from
    // top to bottom. This puts RedBorderColorTop at the top edge of the border.
    MzGradientButton(
        containerBrush = Brush.horizontalGradient(
            colors = listOf(
                RedContainerColorStart,
                RedContainerColorEnd,
            ),
        ),
        text = text,
        borderBrush = Brush.verticalGradient(
            colors = listOf(
                RedBorderColorTop,
                RedBorderColorBottom,
            ),
        ),
        onClick = onClick,
    )
}

/**
 * Unlike the radio button preview, this preview is public, so code outside this file can reference
 * it.
 */
@Preview
@Composable
public fun MzRedGradientButtonPreview() {
    MzPreviewBox {
        MzRedGradientButton(
            onClick = {},
            text = "I'm a red gradient button",
        )
    }
}
