/*
 * Draws a compact outlined button on top of the Material 3 Button, using a transparent container
 * and a thin border. Colors, border, shape and padding are built from design tokens on each
 * composition and passed to Button. Button switches the content color between enabled and disabled
 * itself, while the border color is picked here from enabled. Two previews render the enabled and
 * disabled looks.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzSmallOutlinedButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    style: TextStyle = MzTypography.headlineH5,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Both container colors are transparent, so only the border and the label show the state. The
    // label is blue when enabled and black30 when disabled.
    val colorsButton: ButtonColors = ButtonColors(
        containerColor = MzColors.transparent,
        contentColor = MzColors.blue,
        disabledContentColor = MzColors.black30,
        disabledContainerColor = MzColors.transparent
    )
    // Button draws whatever BorderStroke it receives without changing it when disabled, so its
    // color is chosen here from enabled to match the disabled text color.
    val border: BorderStroke = BorderStroke(
        width = MzBorderWidths.border1Dp,
        color = if(enabled) MzColors.blue else MzColors.black30
    )
    val shape: RoundedCornerShape = RoundedCornerShape(
        size = MzCornerRadius.radius12Dp
    )
    val contentPadding: PaddingValues = PaddingValues(
        horizontal = MzPaddings.padding24Dp,
        vertical = MzPaddings.padding8Dp,
    )
    Button(
        modifier = modifier.height(MzSizes.size37Dp),
        onClick = { onClick() },
        enabled = enabled,
        shape = shape,
        colors = colorsButton,
        border = border,
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            style = style.copy(color = Color.Unspecified)
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MzSmallOutlinedButtonWithTextPreviewEnable() {
    MzPreviewBox {
        MzSmallOutlinedButtonWithText(
            text = "Button",
            onClick = { },
            enabled = true
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MzSmallOutlinedButtonWithTextPreviewDisable() {
    MzPreviewBox {
        MzSmallOutlinedButtonWithText(
            text = "Button",
            onClick = { },
            enabled = false
        )
    }
}
