/*
 * One private composable lambda stacks four MzLargeCheckbox items from the top-left, covering
 * every pairing of checked and enabled, each given an empty trailing lambda.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.briratec.designsystem.compose.dimensions.MzSizes

private val checkboxGroup: @Composable () -> Unit = {
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    MzLargeCheckbox(isChecked = true, isEnabled = true) {}
    // Each spacer is MzSizes.size15Dp tall, so four boxes get three equal gaps between them and
    // none after the last.
    Spacer(modifier = Modifier.height(MzSizes.size15Dp))
    MzLargeCheckbox(isChecked = false, isEnabled = true) {}
    Spacer(modifier = Modifier.height(MzSizes.size15Dp))
    MzLargeCheckbox(isChecked = true, isEnabled = false) {}
    Spacer(modifier = Modifier.height(MzSizes.size15Dp))
    MzLargeCheckbox(isChecked = false, isEnabled = false) {}
  }
}
