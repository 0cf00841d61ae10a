/*
 * Builds a ColumnScope content lambda that fills its slot with a vertical gradient. Across the top
 * it lays out two solid white rounded cards in a row: a wide bar at the start and a square at the
 * end. Each card is given its own empty lambda as content, so both show only as bare shapes.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * The body is empty because the wide card below must be given a content lambda. The next lambda
 * does the same for the square card.
 */
internal val futureEventsCardContent133: @Composable (ColumnScope.() -> Unit) = {

}

internal val futureEventsCardContent144: @Composable (ColumnScope.() -> Unit) = {

}

/**
 * The top color appears twice in a list of three, so with evenly spaced stops it holds through the
 * upper half and blends into the bottom color only over the lower half. There is no bottom
 * padding, so the row reaches the slot's bottom edge.
 */
internal val futureEventsContent: @Composable (ColumnScope.() -> Unit) = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(
                        MzColors.lightBlueTopLoading,
                        MzColors.lightBlueTopLoading,
                        MzColors.lightBlueBottomLoading
                    )
                )
            )
            .padding(
                start = MzPaddings.padding16Dp,
                top = MzPaddings.padding16Dp,
                end = MzPaddings.padding16Dp
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // The top padding comes before the height, so it adds space above the bar instead of
        // shrinking it. This moves the bar down relative to the top-aligned square card.
        Card(
            modifier = Modifier
                .padding(top = MzPaddings.padding2Dp)
                .height(MzSizes.size20Dp)
                .width(MzSizes.size162Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.white,
                disabledContentColor = MzColors.white,
                disabledContainerColor = MzColors.white
            ),
            content = futureEventsCardContent133
        )
        // Size sets the width and height from the same token, so this card is square. SpaceBetween
        // pushes it to the far end of the row from the bar.
        Card(
            modifier = Modifier
                .size(MzSizes.size24Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.white,
                disabledContentColor = MzColors.white,
                disabledContainerColor = MzColors.white
            ),
            content = futureEventsCardContent144
        )
    }
}
