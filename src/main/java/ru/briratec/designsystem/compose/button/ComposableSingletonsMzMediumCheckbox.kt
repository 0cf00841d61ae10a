/*
 * Holds one composable lambda that stacks four MzMediumCheckbox instances in a Column, one for
 * each combination of checked and enabled, with MzSizes.size15Dp spacers between them.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.briratec.designsystem.compose.dimensions.MzSizes

object ComposableSingletonsMzMediumCheckbox {

    // Column showing every checked/enabled combination
    internal val lambda942507344: @Composable () -> Unit = {
        Column(modifier = Modifier) {
            // Each onClick is empty, so clicking leaves every box in the state written here.
            MzMediumCheckbox(checked = true, enabled = true, onClick = {})
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzMediumCheckbox(checked = false, enabled = true, onClick = {})
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzMediumCheckbox(checked = true, enabled = false, onClick = {})
            Spacer(modifier = Modifier.height(MzSizes.size15Dp))
            MzMediumCheckbox(checked = false, enabled = false, onClick = {})
        }
    }
}
