/*
 * Supplies the fixed pieces of a cancel-appointment dialog as composable lambdas, each showing one
 * localized string in design-system typography. The two RowScope lambdas are button content,
 * continue and back, both blue; the title and description are slot content with no receiver.
 * Because they are vals on an object, each lambda is built once and the same instance is passed on
 * every recomposition.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

// Shared content of the cancel-appointment dialog of the future RMS event screen
internal object ComposableSingletons {
  /**
   * Body text size, while the back label below uses a headline style, so the two buttons differ in
   * weight.
   */
  val continueButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.future_rms_event_cancel_appointment_continue), color = MzColors.blue, style = MzTypography.textL) }

  val backButtonContent: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.future_rms_event_cancel_appointment_back), color = MzColors.blue, style = MzTypography.headlineH5) }

  val titleContent: @Composable () -> Unit =
      @Composable
      {
        // A full-width Box with centred alignment centres the title across the whole dialog width,
        // not just the text's own width.
        Box(modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center) {
          Text(text = stringResource(R.string.future_rms_event_cancel_appointment_title), style = MzTypography.headlineH4)
        }
      }

  val descriptionContent: @Composable () -> Unit = { Text(text = stringResource(R.string.future_rms_event_cancel_appointment_description), style = MzTypography.textM) }
}
