/*
 * Draws a medium checkbox followed by a single plain label, and a click anywhere on the row
 * reports the inverse of checked through onCheckedChange. The box fill, border and tick tint
 * follow the same checked and enabled rules as the clickable-text variant, but here the row
 * centres its children vertically. The label colour depends only on enabled: checkedColor when
 * enabled and uncheckedColor when disabled, whatever checked is. The caller owns the checked state
 * and must pass the updated value back.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzScales
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzMediumCheckboxWithText(
    modifier: Modifier = Modifier,
    text: String,
    checkedColor: Color = MzColors.blue,
    uncheckedColor: Color = MzColors.black30,
    textStyle: TextStyle = MzTypography.headlineH5,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // Disabled rows ignore clicks; enabled rows call onCheckedChange(!checked), so checked=true
    // reports false.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                onClick = { onCheckedChange.invoke(!checked) },
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = if (checked && enabled) {
                        // The fill turns blue only when the box is checked and enabled; a checked
                        // but disabled box stays white.
                        MzColors.blue
                    } else {
                        MzColors.white
                    },
                    shape = RoundedCornerShape(MzCornerRadius.radius6Dp),
                )
                .border(
                    width = MzBorderWidths.border1Dp,
                    color = if (enabled) {
                        // The border colour follows enabled alone, regardless of checked.
                        MzColors.blue
                    } else {
                        MzColors.black30
                    },
                    shape = RoundedCornerShape(MzCornerRadius.radius6Dp),
                )
                .size(MzSizes.size25Dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_check_simple_40),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = FixedScale(MzScales.INCREASE_20_PERCENT),
                colorFilter = ColorFilter.tint(
                    if (checked && enabled) {
                        // The tint is white on the blue fill, grey when checked but disabled, and
                        // transparent when unchecked so the tick is hidden.
                        MzColors.white
                    } else if (checked) {
                        MzColors.black30
                    } else {
                        MzColors.transparent
                    },
                ),
            )
        }
        // The 2dp top padding applies only to the label, while the row centres the box.
        Text(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding8Dp,
                    top = MzPaddings.padding2Dp,
                )
                .fillMaxWidth(),
            text = text,
            style = textStyle.copy(
                color = if (enabled) {
                    // copy replaces only the colour of textStyle; for example, with the defaults
                    // and enabled=false the label is headlineH5 in black30.
                    checkedColor
                } else {
                    uncheckedColor
                },
            ),
        )
    }
}

/**
 * The trailing lambda is onCheckedChange, and with checked fixed at true the preview does not
 * toggle when clicked.
 */
@Preview
@Composable
private fun MzMediumCheckboxWithTextPreview() {
    MzPreviewBox {
        MzMediumCheckboxWithText(
            checked = true,
            text = "Карта ожидания",
            enabled = true,
        ) {
            // Implementation not important.
        }
    }
}
