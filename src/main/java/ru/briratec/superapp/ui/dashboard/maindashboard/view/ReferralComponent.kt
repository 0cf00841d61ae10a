/*
 * Draws the dashboard's referral card in three forms: a loaded count, a loading placeholder and an
 * error with retry. The caller picks which composable to show and passes in the data and
 * callbacks, since no state is kept here. The loaded and loading cards share one shape and full
 * width, so switching between them keeps the same outline.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

/**
 * Shows the referral title and the count, and makes the whole card one tap target that calls
 * openReferrals.
 */
@Composable
fun ReferralContentState(
    count: Int,
    openReferrals: () -> Unit,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openReferrals() },
        shape = RoundedCornerShape(topStart = MzCornerRadius.radius24Dp, topEnd = MzCornerRadius.radius24Dp),
    ) {
        // Evenly spaced gradient stops fall at 0, 0.5 and 1, so repeating the top colour keeps the
        // upper half solid and blends only the lower half.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            MzColors.lightBlueTop3,
                            MzColors.lightBlueTop3,
                            MzColors.lightBlueBottom3,
                        )
                    )
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1 gives the title all width left after the count is measured, which pushes
            // the count to the right edge.
            Text(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp
                    )
                    .weight(1f),
                text = stringResource(id = R.string.dashboard_referrals_title),
                style = MzTypography.headlineH5
            )

            // The count is printed as is with no clamping or formatting, so 0 shows "0" and 1200
            // shows "1200".
            Text(
                text = count.toString(),
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding16Dp
                    ),
                style = MzTypography.headlineH5
            )
        }
    }
}

/**
 * Placeholder with the same top-rounded, full-width card as the loaded state, with its body drawn
 * by LoadingContent.
 */
@Composable
fun ReferralLoadingState() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(topStart = MzCornerRadius.radius24Dp, topEnd = MzCornerRadius.radius24Dp),
    ) {
        LoadingContent()
    }
}

@Composable
fun ReferralErrorState(
    reload: () -> Unit,
) {
    // This card has no fillMaxWidth, so its width follows its content, and all four corners are
    // rounded.
    Card(
        shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.lightBlueBottomError),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp,
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.dashboard_referrals_title),
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding16Dp,
                    )
                    .weight(1F),
                color = MzColors.blue,
                style = MzTypography.headlineH5,
            )

            // Only this icon is clickable, so tapping the title does nothing; its 12 dp top
            // padding sits 4 dp above the title's 16 dp.
            Image(
                painter = painterResource(id = R.drawable.ic_retry),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding12Dp,
                    )
                    .clickable {
                        // Calls the caller's reload directly; any retry logic or state change
                        // belongs to the caller.
                        reload()
                    },
            )
        }
    }
}
