/*
 * Draws a 30 dp square checkbox with rounded corners and a check-mark icon, plus a preview of its
 * states. The checked and enabled flags decide the fill, border and mark colours. A tap only
 * reports the toggled value, so the caller holds the state and must pass the new checked value
 * back in.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.FixedScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzScales
import ru.briratec.designsystem.compose.dimensions.MzSizes

@Composable
fun MzLargeCheckbox(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // For example, checked and enabled gives a blue fill under a white mark, while checked but
    // disabled keeps a white fill with a black30 mark and border.
    val bg = if (checked) {
        if (enabled) MzColors.blue else MzColors.white
    } else {
        MzColors.white
    }
    val border = if (enabled) MzColors.blue else MzColors.black30
    // The check mark is hidden (transparent tint) when unchecked
    val filter = if (checked) {
        if (enabled) ColorFilter.tint(MzColors.white) else ColorFilter.tint(MzColors.black30)
    } else {
        ColorFilter.tint(MzColors.transparent)
    }
    // clickable(enabled) ignores taps while disabled, and it comes after size so the touch area
    // matches the 30 dp box.
    Box(
        modifier = Modifier
            .background(bg, RoundedCornerShape(MzCornerRadius.radius8Dp))
            .border(MzBorderWidths.border1Dp, border, RoundedCornerShape(MzCornerRadius.radius8Dp))
            .size(MzSizes.size30Dp)
            .clickable(enabled) { onCheckedChange(!checked) },
        contentAlignment = Alignment.TopStart,
    ) {
        // The icon has no content description and is drawn centred at the fixed
        // MzScales.INCREASE_40_PERCENT scale instead of being fitted to the box.
        Image(
            painterResource(R.drawable.ic_check_simple_40),
            null,
            Modifier,
            Alignment.Center,
            contentScale = FixedScale(MzScales.INCREASE_40_PERCENT),
            colorFilter = filter,
        )
    }
}

@Preview
@Composable
private fun MzLargeCheckboxPreview() = MzPreviewBox {
    MzLargeCheckbox(true, false) {}
    MzLargeCheckbox(true, false) {}
    MzLargeCheckbox(true, true) {}
    MzLargeCheckbox(false, false) {}
    MzLargeCheckbox(false, false) {}
    MzLargeCheckbox(false, true) {}
}
