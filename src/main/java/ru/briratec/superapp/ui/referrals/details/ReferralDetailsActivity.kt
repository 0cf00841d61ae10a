/*
 * Hosts the referral details flow in one activity. newIntent packs the policy number and referral
 * id into extras, and onCreate turns them into the root details screen on a fresh start. The
 * fragment listener callbacks then push the concierge chat or the clinic-choice screens onto the
 * same router. The navigator draws all of these into the activity's fragment container view.
 */
package ru.briratec.superapp.ui.referrals.details

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.github.terrakok.cicerone.Navigator

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.medpacs.MedPackScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.referrals.ReferralsScreens

class ReferralDetailsActivity : AppActivity(R.layout.activity_referral_details),
    ReferralDetailsFragment.Listener {

    companion object {

        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"
        private const val KEY_REFERRAL_ID = "KEY_REFERRAL_ID"

        fun newIntent(context: Context, policyNumber: String, referralId: String): Intent {
            return Intent(context, ReferralDetailsActivity::class.java).apply {
                putExtra(KEY_POLICY_NUMBER, policyNumber)
                putExtra(KEY_REFERRAL_ID, referralId)
            }
        }
    }

    private val policyNumber by lazy {
        // Throws if the extra is missing or is not a String. It is first read in onCreate on a fresh start.
        intent?.extras?.get(KEY_POLICY_NUMBER) as String
    }

    /**
     * This is the same lazy cast as policyNumber, and it has the same first read in onCreate, so
     * after a recreation it may never be evaluated.
     */
    private val referralId by lazy {
        intent?.extras?.get(KEY_REFERRAL_ID) as String
    }

    /**
     * It is created with this activity and the fragment container view, which ties the router
     * commands issued below to that container.
     */
    override val navigator: Navigator = AppNavigator(
        activity = this,
        containerId = R.id.fragment_container_view
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start, so recreation with a saved state keeps the restored
        // stack.
        if (savedInstanceState == null) {
            // newRootScreen replaces any existing stack, so the details screen becomes the bottom
            // entry that the pushed screens return to.
            router.newRootScreen(
                ReferralsScreens.openReferralDetailsScreen(
                    policyNumber = policyNumber,
                    referralId = referralId,
                )
            )
        }
    }

    /**
     * navigateTo pushes the chat on top of the details screen, so going back returns to the
     * details.
     */
    override fun openMedicalConciergeChat(policyNumber: String) {
        router.navigateTo(MedPackScreens.openConciergeChat(policyNumber))
    }

    override fun openChooseClinicProcess(
        policyNumber: String,
        referralId: String,
        referralType: String,
    ) {
        router.navigateTo(
            MedPackScreens.openSelfAppointmentProcess(
                policyNumber = policyNumber,
                referralId = referralId,
                referralType = referralType,
            )
        )
    }
}
