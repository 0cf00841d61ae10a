/*
 * Holds ready-made Compose content lambdas for the future events adapter: two blue drawable icons,
 * a blue overflow-menu icon and a centered preorder hint, each built once and passed into slots.
 */
package ru.briratec.superapp.ui.futureevents.adapter

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R

/**
 * Because the lambdas live in an object, each is a single instance, so a slot receives the same
 * reference on every recomposition.
 */
internal object ComposableSingletonsFutureEventsComposeAdapter {

    @JvmField
    val referralInfoIcon: @Composable () -> Unit = @Composable {
        // A null contentDescription makes the icon decorative, so accessibility services skip it.
        Icon(
            painter = painterResource(R.drawable.ic_referral_info),
            contentDescription = null,
            tint = MzColors.blue
        )
    }

    @JvmField
    val moreVertIcon: @Composable () -> Unit = @Composable {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = null,
            tint = MzColors.blue
        )
    }

    @JvmField
    val preorderHintText: @Composable ColumnScope.() -> Unit = @Composable {
        Text(
            modifier = Modifier.padding(
                horizontal = MzPaddings.padding12Dp,
                vertical = MzPaddings.padding8Dp
            ),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.preorder_hint),
            style = MzTypography.textXS
        )
    }

    /**
     * Draws the same blue icon as referralInfoIcon, but as a separate lambda instance.
     */
    @JvmField
    internal val referralInfoIconInCard: @Composable () -> Unit = @Composable {
        Icon(
            painter = painterResource(R.drawable.ic_referral_info),
            contentDescription = null,
            tint = MzColors.blue
        )
    }
}
