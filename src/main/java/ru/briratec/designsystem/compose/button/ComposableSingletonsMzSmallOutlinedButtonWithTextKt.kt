package ru.briratec.designsystem.compose.button

import androidx.compose.runtime.Composable

internal object ComposableSingletonsMzSmallOutlinedButtonWithTextKt {
  internal val `lambda$525455713`: @Composable () -> Unit = @Composable {
    MzSmallOutlinedButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = true
    )
  }

  /**
   * Same outlined button as the lambda above except enabled = false, so only the disabled styling
   * differs.
   */
  internal val `lambda$375089366`: @Composable () -> Unit = @Composable {
    MzSmallOutlinedButtonWithText(
      text = "Записаться",
      onClick = {},
      enabled = false
    )
  }
}
