/*
 * Builds a full-width outlined Material3 button and four previews that show it enabled and
 * disabled, with and without an icon. The container is transparent and the shape has 12 dp rounded
 * corners. The border is an explicit BorderStroke that Button draws as given, so its colour is
 * chosen from enabled here; otherwise it would stay blue when disabled. The label and icon are
 * laid out by MzTextIconButtonContent, and each preview is wrapped in MzPreviewBox.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Узкая на всю ширину кнопка с синим текстом и рамкой.
 * Параметр `vector` можно не указывать, тогда иконку рисовать не нужно
 */
@Composable
fun MzNarrowOutlinedButton(
    enabled: Boolean = true,
    text: String,
    style: TextStyle = MzTypography.headlineH5,
    vector: ImageVector? = null,
    onClick: () -> Unit,
) {
    // The fill is transparent in both states, so only the border and content are visible; disabled
    // content uses black30, the same colour as the disabled border.
    Button(
        onClick = onClick,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(MzSizes.size40Dp),
        enabled = enabled,
        shape = RoundedCornerShape(MzCornerRadius.radius12Dp),
        colors =
            ButtonDefaults.buttonColors(
                containerColor = MzColors.transparent,
                contentColor = MzColors.blue,
                disabledContainerColor = MzColors.transparent,
                disabledContentColor = MzColors.black30,
            ),
        border =
            BorderStroke(
                width = MzBorderWidths.border1Dp,
                color = if (enabled) MzColors.blue else MzColors.black30,
            ),
        contentPadding = PaddingValues(horizontal = MzPaddings.padding10Dp),
    ) {
        // Text, style and vector are passed through unchanged, so a null vector goes through as
        // null.
        MzTextIconButtonContent(text, style, vector)
    }
}

/**
 * This preview shows the enabled state with the default null vector.
 */
@Preview
@Composable
fun MzNarrowOutlinedEnabledButtonPreview() = MzPreviewBox {
    MzNarrowOutlinedButton(
        onClick = {},
        enabled = true,
        text = "Example",
    )
}

/**
 * With enabled = false, both the border and the text switch to black30.
 */
@Preview
@Composable
fun MzNarrowOutlinedDisabledButtonPreview() = MzPreviewBox {
    MzNarrowOutlinedButton(
        onClick = {},
        enabled = false,
        text = "Example",
    )
}

/**
 * This preview shows the enabled state with an outlined icon next to the label.
 */
@Preview
@Composable
fun MzNarrowOutlinedEnabledButtonWithIconPreview() = MzPreviewBox {
    MzNarrowOutlinedButton(
        onClick = {},
        enabled = true,
        text = "Example",
        vector = Icons.Outlined.Edit,
    )
}

/**
 * Icons.Default is the filled icon set, so this preview shows a filled icon in the disabled state.
 */
@Preview
@Composable
fun MzNarrowOutlinedDisabledButtonWithIconPreview() = MzPreviewBox {
    MzNarrowOutlinedButton(
        onClick = {},
        enabled = false,
        text = "Example",
        vector = Icons.Default.Search,
    )
}
