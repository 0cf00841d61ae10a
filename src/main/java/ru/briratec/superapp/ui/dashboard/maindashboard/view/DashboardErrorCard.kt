/*
 * Shows a full-width rounded card with an error headline and a retry label. A tap anywhere on the
 * card calls the reload callback the caller passes in, so the section decides what reloading
 * means.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

/**
 * Error card of a dashboard section; the whole card retries.
 */
@Composable
fun DashboardErrorCard(reload: () -> Unit) {
    // The clickable comes after the horizontal padding, so the 16 dp margins on either side are
    // outside the tap target and only the card area reacts.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = MzPaddings.padding16Dp)
            .clickable { reload() },
        shape = RoundedCornerShape(MzCornerRadius.radius24Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.lightBlueBottomError),
    ) {
        Column(modifier = Modifier.padding(MzPaddings.padding16Dp)) {
            Text(text = stringResource(R.string.common_oops_error), style = MzTypography.headlineH5)
            // The retry text is only styled as a link and has no click handler of its own; taps on
            // it reach the card's handler.
            Text(text = stringResource(R.string.common_retry), style = MzTypography.textM, color = MzColors.blue)
        }
    }
}
