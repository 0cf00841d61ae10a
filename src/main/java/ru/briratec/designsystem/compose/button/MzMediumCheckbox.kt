/*
 * Draws a 25dp clickable square checkbox whose fill, border and check-mark tint are derived from
 * isOn and isEnabled. A click only reports the toggled value through onCheckedChange, so the
 * caller owns the state and must pass the new value back as isOn before the box changes. A private
 * preview renders one checked and one unchecked enabled instance.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource

import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzScales
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * Medium checkbox.
 *
 * @param [isOn] - checked flag
 * @param [isEnabled] - enable flag
 * @param [onCheckedChange] - listener on toggle button
 * */
@Composable
fun MzMediumCheckbox(
    isOn: Boolean,
    isEnabled: Boolean,
    onCheckedChange: (Boolean) -> Unit
) {
    // Keyed on isOn and onCheckedChange so the lambda is rebuilt when either changes and never
    // reports a stale value; with isOn = true a click sends false.
    val checkClick: () -> Unit =
        remember(isOn, onCheckedChange) {
            { onCheckedChange(!isOn) }
        }
    // Blue fill only when checked and enabled; a checked but disabled box stays white and shows
    // its mark in black30 instead.
    val bgColor =
        if (isOn && isEnabled) {
            MzColors.blue
        } else {
            MzColors.white
        }
    val strokeColor =
        if (isEnabled) {
            MzColors.blue
        } else {
            MzColors.black30
        }
    // The fill is applied before the border so the border is drawn on top of it; when isEnabled is
    // false, clickable ignores taps.
    val modifier =
        Modifier
            // modifier order matters, do not change it
            .background(bgColor, RoundedCornerShape(MzCornerRadius.radius6Dp))
            .border(
                width = MzBorderWidths.border1Dp,
                color = strokeColor,
                shape = RoundedCornerShape(MzCornerRadius.radius6Dp),
            )
            .size(MzSizes.size25Dp)
            .clickable(
                enabled = isEnabled,
                onClick = checkClick,
            )

    // An unchecked box still lays out the mark image, but tints it transparent so it is invisible.
    val colorFilter: ColorFilter =
        if (isOn) {
            if (isEnabled) {
                ColorFilter.tint(MzColors.white)
            } else {
                ColorFilter.tint(MzColors.black30)
            }
        } else {
            // just transparent color filter
            ColorFilter.tint(MzColors.transparent)
        }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_check_simple_40),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = FixedScale(MzScales.INCREASE_20_PERCENT),
            colorFilter = colorFilter,
        )
    }
}

@Composable
@MzLightPreview
@MzDarkPreview
private fun MzMediumCheckboxPreview() {
    MzPreviewBox {
        // Each instance gets its own preview body, checked first, then unchecked, both with a
        // no-op listener.
        MzTabPreviewBody {
            MzMediumCheckbox(
                true,
				true,
				{}
            )
        }
        MzTabPreviewBody {
            MzMediumCheckbox(
                false,
				true,
				{}
            )
        }
    }
}
