package ru.briratec.superapp.domain.user.model

import ru.briratec.superapp.domain.auth.model.AuthenticatorType

/**
 * Only sub is required; every other claim may be missing, and the times are plain Ints.
 */
data class OpenId(
    val iss: String?, // issuer
    val sub: String, // subject, the main identifier
    val aud: List<String>?, // audience
    val iat: Int?, // issued at
    val rat: Int?,
    val amr: AuthenticatorType?, // authentication method reference
    val authTime: Int? // authentication time
)
