/*
 * Shows an optional icon followed by a single-line label, each in its own top-start box. The label
 * gets a start padding only when an icon is present, so the gap appears only between the two.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.briratec.designsystem.compose.dimensions.MzPaddings

/**
 * Контент кнопки с текстом и иконкой.
 *
 * @param text Текст.
 * @param textStyle Стиль текста.
 * @param icon Векторное изображение иконки.
 */
@Composable
fun MzTextIconButtonContent(
    text: String,
    textStyle: TextStyle,
    icon: ImageVector? = null,
) {
    // When icon is null, nothing is emitted for it, and the label below gets zero start padding.
    icon?.let {
        Box(contentAlignment = Alignment.TopStart) {
            Icon(imageVector = it, contentDescription = null)
        }
    }
    // The start padding is padding4Dp when an icon is shown and padding0Dp otherwise.
    Box(
        modifier = Modifier.padding(start = icon?.let { MzPaddings.padding4Dp } ?: MzPaddings.padding0Dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Long text is cut to one line with an ellipsis. The copied style drops its color, so the
        // label falls back to the surrounding content color, as the icon's default tint does.
        Text(
            text = text, overflow = TextOverflow.Ellipsis, maxLines = 1,
            style = textStyle.copy(color = Color.Unspecified)
        )
    }
}
