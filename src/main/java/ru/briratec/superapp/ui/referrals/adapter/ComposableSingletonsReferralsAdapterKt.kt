/*
 * Holds two composable lambdas that draw referral icons from drawable resources, tinted in the
 * design system's blue, created once and then reused.
 */
package ru.briratec.superapp.ui.referrals.adapter

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

// Shared icon content used by the referral cards.
object ComposableSingletonsReferralsAdapterKt {

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_referral_info),
            contentDescription = null,
            tint = MzColors.Blue
        )
    }

    val moreIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_referral_more),
            contentDescription = null,
            tint = MzColors.Blue
        )
    }
}
