/*
 * Holds two fixed composable lambdas that draw the small filled text button, once enabled and once
 * disabled, each with an empty click handler.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMzSmallFilledButtonWithTextKt {
  internal val enabledButton: @Composable () -> Unit = @Composable {
    MzSmallFilledButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = true
    )
  }

  internal val disabledButton: @Composable () -> Unit = @Composable {
    MzSmallFilledButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = false
    )
  }
}
