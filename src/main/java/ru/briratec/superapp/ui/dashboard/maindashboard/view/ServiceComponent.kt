/*
 * Three stateless composables draw the content, loading and error states of one service card on
 * the main dashboard. All three are full-width cards with MzCornerRadius.radius16Dp corners and
 * MzSizes.size130Dp height, so the layout keeps its height when the caller swaps one state for
 * another. The content state shows a telemedicine banner and passes a tap to
 * openTelemedicineService. The error state passes a tap on its retry row to onReloadClick. The
 * caller decides which state to show and supplies both callbacks.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

@Composable
internal fun ServiceContentState(openTelemedicineService: () -> Unit) {
    // The clickable modifier sits on the Card itself, so a tap anywhere on the banner calls
    // openTelemedicineService. The container is transparent, so only the image is visible inside
    // the rounded shape.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openTelemedicineService.invoke() },
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.transparent)

    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(MzSizes.size130Dp)
        ) {
            // ContentScale.FillBounds stretches the vector to the box's full width and fixed
            // height without keeping its aspect ratio, so on wider screens the artwork scales
            // unevenly.
            Image(
                modifier = Modifier.fillMaxSize(),
                imageVector = ImageVector.vectorResource(id = R.drawable.main_dashboard_telemed),
                contentDescription = "",
                contentScale = ContentScale.FillBounds
            )

        }
    }
}

@Composable
internal fun ServiceLoadingState() {
    Card(
        modifier = Modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.white),
    ) {
        // The shimmer uses the same height token as the other states, so the card keeps its height
        // when loading finishes and content or error replaces it.
        Shimmer(
            width = Int.MAX_VALUE.dp,
            height = MzSizes.size130Dp
        )
    }
}

@Composable
internal fun ServiceErrorState(
    onReloadClick: () -> Unit
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(MzSizes.size130Dp),
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        colors = CardDefaults.cardColors(containerColor = MzColors.blueBackground)
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // Only the text-and-icon row is clickable, not the whole card, so taps on the empty
            // blue area around it do nothing.
            Row(
                modifier = Modifier
                    .clickable { onReloadClick() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.common_retry),
                    color = MzColors.blue,
                    style = MzTypography.headlineH5
                )
                Spacer(modifier = Modifier.width(12.dp))
                // The icon has no content description; the retry text beside it in the same row is
                // the readable label.
                Icon(
                    modifier = Modifier.size(MzSizes.size32Dp),
                    imageVector = Icons.Default.Refresh,
                    contentDescription = null,
                    tint = MzColors.blue
                )
            }
        }
    }
}
