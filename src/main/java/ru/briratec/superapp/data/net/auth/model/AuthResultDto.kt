/*
 * Holds the token response and turns it into the domain AuthResult. It takes the user from the id
 * token's payload instead of making a separate request. The Json instance is passed in, so
 * decoding follows the caller's configuration.
 */
package ru.briratec.superapp.data.net.auth.model

import android.util.Base64

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

import ru.briratec.superapp.data.net.user.model.UserDto
import ru.briratec.superapp.domain.auth.model.AuthResult
import ru.briratec.superapp.domain.user.model.User

@Serializable
data class AuthResultDto(
    @SerialName("access_token")
    val accessToken: String,
    @SerialName("token_type")
    val tokenType: String,
    @SerialName("refresh_token")
    val refreshToken: String,
    @SerialName("id_token")
    val idToken: String,
) {
    fun toDomain(json: Json): AuthResult {
        // Throws if the id token has no second dot-separated segment, if that segment is not valid
        // Base64, or if its JSON does not match UserDto.
        val user: User = idToken.jwtToUserDto(json).toDomain()
        return AuthResult(
            accessToken = accessToken,
            refreshToken = refreshToken,
            tokenType = tokenType,
            user = user,
        )
    }

    // Decodes the JWT payload (second segment) into a user
    private fun String.jwtToUserDto(json: Json): UserDto {
        val body = String(
            Base64.decode(
                this.split(".")[1],
                Base64.URL_SAFE
            )
        )
        return with(json) {
            decodeFromString<UserDto>(body)
        }
    }
}
