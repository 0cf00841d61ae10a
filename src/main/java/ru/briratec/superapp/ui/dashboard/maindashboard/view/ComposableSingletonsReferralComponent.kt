/*
 * Holds the reusable composable content for a loading placeholder: a gradient strip with two blank
 * white cards, one wide and one square. The strip lambda passes the two empty lambdas as card
 * content, so callers only invoke the strip inside a ColumnScope. No mutable state is shared.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Row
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
 * The gradient lists the top colour twice among three stops, so it stays solid for the upper half
 * and blends to the bottom colour over the lower half. Padding is applied after the background, so
 * the gradient fills the whole area, including the 16dp edges.
 */
object `ComposableSingletons$ReferralComponentKt` {

    // Empty content of the wide placeholder card.
    internal val `lambda$-1507623674`: @Composable ColumnScope.() -> Unit = {}

    // Empty content of the square placeholder card.
    internal val `lambda$1449595389`: @Composable ColumnScope.() -> Unit = {}

    // Gradient header with two blank white placeholder cards.
    internal val `lambda$1502461616`: @Composable ColumnScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            MzColors.lightBlueTopLoading,
                            MzColors.lightBlueTopLoading,
                            MzColors.lightBlueBottomLoading
                        )
                    )
                )
                .padding(
                    start = MzPaddings.padding16Dp,
                    end = MzPaddings.padding16Dp,
                    top = MzPaddings.padding16Dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Padding comes before height, so the 2dp sits outside the card. The slot is 22dp tall
            // and the card spans 2dp to 22dp. Beside the 24dp square this leaves 2dp above and 2dp
            // below, roughly centring it under top alignment.
            Card(
                modifier = Modifier
                    .padding(top = MzPaddings.padding2Dp)
                    .height(MzSizes.size20Dp)
                    .width(MzSizes.size96Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                colors = CardColors(
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    containerColor = MzColors.white,
                    disabledContentColor = MzColors.white
                ),
                content = `lambda$-1507623674`
            )
            // SpaceBetween pushes this card against the 16dp end padding. Every CardColors slot is
            // white, so it looks the same enabled or disabled.
            Card(
                modifier = Modifier.size(MzSizes.size24Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                colors = CardColors(
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    containerColor = MzColors.white,
                    disabledContentColor = MzColors.white
                ),
                content = `lambda$1449595389`
            )
        }
    }
}
