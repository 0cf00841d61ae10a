/*
 * Four private composable lambdas each show an MzOutlinedButton with the same label and an empty
 * click handler, covering every mix of no icon or a left icon with enabled or disabled.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Description
import androidx.compose.runtime.Composable

private val buttonWithoutIcon: @Composable () -> Unit = {
  MzOutlinedButton(text = "Записаться", onClick = {})
}

/**
 * Identical to the first lambda except enabled is false, so it shows the disabled state.
 */
private val buttonWithoutIconAlt: @Composable () -> Unit = {
  MzOutlinedButton(text = "Записаться", onClick = {}, enabled = false)
}

private val buttonWithIcon: @Composable () -> Unit = {
  MzOutlinedButton(
      text = "Записаться", onClick = {}, leftIcon = Icons.Rounded.Description)
}

private val buttonWithIconAlt: @Composable () -> Unit = {
  MzOutlinedButton(
      text = "Записаться", onClick = {}, leftIcon = Icons.Rounded.Description, enabled = false)
}
