/*
 * Draws a small filled button with a fixed text style: a Material 3 Button 32dp high with rounded
 * corners and token padding. Its blue container and white label turn to grey tones when disabled.
 * It has no border and, unlike the outlined button, takes no style parameter.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzSuperSmallFilledButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {
    // Being disabled changes both the container color (black10) and the content color (black30),
    // so the button stays visible without a border.
    val colorsButton: ButtonColors = ButtonColors(
        containerColor = MzColors.blue,
        contentColor = MzColors.white,
        disabledContentColor = MzColors.black30,
        disabledContainerColor = MzColors.black10
    )
    val shape: RoundedCornerShape = RoundedCornerShape(
        size = MzCornerRadius.radius10Dp
    )
    val contentPadding: PaddingValues = PaddingValues(
        horizontal = MzPaddings.padding24Dp,
        vertical = MzPaddings.padding8Dp,
    )
    Button(
        modifier = modifier
            .height(MzSizes.size32Dp),
        onClick = { onClick() },
        enabled = enabled,
        shape = shape,
        colors = colorsButton,
        contentPadding = contentPadding
    ) {
        Text(
            text = text,
            style = MzTypography.textS.copy(color = Color.Unspecified)
        )
    }
}
