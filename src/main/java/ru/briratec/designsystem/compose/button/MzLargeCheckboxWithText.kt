/*
 * Draws a full-width, clickable row that holds a 30dp rounded square checkbox next to a text
 * label, styled from the checked and enabled flags. No state is held here: a tap passes the
 * negated checked value to onCheckedChange, and the box only changes once the caller passes the
 * new value back in. The tick image is drawn in every state, and an unchecked box hides it with a
 * transparent tint rather than leaving it out.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzScales
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzLargeCheckboxWithText(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The whole row is the click target, so tapping the label toggles the box too; when enabled is
    // false, clickable ignores taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled) { onCheckedChange(!checked) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The fill is blue only when the box is both checked and enabled; a checked but disabled
        // box stays white and shows its state through a black30 tick instead.
        val backgroundColor = if (checked) {
            if (enabled) {
                MzColors.blue
            } else {
                MzColors.white
            }
        } else {
            MzColors.white
        }

        // The border color follows enabled alone, so it looks the same whether the box is checked
        // or not.
        val borderColor = if (enabled) MzColors.blue else MzColors.black30

        Box(
            modifier = Modifier
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                )
                .border(
                    width = MzBorderWidths.border1Dp,
                    color = borderColor,
                    shape = RoundedCornerShape(MzCornerRadius.radius8Dp),
                )
                .size(MzSizes.size30Dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The icon is drawn at a fixed scale factor rather than fitted to the box, so its size
            // comes from the drawable and MzScales, not from the 30dp box.
            Image(
                painter = painterResource(R.drawable.ic_check_simple_40),
                contentDescription = null,
                alignment = Alignment.Center,
                contentScale = FixedScale(MzScales.INCREASE_40_PERCENT),
                colorFilter = if (checked) {
                    if (enabled) {
                        ColorFilter.tint(MzColors.white)
                    } else {
                        ColorFilter.tint(MzColors.black30)
                    }
                } else {
                    // An unchecked box keeps the same Image but tints it fully transparent, so the
                    // tick is invisible.
                    ColorFilter.tint(MzColors.transparent)
                },
            )
        }

        // The row aligns its children to the top, so the 4dp top padding is the only thing that
        // shifts the label down beside the box.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = MzPaddings.padding15Dp,
                top = MzPaddings.padding4Dp,
            ).fillMaxWidth(),
            style = if (enabled) {
                // The label color follows enabled only, blue or black30, which matches the border
                // color.
                MzTypography.headlineH5.copy(
                    color = MzColors.blue
                )
            } else {
                MzTypography.headlineH5.copy(
                    color = MzColors.black30,
                )
            },
        )
    }
}

@MzPreview
@Composable
private fun MzLargeCheckboxWithTextPreview() = MzPreviewBox {
    // The preview shows the checked and enabled state, which gives a blue box with a white tick.
    MzLargeCheckboxWithText(
        text = "Тект",
        checked = true,
        enabled = true,
        onCheckedChange = {}
    )
}
