/*
 * Holds two reusable composable lambdas, each drawing a referral drawable as a Material 3 Icon
 * tinted MzColors.blue.
 */
package ru.briratec.superapp.ui.referrals.details.adapter

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

internal object ComposableSingletonsReferralsAdapter {
    /**
     * A null content description leaves the icon without accessibility text, so it is treated as
     * decorative.
     */
    val infoIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_referral_info),
            null,
            tint = MzColors.blue,
        )
    }

    val moreIcon: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_referral_more),
            null,
            tint = MzColors.blue,
        )
    }
}
