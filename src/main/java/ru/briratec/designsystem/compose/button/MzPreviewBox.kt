/*
 * Wraps preview content in a full-width white box with padding, with its children placed from the
 * top-start corner, so design-system previews share one backdrop. Its own preview fills it with
 * digit buttons 0 to 4.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings

@Composable
fun MzPreviewBox(content: @Composable () -> Unit) =
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MzColors.white)
                .padding(MzPaddings.padding15Dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Box does not lay its children out in a row or column, so each emitted child is placed at
        // the top-start corner.
        content()
    }

@Preview(showBackground = true, name = "Cards Preview")
@Composable
private fun MzPreviewBoxPreview() {
    MzPreviewBox {
        repeat(5) {
            MzDigitPinButton(
                digit = it,
                onClick = {},
            )
        }
    }
}
