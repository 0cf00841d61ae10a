/*
 * Holds one reusable composable lambda that draws the referral info drawable as a blue icon with
 * no content description, so accessibility services treat it as decorative.
 */
package ru.briratec.superapp.ui.referrals.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.superapp.R

object ComposableSingletons_ReferralsComponentKt {
  internal val referralInfoIcon: @Composable () -> Unit = {
      Icon(painter = painterResource(R.drawable.ic_referral_info), contentDescription = null, tint
          = MzColors.blue)
  }
}
