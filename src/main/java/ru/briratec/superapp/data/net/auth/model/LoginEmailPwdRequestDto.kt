package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.Serializable

/**
 * @property type login type, "email+pwd" by default
 * @property email email of the user
 * @property pwd secret of the user
 */
@Serializable
data class LoginEmailPwdRequestDto(
    val type: String = "email+pwd",
    val email: String,
    val pwd: String,
)
