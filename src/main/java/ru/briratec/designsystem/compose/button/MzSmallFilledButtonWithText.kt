/*
 * Renders a small filled button whose label can be replaced by a spinner without the button
 * changing width. The Button sets height, shape, colors and horizontal padding. Inside it, a Box
 * records its own width while the label shows and then pins itself to that width, so the progress
 * indicator sits in the same space the text took. Two previews show the enabled and disabled
 * states.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * size sets only the height, and width comes from the content plus padding on each side. When
 * enabled is false, the fixed black10 and black30 colors apply whatever backgroundColor and
 * textColor are passed.
 */
@Composable
fun MzSmallFilledButtonWithText(
    modifier: Modifier = Modifier,
    text: String,
    size: Dp = MzSizes.size37Dp,
    backgroundColor: Color = MzColors.blue,
    textColor: Color = MzColors.white,
    style: TextStyle = MzTypography.headlineH5,
    cornerRadius: Dp = MzCornerRadius.radius12Dp,
    enabled: Boolean = true,
    loading: Boolean = false,
    padding: Dp = MzPaddings.padding24Dp,
    onClick: () -> Unit,
) {
    Button(
        modifier = modifier
            .height(size),
        enabled = enabled,
        onClick = { onClick() },
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonColors(
            containerColor = backgroundColor,
            contentColor = textColor,
            disabledContainerColor = MzColors.black10,
            disabledContentColor = MzColors.black30,
        ),
        contentPadding = PaddingValues(horizontal = padding),
    ) {
        // Width measured from the text, kept so the button does not shrink while the loader is shown
        val width = remember { mutableIntStateOf(0) }

        Box(
            modifier = Modifier
                .onGloballyPositioned { coordinates ->
                    if (!loading) {
                        // Width is stored only while not loading, so the spinner's smaller layout
                        // never overwrites the text width.
                        width.intValue = coordinates.size.width
                    }
                }
                .then(
                    if (width.intValue > 0) {
                        // Stored pixels are converted with the current density, so 180 px at
                        // density 2 gives 90 dp and the spinner is centered in that same 90 dp.
                        Modifier.width(with(LocalDensity.current) { width.intValue.toDp() })
                    } else {
                        // Before the first measurement the width is still 0, so no width is forced
                        // and the Box sizes to the text.
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The style color is cleared so the Text takes the Button's content color, which is
            // textColor when enabled and black30 when disabled.
            if (!loading) {
                Text(
                    text = text,
                    style = style.copy(color = Color.Unspecified),
                    textAlign = TextAlign.Center,
                )
            } else {
                // The spinner uses textColor directly, so it does not switch to the disabled
                // content color.
                CircularProgressIndicator(
                    modifier = Modifier.size(MzSizes.size24Dp),
                    strokeWidth = MzSizes.size2Dp,
                    color = textColor,
                )
            }
        }
    }
}

@Composable
@PreviewLightDark
private fun MzSmallFilledButtonWithTextPreviewEnable() {
    MzPreviewBox {
        MzSmallFilledButtonWithText(
            text = "Button1",
            onClick = {},
        )
    }
}

/**
 * Shows the disabled colors with the default size, padding and radius.
 */
@Composable
@PreviewLightDark
private fun MzSmallFilledButtonWithTextPreviewDisable() {
    MzPreviewBox {
        MzSmallFilledButtonWithText(
            text = "Button1",
            onClick = {},
            enabled = false,
        )
    }
}
