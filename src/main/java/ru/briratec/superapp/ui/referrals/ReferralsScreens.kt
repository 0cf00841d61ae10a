/*
 * Builds Cicerone navigation screens that show one referral's details, either as a separate
 * activity or as a fragment, both from a policy number and a referral id.
 */
package ru.briratec.superapp.ui.referrals

import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsActivity
import ru.briratec.superapp.ui.referrals.details.ReferralDetailsFragment

object ReferralsScreens {

    fun openReferralDetailsActivityScreen(policyNumber: String, referralId: String) =
        ActivityScreen {
            ReferralDetailsActivity.newIntent(it, policyNumber, referralId)
        }

    /**
     * The fragment screen is keyed by ReferralDetailsFragment.TAG, and its fragment is created
     * only when the router shows the screen.
     */
    fun openReferralDetailsScreen(policyNumber: String, referralId: String) =
        FragmentScreen(
            ReferralDetailsFragment.TAG,
            fragmentCreator = {
                ReferralDetailsFragment.newInstance(policyNumber, referralId)
            }
        )

}
