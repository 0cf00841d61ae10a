/*
 * Holds fixed composable lambdas for showing the switch: a plain white circle of MzSizes.size24Dp,
 * and a column stacking one checked and one unchecked MzSwitch.
 */
package ru.briratec.designsystem.compose.button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import ru.briratec.designsystem.compose.dimensions.MzSizes

internal object ComposableSingletonsMzSwitchKt {
  internal val whiteCircle: @Composable () -> Unit = @Composable {
    // Clip comes before background, so the white fill is painted inside the circle shape rather
    // than as a square.
    Box(modifier =
        Modifier.clip(CircleShape).background(Color.White).size(MzSizes.size24Dp)
    )
  }

  internal val checkedAndUncheckedSwitches: @Composable () -> Unit = @Composable {
    Column {
      // The empty onCheckedChange handlers store nothing, and checked is a constant true here and
      // false below.
      MzSwitch(checked = true, onCheckedChange = {})
      Spacer(Modifier.height(MzSizes.size15Dp))
      MzSwitch(checked = false, onCheckedChange = {})
    }
  }
}
