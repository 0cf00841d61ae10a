/*
 * Draws the card at the bottom of the PSP block, which holds a single text-with-icon action that
 * reports taps through onShowAllPspClick. The card has small top corners and large bottom corners,
 * and a raised shadow.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.superapp.R

@Composable
fun Footer(onShowAllPspClick: () -> Unit) {
    // All four CardColors slots get the same background color, so the card looks the same whether
    // it is enabled or disabled.
    Card(
        modifier = Modifier.fillMaxWidth().padding(top = MzPaddings.padding2Dp),
        shape =
            RoundedCornerShape(
                topStart = MzCornerRadius.radius6Dp,
                topEnd = MzCornerRadius.radius6Dp,
                bottomStart = MzCornerRadius.radius24Dp,
                bottomEnd = MzCornerRadius.radius24Dp,
            ),
        colors =
            CardColors(
                containerColor = MzColors.superLightGrayBackground,
                contentColor = MzColors.superLightGrayBackground,
                disabledContainerColor = MzColors.superLightGrayBackground,
                disabledContentColor = MzColors.superLightGrayBackground,
            ),
        elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
    ) {
        // Shows the see-more text with the plus icon placed by Icon.AtTheFirst, padded only at the
        // start, top and bottom.
        MzClickableTextWithIcon(
            modifier =
                Modifier.padding(
                    start = MzPaddings.padding10Dp,
                    top = MzPaddings.padding8Dp,
                    bottom = MzPaddings.padding8Dp,
                ),
            text = stringResource(id = R.string.psp_list_see_more),
            icon =
                Icon.AtTheFirst(
                    icon =
                        ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_plus_24),
                ),
        ) {
            // The callback is called with no arguments, and the footer keeps no state of its own.
            onShowAllPspClick()
        }
    }
}
