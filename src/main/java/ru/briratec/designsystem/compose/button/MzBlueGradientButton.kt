/*
 * Blue preset of the gradient button. It passes a fixed horizontal fill gradient and a vertical
 * border gradient to MzGradientButton, together with the caller's text and click handler.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.PreviewLightDark

/**
 * Start and end colors of the fill, which runs left to right.
 */
private val BlueContainerColorStart = Color(0xFF543EED)
private val BlueContainerColorEnd = Color(0xFF4774FF)

/**
 * Colors are ARGB. The top border color has alpha 0x4D and the bottom one 0xB3, so the border goes
 * from faint white to a more opaque blue.
 */
private val BlueBorderColorTop = Color(0X4DFFFFFF)
private val BlueBorderColorBottom = Color(0XB3004BDD)

@Composable
fun MzBlueGradientButton(
    onClick: () -> Unit,
    text: String,
) {
    MzGradientButton(
        containerBrush = Brush.horizontalGradient(
            listOf(
                BlueContainerColorStart,
                BlueContainerColorEnd
            )
        ),
        text = text,
        borderBrush = Brush.verticalGradient(listOf(BlueBorderColorTop, BlueBorderColorBottom)),
        onClick = onClick,
    )
}

/**
 * Previews the button inside MzPreviewBox in both light and dark themes, with a click handler that
 * does nothing.
 */
@PreviewLightDark
@Composable
fun MzBlueGradientButtonPreview() {
    MzPreviewBox {
        MzBlueGradientButton(
            onClick = { },
            text = "Текст кнопки"
        )
    }
}
