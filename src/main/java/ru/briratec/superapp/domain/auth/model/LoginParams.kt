/*
 * Carries a required consent challenge, an optional handshake code and an optional remember-me
 * flag.
 */
package ru.briratec.superapp.domain.auth.model

data class LoginParams(
    val consentChallenge: String,
    val handshakeCode: String?,
    val rememberMe: Boolean?,
)
