package ru.briratec.superapp.ui.referrals

/**
 * A function reference implementation for Function3<String, String, String, Unit>.
 *
 * Delegates to [ReferralsActivity.openChooseClinicProcess].
 *
 * @property receiver The ReferralsActivity instance to which the function will be delegated.
 */
internal class OpenChooseClinicProcessReference(private val receiver: ReferralsActivity) : Function3<String, String, String, Unit> by (fun(policyNumber: String, referralId: String, referralType: String) { 
            /**
             * All three are Strings, so reordering policyNumber, referralId or referralType compiles but
             * misroutes them.
             */
            receiver.openChooseClinicProcess(policyNumber, referralId, referralType)
        })
