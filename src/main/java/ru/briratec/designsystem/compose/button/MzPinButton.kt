/*
 * Draws one PIN-pad digit as a tappable cell whose text turns from black100 to blue on tap and
 * then fades back. A click sets the remembered isPressed flag and calls onClick. The flag sets the
 * animated text color, and a keyed effect clears it after a delay, which starts the fade back.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.delay
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzAnimationDuration
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzDigitPinButton(
    digit: Int,
    onClick: () -> Unit,
) {
    // Kept across recompositions by remember; only the click sets it true and only the effect
    // below sets it false.
    var isPressed by remember {
        mutableStateOf(false)
    }
    // Each change of isPressed retargets the tween, so a tap animates toward blue and the reset
    // animates back to black100.
    val color by
        animateColorAsState(
            targetValue = if (isPressed) MzColors.blue else MzColors.black100,
            animationSpec = tween(MzAnimationDuration.DURATION_400_MS),
            label = "",
        )
    // Resets the pressed highlight once the color animation has had time to play
    LaunchedEffect(isPressed) {
        // Keyed on isPressed, so a second tap while still true does not restart the wait: taps at
        // 0 ms and 300 ms still clear at 400 ms. On first composition it runs with false, and the
        // write changes nothing.
        delay(400L)
        isPressed = false
    }
    Column(
        modifier =
            Modifier
                .clickable {
                    isPressed = true
                    onClick.invoke()
                }.size(MzSizes.size80Dp)
                .padding(MzPaddings.padding10Dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text style is copied with the current animated color, so each animation frame
        // recomposes the text in the new color.
        Text(
            text = digit.toString(),
            style = MzTypography.headlineH1.copy(color = color),
        )
    }
}

@Preview
@Composable
private fun MzDigitPinButtonPreview() {
    MzPreviewBox {
        repeat(10) {
            MzDigitPinButton(
                digit = it,
                onClick = {},
            )
        }
    }
}
