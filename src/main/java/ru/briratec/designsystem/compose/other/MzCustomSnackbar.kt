/*
 * Draws a full-width rounded bar in the given colour, with a white 32dp icon and white text, and
 * calls onDismiss three seconds after visible turns true. The bar is drawn whatever visible is.
 * visible only starts the timer, so the caller must stop composing it once dismissed.
 */
package ru.briratec.designsystem.compose.other

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.delay
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzCustomSnackbar(
    message: String,
    modifier: Modifier = Modifier,
    visible: Boolean,
    icon: Int? = null,
    color: Color? = MzColors.orange,
    onDismiss: () -> Unit,
) {
    // The effect is keyed on visible, so it restarts only when that value changes. Turning visible
    // false within the 3000 ms cancels the pending delay, and onDismiss is not called.
    // Recompositions with visible still true do not reset the timer.
    LaunchedEffect(visible) {
        if (visible) {
            delay(3000)
            onDismiss()
        }
    }

    // A null color falls back to orange, the same as the default. Tonal and shadow elevation are
    // both 6dp.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(MzCornerRadius.radius12Dp),
        color = color ?: MzColors.orange,
        tonalElevation = MzSizes.size6Dp,
        shadowElevation = MzSizes.size6Dp,
    ) {
        // The start padding is 8dp against 16dp at the end, so the icon sits closer to the edge
        // than the text does.
        Row(
            modifier = Modifier.padding(
                start = MzPaddings.padding8Dp,
                end = MzPaddings.padding16Dp,
                top = MzPaddings.padding8Dp,
                bottom = MzPaddings.padding8Dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // icon is a drawable resource id for painterResource. With null, the built-in
            // ErrorOutline vector is shown at the same size and tint.
            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(MzSizes.size32Dp),
                    tint = MzColors.white
                )
            } else {
                Icon(
                    imageVector = Icons.Default.ErrorOutline,
                    contentDescription = null,
                    modifier = Modifier.size(MzSizes.size32Dp),
                    tint = MzColors.white,

                )
            }
            Spacer(modifier = Modifier.width(MzSizes.size10Dp))
            // This is headlineH5 forced to medium weight. The text is always white, whatever the
            // surface colour is.
            Text(
                text = message,
                style = MzTypography.headlineH5.copy(fontWeight = FontWeight.Medium),
                color = Color.White,
            )
        }
    }
}
