/*
 * Holds a reusable composable lambda that draws a fixed text label with the design system's
 * headlineH5 style in blue and zero padding.
 */
package ru.briratec.designsystem.compose.dropdown

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography

/**
 * The RowScope receiver means this lambda can only be invoked inside a Row-scoped content slot.
 */
public val resetAllLabel: @Composable RowScope.() -> Unit =
        @Composable
{
    // The copy call keeps every other headlineH5 attribute and replaces only the color.
    Text(text = "Сбросить всё",
         modifier = Modifier.padding(MzPaddings.padding0Dp),
         style = MzTypography.headlineH5.copy(color = MzColors.blue))
}
