/*
 * Holds one composable lambda that stacks five MzLargeCheckboxWithText instances in a Column so
 * their states can be compared side by side. The first four cover the checked and enabled flags in
 * this order: checked and enabled, unchecked and enabled, checked and disabled, unchecked and
 * disabled, all with the same short label. The fifth repeats the unchecked and disabled state with
 * a much longer label. Every onClick is an empty lambda, so tapping never changes the checked
 * values written here.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.briratec.designsystem.compose.dimensions.MzSizes

object ComposableSingletonsMzLargeCheckboxWithText {

    // Column showing every checked/enabled combination plus a long wrapping label
    internal val lambda1085549064: @Composable () -> Unit = {
        Column(modifier = Modifier) {
            MzLargeCheckboxWithText(
                text = "Чек-бокс",
                checked = true,
                enabled = true,
                onClick = {},
            )
            // Each pair of checkboxes is separated by the same MzSizes.size15Dp gap, because the
            // Column itself adds no spacing between its children.
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzLargeCheckboxWithText(
                text = "Чек-бокс",
                checked = false,
                enabled = true,
                onClick = {},
            )
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzLargeCheckboxWithText(
                text = "Чек-бокс",
                checked = true,
                enabled = false,
                onClick = {},
            )
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzLargeCheckboxWithText(
                text = "Чек-бокс",
                checked = false,
                enabled = false,
                onClick = {},
            )
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzLargeCheckboxWithText(
                text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Phasellus gravida ut nisi vel eleifend. Nullam id massa sit amet enim.",
                checked = false,
                enabled = false,
                onClick = {},
            )
        }
    }
}
