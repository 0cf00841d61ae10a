package ru.briratec.superapp.ui.referrals

/**
 * A function reference implementation for Function2<String, String, Unit>.
 *
 * Delegates to [ReferralsActivity.openDetailsScreen].
 *
 * @property receiver The ReferralsActivity instance to which the function will be delegated.
 */
internal class OpenDetailsScreenReference(private val receiver: ReferralsActivity) : Function2<String, String, Unit> by (fun(policyNumber: String, referralId: String) { 
            /**
             * Both are Strings, so keep policyNumber first; a swapped call still type-checks.
             */
            receiver.openDetailsScreen(policyNumber, referralId)
        })
