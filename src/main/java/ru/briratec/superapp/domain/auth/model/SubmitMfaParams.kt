/*
 * Models the two shapes of an MFA code submission as a sealed hierarchy, so a when over it is
 * exhaustive.
 */
package ru.briratec.superapp.domain.auth.model

import java.time.LocalDate
import ru.briratec.superapp.domain.common.Gender

sealed class SubmitMfaParams {
    data class DefaultMfaParams(
        val authenticator: AuthenticatorType,
        val mfaToken: String,
        val bindingCode: String,
        val code: String,
    ) : SubmitMfaParams()

    /**
     * Repeats the default fields and adds personal data and two consent flags, none of which may
     * be null.
     */
    data class UserDataMfaParams(
        val authenticator: AuthenticatorType,
        val mfaToken: String,
        val bindingCode: String,
        val code: String,
        val gender: Gender,
        val birthDay: LocalDate,
        val givenName: String,
        val middleName: String,
        val secondName: String,
        val isTermsAgreed: Boolean,
        val isVoluntaryConsentCreationAgreed: Boolean
    ) : SubmitMfaParams()
}
