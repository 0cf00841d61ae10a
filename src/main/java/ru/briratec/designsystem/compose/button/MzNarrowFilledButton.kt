/*
 * Builds a filled action button on Material 3 Button that fills the parent's width at a fixed 40dp
 * height, with 12dp rounded corners. When enabled it draws white content on blue; when enabled is
 * false, Button switches to the black10 container and black30 content and does not react to
 * clicks. The label and optional icon are laid out by MzTextIconButtonContent. Four previews cover
 * the enabled and disabled states, each with and without the Add icon, inside MzPreviewBox.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Because enabled comes first with a default while text and onClick have none, callers pass text
 * and onClick by name, as every preview does.
 */
@Composable
fun MzNarrowFilledButton(
    enabled: Boolean = true,
    text: String,
    textStyle: TextStyle = MzTypography.headlineH5,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) = Button(
    onClick = onClick,
    modifier = Modifier
        .fillMaxWidth()
        .height(MzSizes.size40Dp),
    enabled = enabled,
    shape = RoundedCornerShape(MzCornerRadius.radius12Dp),
    colors = ButtonDefaults.buttonColors(
        containerColor = MzColors.blue,
        contentColor = MzColors.white,
        disabledContainerColor = MzColors.black10,
        disabledContentColor = MzColors.black30,
    ),
    contentPadding = PaddingValues(horizontal = MzPaddings.padding10Dp),
) {
    // Content sits inside 10dp horizontal padding and no vertical padding, so the 40dp height
    // alone bounds the text and icon vertically.
    MzTextIconButtonContent(text = text, textStyle = textStyle, icon = icon)
}

@Composable
fun MzNarrowFilledEnabledButtonPreview() {
    MzPreviewBox {
        MzNarrowFilledButton(text = "Action Button", onClick = {})
    }
}

@Composable
fun MzNarrowFilledDisabledButtonPreview() {
    MzPreviewBox {
        MzNarrowFilledButton(text = "Action Button", enabled = false, onClick = {})
    }
}

@Composable
fun MzNarrowFilledEnabledButtonWithIconPreview() {
    MzPreviewBox {
        MzNarrowFilledButton(
            text = "Action Button",
            icon = Icons.Filled.Add,
            onClick = {}
        )
    }
}

@Composable
fun MzNarrowFilledDisabledButtonWithIconPreview() {
    MzPreviewBox {
        MzNarrowFilledButton(
            text = "Action Button",
            icon = Icons.Filled.Add,
            enabled = false,
            onClick = {}
        )
    }
}
