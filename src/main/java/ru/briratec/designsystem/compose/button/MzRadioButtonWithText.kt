/*
 * Draws a full-width selectable row made of a circular ring with an inner dot, followed by a text
 * label. The whole row is one click target. The component keeps no selection state of its own: it
 * passes the inverted value to onCheckedChange and relies on the caller to send the new checked
 * value back. The enabled flag decides whether clicks register, and it also sets the colors: a
 * disabled row uses MzColors.black30 for the ring, the filled dot and the label. The preview shows
 * two rows driven by one boolean, so one row is checked whenever the other is not.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * Radio button with a text label; the whole row is clickable.
 *
 * @param text label text.
 * @param checked whether the radio button is selected.
 * @param enabled whether the row reacts to clicks; a disabled row is drawn grey.
 * @param color label color while enabled.
 * @param onCheckedChange called with the inverted [checked] value on click.
 */
@Composable
public fun MzRadioButtonWithText(
    text: String,
    checked: Boolean,
    enabled: Boolean,
    color: Color = MzColors.blue,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The clickable sits on the full-width Row, so tapping the label toggles as well. Setting
    // indication to null removes any press feedback, and the remembered MutableInteractionSource
    // stays the same across recompositions. A checked row is not locked: clicking it calls
    // onCheckedChange(false), so radio-group behaviour depends on the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = {
                    onCheckedChange(!checked)
                },
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order sets the geometry. The border is drawn on the outer bounds, padding8Dp
        // insets the content, and size16Dp sizes the dot that background then fills. That gives an
        // outer diameter of 8 + 16 + 8 = 32dp, with an unpainted gap between the ring and the dot.
        Box(
            Modifier
                .border(
                    width = MzBorderWidths.border1Dp,
                    color = if (enabled) {
                        MzColors.blue
                    } else {
                        MzColors.black30
                    },
                    shape = CircleShape,
                )
                .padding(MzPaddings.padding8Dp)
                .size(MzSizes.size16Dp)
                .background(
                    color = if (checked) {
                        // A checked disabled row still fills the dot, in black30, so the chosen
                        // option stays visible.
                        if (enabled) {
                            MzColors.blue
                        } else {
                            MzColors.black30
                        }
                    } else {
                        // The unchecked dot is painted white rather than left empty.
                        MzColors.white
                    },
                    shape = CircleShape,
                ),
        )
        // The row aligns its children to the top, so the 6dp top padding is the only thing moving
        // the label down beside the ring.
        Text(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                top = MzPaddings.padding6Dp,
            ),
            text = text,
            style = if (enabled) {
                // The color parameter applies only while the row is enabled. A disabled label
                // always uses black30.
                MzTypography.headlineH5.copy(color = color)
            } else {
                MzTypography.headlineH5.copy(color = MzColors.black30)
            },
        )
    }
}

@Preview
@Composable
private fun MzRadioButtonWithTextPreview() {
    MzPreviewBox {
        Column(modifier = Modifier.padding(MzPaddings.padding8Dp)) {
            // Each callback ignores its argument and flips selected. Starting from true, clicking
            // the second row makes selected false, which checks the second row and unchecks the
            // first.
            var selected by remember { mutableStateOf(true) }
            MzRadioButtonWithText(
                text = "Как спортсмены",
                checked = selected,
                enabled = true,
                color = MzColors.blue,
                onCheckedChange = {
                    selected = !selected
                },
            )
            // Omits color, so the default MzColors.blue applies.
            MzRadioButtonWithText(
                text = "Как иностранцы",
                checked = !selected,
                enabled = true,
                onCheckedChange = {
                    selected = !selected
                },
            )
        }
    }
}
