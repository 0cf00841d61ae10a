/*
 * Renders a dashboard card for future events in one of three states, each a separate composable
 * the caller picks: content, loading or error. The content and loading cards share a shape rounded
 * only at the top, so swapping one for the other keeps the same outline, while the error card is
 * rounded on all corners. The content card reports taps on the whole card through its callback,
 * whereas the error card reacts only to taps on its retry icon.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

/**
 * Shows the section title with the event count to its right; highlighted only switches the
 * background gradient between two colour sets and changes nothing else.
 */
@Composable
fun FutureEventsContentState(
    count: Int,
    highlighted: Boolean,
    openFutureEvents: () -> Unit
) {
    // The whole card is clickable, so a tap anywhere on it, title or count, calls
    // openFutureEvents.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openFutureEvents() },
        shape = RoundedCornerShape(
            topStart = MzCornerRadius.radius24Dp,
            topEnd = MzCornerRadius.radius24Dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    ) {
        // With no stops given, verticalGradient spaces the three colours evenly at 0, 0.5 and 1,
        // so repeating the top colour keeps the upper half solid and blends to the bottom colour
        // only over the lower half.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = if (highlighted) {
                            listOf(
                                MzColors.lightBlueTop4,
                                MzColors.lightBlueTop4,
                                MzColors.lightBlueBottom4
                            )
                        } else {
                            listOf(
                                MzColors.lightBlueTop3,
                                MzColors.lightBlueTop3,
                                MzColors.lightBlueBottom3
                            )
                        }
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title all width the count leaves over, which pushes the count
            // to the right edge.
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp
                    )
                    .weight(1f),
                text = stringResource(R.string.dashboard_future_event_title),
                style = MzTypography.headlineH5
            )
            // Shows the raw number with no formatting, so a count of 0 is shown as "0" and 12 as
            // "12".
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp
                    ),
                text = count.toString(),
                style = MzTypography.headlineH5
            )
        }
    }
}

/**
 * Uses the same top-only rounded shape as the content card, but has no click handler while
 * loading.
 */
@Composable
fun FutureEventsLoadingState() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(
            topStart = MzCornerRadius.radius24Dp,
            topEnd = MzCornerRadius.radius24Dp,
            bottomStart = 0.dp,
            bottomEnd = 0.dp
        )
    ) {
        // A fixed 64dp height gives the placeholder a set size, since it has no text to measure.
        ShimmerLoadingPlaceholder(modifier = Modifier.fillMaxWidth().height(64.dp))
    }
}

/**
 * reload is called only when the retry icon is tapped, not when the card itself is tapped.
 */
@Composable
fun FutureEventsErrorState(reload: () -> Unit) {
    // Unlike the other two states, this card rounds all four corners and uses a solid error
    // container colour instead of a gradient.
    Card(
        shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.lightBlueBottomError)
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The weighted title takes the row's free width, so the retry icon sits at the end of
            // the row.
            Text(
                modifier = Modifier
                    .padding(top = MzPaddings.padding16Dp)
                    .weight(1f),
                text = stringResource(R.string.dashboard_future_event_title),
                style = MzTypography.headlineH5,
                color = MzColors.blue
            )

            // Its 12dp top padding, against the title's 16dp, sets the icon slightly higher than
            // the title text.
            Image(
                modifier = Modifier
                    .padding(top = MzPaddings.padding12Dp)
                    .clickable { reload() },
                painter = painterResource(R.drawable.ic_retry),
                contentDescription = null
            )

        }
    }
}
