/*
 * Draws a small square checkbox whose fill, border and check tint come from the checked and
 * enabled flags. The component holds no state of its own: a tap passes the negated checked value
 * to the callback, and the caller must store it and pass it back as checked. The preview shows the
 * checked, enabled look.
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
import androidx.compose.runtime.remember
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

/**
 * Компонент для отображения Designsystem MzSmallCheckbox
 *
 * @param checked checked
 * @param enabled enabled
 * @param onCheckedChange onCheckedChange
 * @return Не возвращает значение
 */
@Composable
fun MzSmallCheckbox(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Only a checked, enabled box is filled blue. A checked but disabled box stays white, so the
    // gray check tint alone shows that it is checked.
    val fillColor = if (checked) {
        if (enabled) MzColors.blue else MzColors.white
    } else {
        MzColors.white
    }

    // The border color depends only on enabled, so checked and unchecked boxes share a border.
    val borderColorModel = if (enabled) MzColors.blue else MzColors.black30
    // The keys rebuild the lambda whenever checked or the callback changes, so a tap never sends a
    // stale value. For example, checked = true calls onCheckedChange(false).
    val onClick = remember(checked, onCheckedChange) { { onCheckedChange(!checked) } }

    Box(
        modifier = Modifier
            .background(fillColor, RoundedCornerShape(MzCornerRadius.radius3Dp))
            .border(MzBorderWidths.border1Dp, borderColorModel, RoundedCornerShape(MzCornerRadius.radius3Dp))
            .size(MzSizes.size15Dp)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        // The icon is always laid out. When unchecked it is hidden by a transparent tint rather
        // than removed.
        Image(
            painter = painterResource(id = R.drawable.ic_check_simple_40),
            contentDescription = null,
            alignment = Alignment.Center,
            colorFilter = if (checked) {
                if (enabled) ColorFilter.tint(MzColors.white) else ColorFilter.tint(MzColors.black30)
            } else {
                ColorFilter.tint(MzColors.transparent)
            },
            contentScale = FixedScale(MzScales.DECREASE_20_PERCENT)
        )
    }
}

@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun MzSmallCheckboxPreview() {
    MzPreviewBox {
        MzSmallCheckbox(
            checked = true,
            enabled = true,
            onCheckedChange = {},
        )
    }
}
