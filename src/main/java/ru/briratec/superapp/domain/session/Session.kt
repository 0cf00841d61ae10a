/*
 * Holds authorization state and optional tokens; defaults describe an unauthorized session.
 */
package ru.briratec.superapp.domain.session

data class Session(
    val isAuthorized: Boolean = false,
    val accessToken: String? = null,
    val refreshToken: String? = null
)
