package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * Draws a fixed column of checkboxes covering all four checked/isActive pairs, then a long label.
 * Every value is a constant and onClick is empty, so tapping never changes what is shown.
 */
internal val checkboxWithClickableTextLambda: @Composable () -> Unit = @Composable {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        MzMediumCheckboxWithText(
            text = "Чек-бокс",
            checked = true,
            isActive = true,
            onClick = {}
        )
        // Every gap uses size15Dp; changing only one spacer makes the spacing uneven.
        Spacer(modifier = Modifier.height(MzSizes.size15Dp))
        MzMediumCheckboxWithText(
            text = "Чек-бокс",
            checked = false,
            isActive = true,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(MzSizes.size15Dp))
        MzMediumCheckboxWithText(
            text = "Чек-бокс",
            checked = true,
            isActive = false,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(MzSizes.size15Dp))
        MzMediumCheckboxWithText(
            text = "Чек-бокс",
            checked = false,
            isActive = false,
            onClick = {}
        )
        Spacer(modifier = Modifier.height(MzSizes.size15Dp))
        // A label long enough to wrap at narrow widths, shown unchecked and inactive.
        MzMediumCheckboxWithText(
            text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus gravida ut nisi vel eleifend. Nullam id massa sit amet enim.",
            checked = false,
            isActive = false,
            onClick = {}
        )
    }
}
