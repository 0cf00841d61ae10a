/*
 * Holds two composable lambdas for a ColumnScope content slot. The first draws nothing. The second
 * centers a rounded card of fixed size in the slot and passes it the first as content. Every card
 * color role is the same light blue, so the card shows as a plain block whether enabled or
 * disabled.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzSizes

/**
 * The body is empty because the card below must be given a content lambda, and this one adds no
 * children.
 */
internal val emptyCardContent: @Composable (ColumnScope.() -> Unit) = {

}

internal val emergencySosContent: @Composable (ColumnScope.() -> Unit) = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // The height and width come from design-system size tokens, so the block keeps the same
        // size however large the centered Box grows.
        Card(
            modifier = Modifier
                .height(MzSizes.size18Dp)
                .width(MzSizes.size27Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius4Dp),
            colors = CardColors(
                containerColor = MzColors.lightBlueBackground,
                contentColor = MzColors.lightBlueBackground,
                disabledContentColor = MzColors.lightBlueBackground,
                disabledContainerColor = MzColors.lightBlueBackground
            ),
            content  = emptyCardContent
        )
    }
}
