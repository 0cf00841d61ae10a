/*
 * Renders a design-system outlined button: a Material 3 Button with a transparent container, a
 * rounded shape, a border and horizontal content padding, wrapping shared text-and-optional-icon
 * content. The caller's modifier is extended with a size chosen from width, wrapWidth or full
 * width, and colors switch to a grey token when the button is disabled. Four previews render
 * enabled and disabled states, with and without an icon.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.icons.MzIcons
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzOutlinedButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    style: TextStyle = MzTypography.headlineH5,
    vector: ImageVector? = null,
    contentColor: Color = MzColors.blue,
    borderColor: Color = MzColors.blue,
    height: Dp = MzSizes.size50Dp,
    width: Dp? = null,
    /** Ширина по тексту, если нет [width] и не fillMaxWidth. */
    wrapWidth: Boolean = false,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(MzCornerRadius.radius15Dp)
    // Height is always applied, but width follows a precedence: an explicit width wins even if
    // wrapWidth is true. For example, width = 180dp with wrapWidth = true gives a fixed 180dp.
    // Only when width is null does wrapWidth leave the width to the content; otherwise the button
    // fills the available width. The size is chained after the caller's modifier.
    val sized = when {
        width != null -> modifier.width(width).height(height)
        wrapWidth -> modifier.height(height)
        else -> modifier.fillMaxWidth().height(height)
    }
    // The container stays transparent in both states, so only the border and content mark the
    // outline style. Button applies disabledContentColor itself when enabled is false. The border
    // color has no such slot and is switched by hand to the same black30.
    Button(
        onClick = onClick,
        modifier = sized,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = MzColors.transparent,
            contentColor = contentColor,
            disabledContainerColor = MzColors.transparent,
            disabledContentColor = MzColors.black30,
        ),
        border = BorderStroke(
            width = MzBorderWidths.border1Dp,
            color = if (enabled) borderColor else MzColors.black30,
        ),
        contentPadding = PaddingValues(horizontal = MzPaddings.padding24Dp),
    ) {
        // The text and optional icon layout come from the shared content composable, so this
        // button differs from others only in its container, border and sizing.
        MzTextIconButtonContent(
            text = text,
            textStyle = style,
            icon = vector,
        )
    }
}

/**
 * Every preview passes a fixed width, so only the explicit-width sizing branch is rendered here.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 480)
@Composable
fun MzOutlinedEnabledButtonPreview() {
    MzPreviewBox {
        MzOutlinedButton(
            text = "Кнопка",
            enabled = true,
            width = MzSizes.size180Dp,
            onClick = {},
        )
    }
}

/**
 * Shows the disabled state, where the border and text both use black30.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 480)
@Composable
fun MzOutlinedDisabledButtonPreview() {
    MzPreviewBox {
        MzOutlinedButton(
            text = "Кнопка",
            enabled = false,
            width = MzSizes.size180Dp,
            onClick = {},
        )
    }
}

/**
 * The same enabled button as above, but with an icon passed through to the shared content.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 480)
@Composable
fun MzOutlinedEnabledButtonWithIconPreview() {
    MzPreviewBox {
        MzOutlinedButton(
            text = "Кнопка",
            enabled = true,
            width = MzSizes.size180Dp,
            vector = MzIcons.AddLedger_24dp,
            onClick = {},
        )
    }
}

/**
 * Combines the disabled colors with an icon, covering the last state pair.
 */
@Preview(showBackground = true, widthDp = 360, heightDp = 480)
@Composable
fun MzOutlinedDisabledButtonWithIconPreview() {
    MzPreviewBox {
        MzOutlinedButton(
            text = "Кнопка",
            enabled = false,
            width = MzSizes.size180Dp,
            vector = MzIcons.AddLedger_24dp,
            onClick = {},
        )
    }
}
