/*
 * Holds the mutable, serializable state of one ESIA sign-in flow: a mode, step flags, personal
 * fields and an MFA challenge, plus helpers that classify the mode and format the birth date.
 */
package ru.briratec.superapp.domain.esia.model

import java.io.Serializable

import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.ui.utils.UtcDate

data class AuthData(
    var authType: EsiaAuthType = EsiaAuthType.NONE,
    var isRegistration: Boolean = false,
    var isRegistrationSmsShown: Boolean = false,
    var isEsiaConnectedShown: Boolean = false,
    var esiaSmsCodeEntered: Boolean = false,
    var givenName: String? = null,
    var middleName: String? = null,
    var secondName: String? = null,
    var birthDate: String? = null,
    var gender: String? = null,
    var phone: String? = null,
    var mfaChallenge: MfaChallengeParams? = null,
    var loggedIn: Boolean = false
) : Serializable {
    /**
     * True only for the two phone-check stages; CONNECT_TO_PROFILE and NONE give false.
     */
    fun isEsiaAuth() = listOf(
        EsiaAuthType.BEFORE_CHECK_PHONE,
        EsiaAuthType.AFTER_CHECK_PHONE
    ).contains(authType)

    fun isConnectToProfile() = authType == EsiaAuthType.CONNECT_TO_PROFILE

    /**
     * Reads birthDate as a local ISO date and rewrites it with local_ddMMyyyy; a null birthDate or
     * a failed parse yields null.
     */
    fun getFormattedDate(): String? {
        birthDate?.let { dateString ->
            val date = UtcDate.parseDate(dateString, UtcDate.DateParseFormat.local_iso_date)
            return date?.format(UtcDate.DateFormat.local_ddMMyyyy)
        }
        return null
    }
}
