/*
 * Builds a full-width filled design-system button on Material 3's Button, with four previews
 * covering the enabled and disabled states, with and without an icon. The caller's modifier gets
 * fillMaxWidth and a fixed height appended. The label and optional icon are rendered by
 * MzTextIconButtonContent. Container and content colours can be overridden, but the disabled
 * colours are fixed.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * When enabled is false, Button ignores clicks and uses the disabled colours, so containerColor
 * and contentColor only show while enabled.
 */
@Composable
fun MzFilledButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    textStyle: TextStyle = MzTypography.headlineH5,
    icon: ImageVector? = null,
    containerColor: Color = MzColors.blue,
    contentColor: Color = MzColors.white,
    height: Dp = MzSizes.size50Dp,
    onClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any width or height it sets constrains
    // before the appended fillMaxWidth and height.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(height),
        enabled = enabled,
        shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor,
            disabledContainerColor = MzColors.black10,
            disabledContentColor = MzColors.black30,
        ),
        contentPadding = PaddingValues(horizontal = MzPaddings.padding35Dp),
        content = {
            MzTextIconButtonContent(
                text = text,
                textStyle = textStyle,
                icon = icon,
            )
        }
    )
}

/**
 * Previews the defaults: blue container, white content and the default height.
 */
@Preview
@Composable
internal fun MzFilledEnabledButtonPreview() {
    MzPreviewBox {
        MzFilledButton(text = "Submit", onClick = {})
    }
}

/**
 * Shows the disabled palette, which stays the same whatever containerColor or contentColor are
 * passed.
 */
@Preview
@Composable
internal fun MzFilledDisabledButtonPreview() {
    MzPreviewBox {
        MzFilledButton(text = "Submit", enabled = false, onClick = { })
    }
}

/**
 * Passes a non-null icon so the icon-plus-text layout of MzTextIconButtonContent is rendered.
 */
@Preview
@Composable
internal fun MzFilledEnabledButtonWithIconPreview() {
    MzPreviewBox {
        MzFilledButton(
            text = "Submit",
            icon = Icons.Filled.Add,
            onClick = { }
        )
    }
}

/**
 * Combines the icon with the disabled state, so the icon is tinted with the disabled content
 * colour.
 */
@Preview
@Composable
internal fun MzFilledDisabledButtonWithIconPreview() {
    MzPreviewBox {
        MzFilledButton(
            text = "Submit",
            icon = Icons.Filled.Add,
            enabled = false,
            onClick = { }
        )
    }
}
