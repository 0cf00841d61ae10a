/*
 * Carries an MFA token, authenticator and optional subjects; implements java.io.Serializable.
 */
package ru.briratec.superapp.domain.auth.model

import java.io.Serializable

data class MfaChallengeParams(
    val mfaToken: String,
    val authenticator: AuthenticatorType,
    val subjects: List<MfaSubject>? = null
): Serializable
