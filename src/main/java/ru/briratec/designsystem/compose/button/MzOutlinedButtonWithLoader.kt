/*
 * Draws an outlined Material 3 button whose body is either a progress spinner or a text-and-icon
 * label, depending on the loading flag. The function builds a size modifier, transparent colors, a
 * rounded shape and a border stroke from design-system tokens, then passes them all to Button. The
 * enabled flag controls both Button's disabled state and the border color, so the outline turns
 * grey along with the content. The four previews show the enabled and disabled states, with and
 * without an icon.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzOutlinedButtonWithLoader(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: TextStyle = MzTypography.headlineH5,
    icon: ImageVector? = null,
    contentColor: Color = MzColors.blue,
    borderColor: Color = MzColors.blue,
    height: Dp = MzSizes.size50Dp,
    width: Dp? = null,
    wrapWidth: Boolean = false,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // An explicit width takes precedence over wrapWidth; otherwise the button fills the available width.
    val buttonModifier =
        when {
            // For example, width = 120.dp with wrapWidth = true gives a 120 dp wide button,
            // because wrapWidth is ignored whenever width is non-null.
            width != null -> modifier.width(width).height(height)
            // With no width modifier, the button's width comes from its content plus the
            // horizontal content padding.
            wrapWidth -> modifier.height(height)
            else -> modifier.fillMaxWidth().height(height)
        }

    // The container stays transparent in both states, so only the border and the content are
    // visible. Disabled content uses the same black30 token as the disabled border.
    val colors =
        ButtonDefaults.buttonColors(
            containerColor = MzColors.transparent,
            contentColor = contentColor,
            disabledContainerColor = MzColors.transparent,
            disabledContentColor = MzColors.black30,
        )

    val shape = RoundedCornerShape(MzCornerRadius.radius15Dp)

    // The border is chosen here for both states, because the colors object set up above only
    // covers the container and content colors.
    val border =
        BorderStroke(
            width = MzBorderWidths.border1Dp,
            color = if (enabled) borderColor else MzColors.black30,
        )

    // Vertical padding is zero, so the button's height is set only by the size modifier.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        border = border,
        contentPadding = PaddingValues(horizontal = MzPaddings.padding24Dp, vertical = 0.dp),
    ) {
        // Loading only swaps the content: onClick and enabled are passed on unchanged. The spinner
        // color is fixed to MzColors.blue and does not follow contentColor.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(MzSizes.size24Dp),
                color = MzColors.blue,
                strokeWidth = MzSizes.size2Dp,
            )
        } else {
            // The style parameter is passed here as textStyle, and icon may be null.
            MzTextIconButtonContent(
                text = text,
                textStyle = style,
                icon = icon,
            )
        }
    }
}

/**
 * Each preview passes an empty onClick and changes only enabled and icon, so none of them shows
 * the loading state.
 */
@Preview
@Composable
fun MzOutlinedEnabledButtonWithLoaderPreview() {
    MzPreviewBox {
        MzOutlinedButtonWithLoader(
            text = "button",
            enabled = true,
            onClick = {
            },
        )
    }
}

@Preview
@Composable
fun MzOutlinedDisabledButtonWithLoaderPreview() {
    MzPreviewBox {
        MzOutlinedButtonWithLoader(
            text = "button",
            enabled = false,
            onClick = {
            },
        )
    }
}

@Preview
@Composable
fun MzOutlinedEnabledButtonWithIconWithLoaderPreview() {
    MzPreviewBox {
        MzOutlinedButtonWithLoader(
            text = "button",
            enabled = true,
            icon = Icons.Filled.Add,
            onClick = {
            },
        )
    }
}

@Preview
@Composable
fun MzOutlinedDisabledButtonWithIconWithLoaderPreview() {
    MzPreviewBox {
        MzOutlinedButtonWithLoader(
            text = "button",
            enabled = false,
            icon = Icons.Filled.Add,
            onClick = {
            },
        )
    }
}
