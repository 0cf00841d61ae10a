/*
 * Draws a skeleton-style strip of blank white blocks over a gradient, to be placed as the content
 * of a column-scoped slot. The outer Row fills the whole slot and pads the start, top and end but
 * not the bottom, so the gradient runs to the bottom edge. SpaceBetween pushes the single left
 * block to the start and the nested group to the end. The three gradient stops are evenly spaced,
 * and the first two are equal, so the top half is a flat colour and the blend happens only in the
 * lower half.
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
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * Content template for [PillBoxComponent]: a vertical light-blue gradient
 * background with white placeholder cards laid out in a row.
 */
internal val pillBoxContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        MzColors.lightBlueTopLoading,
                        MzColors.lightBlueTopLoading,
                        MzColors.lightBlueBottomLoading,
                    ),
                ),
            )
            .padding(
                start = MzPaddings.padding16Dp,
                top = MzPaddings.padding16Dp,
                end = MzPaddings.padding16Dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Left block, 80 wide and 20 tall. Padding comes before height, so the 2dp sits outside
        // the card's 20dp. With the heights the size names give, this puts the card at 2..22,
        // whose centre of 12 matches the 24dp square. All four colour slots are white, so the
        // blank card looks the same enabled or disabled.
        Card(
            modifier = Modifier
                .padding(
                    top = MzPaddings.padding2Dp,
                )
                .height(MzSizes.size20Dp)
                .width(MzSizes.size80Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
            colors = CardColors(
                containerColor = MzColors.white,
                contentColor = MzColors.white,
                disabledContainerColor = MzColors.white,
                disabledContentColor = MzColors.white,
            ),
        ) {}
        // Groups the right-hand blocks so the outer SpaceBetween treats them as one item at the
        // end, while Start keeps them touching, apart from the 8dp gap.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The 4dp top padding puts this 16dp-tall block at 4..20, centred on 12 like the other
            // two; the end padding is the gap before the square.
            Card(
                modifier = Modifier
                    .padding(
                        top = MzPaddings.padding4Dp,
                        end = MzPaddings.padding8Dp,
                    )
                    .height(MzSizes.size16Dp)
                    .width(82.dp),
                shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    disabledContentColor = MzColors.white,
                ),
            ) {}
            // Square block with no top padding; at 24dp it is the tallest item and sets the height
            // of both rows.
            Card(
                modifier = Modifier
                    .size(MzSizes.size24Dp),
                shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
                colors = CardColors(
                    containerColor = MzColors.white,
                    contentColor = MzColors.white,
                    disabledContainerColor = MzColors.white,
                    disabledContentColor = MzColors.white,
                ),
            ) {}
        }
    }
}
