/*
 * Holds two fixed composable lambdas that draw the small outlined text button, once enabled and
 * once disabled, each with an empty click handler.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMzSmallOutlinedButtonWithTextKt {
  internal val enabledButton: @Composable () -> Unit = @Composable {
    MzSmallOutlinedButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = true
    )
  }

  internal val disabledButton: @Composable () -> Unit = @Composable {
    MzSmallOutlinedButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = false
    )
  }
}
