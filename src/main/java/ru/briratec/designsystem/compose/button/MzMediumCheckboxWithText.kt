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
 * Fixed column showing each checked/isActive combination once, then a long label. With constant
 * state and an empty onClick, the checkboxes stay as drawn whatever the user taps.
 */
internal val checkboxWithTextLambda: @Composable () -> Unit = @Composable {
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
        // All spacers share size15Dp, so the gaps stay equal only if they change together.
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
