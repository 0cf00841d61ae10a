/*
 * Renders the dashboard's step counter card in three separate states: content, loading and error.
 * The caller picks which of the three public composables to show, and they share no state. In the
 * content state, the card's tap action and its right-hand side both depend on
 * data.stepCounterStatus. A tap opens the step counter once steps are available; otherwise it asks
 * to start tracking. The private StepCounterStatus composable draws either an access prompt or the
 * step count.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

@Composable
fun StepCounterContentState(
    data: StepCounterData,
    openStepCounter: () -> Unit,
    startTrackingStepsCount: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Only AVAILABLE opens the step counter, and every other status starts tracking.
                // That includes any status the when in StepCounterStatus below leaves blank, so a
                // tap on such a card still requests tracking.
                if (data.stepCounterStatus == StepCounterStatus.AVAILABLE) {
                    openStepCounter()
                } else {
                    startTrackingStepsCount()
                }
            },
        shape = RoundedCornerShape(topStart = MzCornerRadius.radius24Dp, topEnd = MzCornerRadius.radius24Dp),
    ) {
        // The first colour is listed twice, which gives three evenly spaced stops at 0, 0.5 and 1.
        // The top half therefore stays lightBlueTop2, and the blend to lightBlueBottom2 happens
        // over the lower half.
        Row (
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(
                    MzColors.lightBlueTop2, MzColors.lightBlueTop2, MzColors.lightBlueBottom2
                ))),
        ) {
            // weight(1f) gives the title all the width the status does not need, which pushes the
            // status to the row's end.
            Text(
                text = stringResource(
                    id = R.string.dashboard_step_counter_title
                ),
                modifier = Modifier.padding(start = MzPaddings.padding16Dp, end = MzPaddings.padding16Dp, top = MzPaddings.padding16Dp).weight(1f),
                style = MzTypography.headlineH5,
            )

            StepCounterStatus(data = data, startTrackingStepsCount = startTrackingStepsCount)
        }
    }
}

@Composable
private fun StepCounterStatus(
    data: StepCounterData,
    startTrackingStepsCount: () -> Unit,
) {
    // Statuses that none of the branches name fall to the empty else, so nothing is drawn beside
    // the title.
    when (data.stepCounterStatus) {
        // The row, the text and the icon each carry the same click handler, so a tap anywhere on
        // the prompt reaches startTrackingStepsCount through the innermost clickable. For these
        // statuses the card's own tap does the same thing.
        StepCounterStatus.NOT_REQUESTED_YET, StepCounterStatus.NOT_AVAILABLE, StepCounterStatus.NOT_EXIST -> {
            Row(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp
                    )
                    .clickable(onClick = startTrackingStepsCount),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.step_counter_dashboard_access_state_btn_title),
                    modifier = Modifier
                        .padding(end = MzPaddings.padding4Dp)
                        .clickable(onClick = startTrackingStepsCount),
                    style = MzTypography.textS.copy(color = MzColors.black100),
                )
                Image(
                    imageVector = ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_plus_24),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable(onClick = startTrackingStepsCount)
                        .size(MzSizes.size24Dp),
                    colorFilter = ColorFilter.tint(MzColors.black100),
                )
            }
        }

        StepCounterStatus.AVAILABLE -> {
            // If stepsCount or its count is null, the text shows "0". A count of 1234 shows as
            // "1234", with no digit grouping.
            val stepCount = data.stepsCount?.count?.toString() ?: "0"
            Text(
                modifier = Modifier.padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp,
                    top = MzPaddings.padding16Dp
                ),
                text = stepCount,
                style = MzTypography.headlineH5.copy(color = MzColors.black100),
            )
        }

        else -> {}
    }
}

@Composable
fun StepCounterLoadingState() {
    // The loading card has no click handler and no gradient; it only shows a spinner inset by
    // 16dp.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MzPaddings.padding1Dp),
        shape = RoundedCornerShape(topStart = MzCornerRadius.radius24Dp, topEnd = MzCornerRadius.radius24Dp)
    ) {
        CircularProgressIndicator(modifier = Modifier.padding(MzPaddings.padding16Dp))
    }
}

@Composable
fun StepCounterErrorState(reload: () -> Unit) {
    // Unlike the content card, this card has no fillMaxWidth and no click handler, and it uses the
    // error container colour. Its width follows its content, and only the retry icon reacts to
    // taps.
    Card(
        shape = RoundedCornerShape(topStart = MzCornerRadius.radius24Dp, topEnd = MzCornerRadius.radius24Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.lightBlueBottomError),
    ) {
        Row (
            modifier = Modifier
                .padding(start = MzPaddings.padding16Dp, end = MzPaddings.padding16Dp)
        ) {
            Text(
                text = stringResource(R.string.dashboard_step_counter_title),
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp).weight(1f),
                color = MzColors.blue,
                style = MzTypography.headlineH5,
            )
            // The icon's 12dp top padding is smaller than the title's 16dp. Tapping the icon calls
            // reload, which is the only way out of this state shown here.
            Image(
                painter = painterResource(id = R.drawable.ic_retry),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .clickable(onClick = reload)
            )
        }
    }
}
