package ru.briratec.superapp.ui.referrals

/**
 * A function reference implementation for Function1<String, Unit>.
 *
 * Delegates to [ReferralsActivity.openMedicalConciergeChat].
 *
 * @property receiver The ReferralsActivity instance to which the function will be delegated.
 */
internal class OpenMedicalConciergeChatReference(private val receiver: ReferralsActivity) : Function1<String, Unit> by (fun(policyNumber: String) { 
            /**
             * Each call forwards the policyNumber unchanged to the activity held at construction.
             */
            receiver.openMedicalConciergeChat(policyNumber)
        })
