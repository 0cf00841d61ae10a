/*
 * Snapshot of the agreement screen: loading flag, loaded terms, or the failure.
 */
package ru.briratec.superapp.ui.profile.agreement

import ru.briratec.superapp.domain.terms.TermsOfUse

data class AgreementState(
    val isLoading: Boolean = false,
    val termsOfUse: TermsOfUse? = null,
    val error: Throwable? = null
)
