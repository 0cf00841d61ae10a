/*
 * Draws a full-width, fixed-height button whose fill and outline are gradients supplied by the
 * caller, with a single line of text as its content. The modifiers outside the Material Button
 * paint the brushes, and the Button itself stays transparent. All three use the same
 * rounded-corner radius so the fill, outline and ripple shape line up.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzBorderWidths
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography

@Composable
fun MzGradientButton(containerBrush: Brush, text: String, borderBrush: Brush, onClick: () -> Unit) {
    // The background modifier is applied before border, so the outline is drawn over the gradient
    // fill rather than under it.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(MzSizes.size50Dp)
            .background(containerBrush, RoundedCornerShape(MzCornerRadius.radius15Dp))
            .border(MzBorderWidths.border1Dp, borderBrush, RoundedCornerShape(MzCornerRadius.radius15Dp)),
        shape = RoundedCornerShape(MzCornerRadius.radius15Dp),
        // Transparent container so the gradient background shows through
        colors = ButtonDefaults.buttonColors(
            containerColor = MzColors.transparent,
        ),
        contentPadding = PaddingValues(horizontal = MzPaddings.padding35Dp)
    ) {
        // Color.Unspecified drops the typography colour, so the text falls back to the content
        // colour the Button provides.
        Text(text = text, style = MzTypography.headlineH5.copy(color = Color.Unspecified))
    }
}
