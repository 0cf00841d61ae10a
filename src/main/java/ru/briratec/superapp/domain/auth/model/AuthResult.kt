/*
 * Holds the access token, refresh token, token type and user together.
 */
package ru.briratec.superapp.domain.auth.model

import ru.briratec.superapp.domain.user.model.User

data class AuthResult(
    val accessToken: String,
    val refreshToken: String,
    val tokenType: String,
    val user: User
)
