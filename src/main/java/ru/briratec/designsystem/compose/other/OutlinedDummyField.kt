/*
 * Draws a read-only, clickable field: an outlined card with a small grey label on top and a
 * single-line value below, an orange dot beside the label when dotVisible is true, and a
 * down-arrow icon beside the value. The caller owns all state, so the value is shown exactly as
 * passed and a tap only invokes onClick; any new text has to come back through the text parameter.
 * When enabled is false, the whole block is dimmed and the card stops taking clicks. A private
 * preview renders one instance with the dot shown.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzAlphaValue
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * The modifier reaches only the outer column; inside it, the card always fills the width at a
 * fixed height, with a fixed-height spacer beneath it, so the full height is the card plus the
 * spacer.
 */
@Composable
fun OutlinedDummyField(
    modifier: Modifier = Modifier,
    labelText: String,
    text: String,
    enabled: Boolean = true,
    dotVisible: Boolean = false,
    onClick: () -> Unit
) {
    // Tracks the dot visibility; re-keyed whenever dotVisible changes
    val isError = remember(dotVisible) { mutableStateOf(dotVisible) }

    // Alpha on this column fades the label, value, icon, dot and spacer together. The card's
    // disabled colours equal its enabled ones, so this alpha is the only visible sign of the
    // disabled state.
    Column(modifier = modifier.alpha(if (enabled) MzAlphaValue.FULL_ALPHA else MzAlphaValue.HALF_ALPHA)) {
        // enabled is passed here as well, so a disabled field both looks faded and ignores taps.
        OutlinedCard(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(MzSizes.size56Dp),
            enabled = enabled,
            shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.transparent,
                disabledContainerColor = MzColors.white,
                disabledContentColor = MzColors.transparent
            ),
            border = BorderStroke(MzBorderWidths.border1Dp, MzColors.black10)
        ) {
            // This padding has no end value; the dot and the icon each add their own end padding
            // to keep clear of the border.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        start = MzPaddings.padding15Dp,
                        top = MzPaddings.padding8Dp,
                        bottom = MzPaddings.padding10Dp
                    )
            ) {
                // SpaceBetween pushes the dot to the right edge, above the arrow icon in the next
                // row.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = labelText,
                        color = MzColors.black60,
                        style = MzTypography.textS
                    )
                    // isError is recreated whenever dotVisible changes, so the dot follows the
                    // current dotVisible value.
                    if (isError.value) {
                        // The padding comes before size, so it sits outside the 8dp box.
                        // drawCircle with no radius uses half the smaller side, giving an 8dp-wide
                        // dot.
                        Canvas(
                            modifier = Modifier
                                .padding(end = MzPaddings.padding10Dp)
                                .size(MzSizes.size8Dp),
                        ) {
                            drawCircle(color = MzColors.orange)
                        }
                    }
                }

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A long value is cut to one line ending in an ellipsis instead of wrapping
                    // and growing the fixed-height card.
                    Text(
                        text = text,
                        color = MzColors.black100,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MzTypography.headlineH5
                    )
                    // A null contentDescription leaves the arrow out of accessibility output. The
                    // padding comes after size, so it sits inside the 25dp box: the arrow gets 25
                    // − 4 = 21dp of width.
                    Image(
                        painter = painterResource(R.drawable.ic_down_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MzSizes.size25Dp)
                            .padding(end = MzPaddings.padding4Dp)
                    )
                }
            }
        }

        // The spacer sits inside the dimmed column, so it adds a fixed gap below the card that
        // follows the field in any parent layout.
        Spacer(
            modifier = Modifier
                .height(MzSizes.size5Dp)
                .fillMaxWidth()
        )
    }
}

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun OutlinedTextFieldWithDropdownPreview() {
    MzPreviewBox {
        // dotVisible = true makes the preview show the orange dot next to the label.
        OutlinedDummyField(
            modifier = Modifier
                .height(56.dp)
                .padding(
                    horizontal = 16.dp,
                    vertical = 84.dp
                ),
            labelText = "Label",
            text = "Text",
            dotVisible = true,
            onClick = {},
        )
    }
}
