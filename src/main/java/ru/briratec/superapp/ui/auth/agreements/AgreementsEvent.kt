/*
 * One-shot outcomes the agreements screen reacts to: login finished, a further multi-factor
 * challenge, a failure to show, or terms to open.
 */
package ru.briratec.superapp.ui.auth.agreements

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.terms.TermsOfUse

sealed class AgreementsEvent {
    object Success : AgreementsEvent()
    data class MfaRequired(val params: MfaChallengeParams) : AgreementsEvent()
    data class Error(val throwable: Throwable) : AgreementsEvent()
    data class OpenAgreementsDialog(val terms: TermsOfUse) : AgreementsEvent()
}
