/*
 * Draws a row of `count` small dots for a masked code entry, where the first `filled` dots are
 * dark and the rest faint. MzMaskCode loops over the indices and hands each dot's color to
 * MaskCircle, which paints a filled circle on a Canvas. A spacer then follows each dot.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview

import ru.briratec.designsystem.compose.button.MzPreviewBox
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes

@Composable
fun MzMaskCode(count: Int, filled: Int) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With count 6 and filled 2, indices 0 and 1 are dark and 2 to 5 are faint; a filled value
        // at or above count makes every dot dark, and a count of zero draws nothing.
        repeat(count) { index ->
            MaskCircle(
                color = if (index < filled) MzColors.black100 else MzColors.black5
            )
            // A spacer follows every dot, including the last one, so the row ends with trailing
            // space.
            Spacer(
                modifier = Modifier
                    .height(MzSizes.size10Dp)
                    .width(MzSizes.size20Dp)
            )
        }
    }
}

@Composable
private fun MaskCircle(color: Color) {
    Canvas(
        modifier = Modifier
            .padding(end = MzPaddings.padding10Dp)
            .size(MzSizes.size10Dp)
    ) {
        // With no radius or center given, the circle is centered in the Canvas and fills its
        // smaller side.
        drawCircle(color = color)
    }
}

@Composable
@Preview(showBackground = true)
private fun MzMaskCodePreview() {
    MzPreviewBox {
        MzMaskCode(6, 0)
    }
}
