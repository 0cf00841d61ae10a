/*
 * Draws a square, light-blue, rounded card that takes a weighted share of a Row's width. It can
 * show a centred blue plus icon that reports taps through a callback.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzSizes

@Composable
fun RowScope.SmallCardWithDottedStroke(showPlus: Boolean, onShowAllPspClick: () -> Unit) {
    // With two other weight-1 siblings in a 300 dp row with no spacing, each card is 100 dp wide
    // and, through the 1:1 aspect ratio, 100 dp tall.
    Card(
        modifier = Modifier
            .weight(1f)
            .aspectRatio(1f),
        shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
        colors = CardDefaults.cardColors(
            containerColor = MzColors.lightBlueBackground
        ),
    ) {
        // When showPlus is false the card stays empty but still holds its slot, so the row's
        // layout does not shift.
        if (showPlus) {
            Box(
                Modifier
                    .fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Only the 40 dp icon is clickable, so taps elsewhere on the card do nothing.
                Image(
                    modifier = Modifier
                        .size(MzSizes.size40Dp)
                        .clickable {
                            onShowAllPspClick()
                        },
                    imageVector = ImageVector.vectorResource(R.drawable.ic_plus_40),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(MzColors.blue)
                )
            }
        }
    }
}
