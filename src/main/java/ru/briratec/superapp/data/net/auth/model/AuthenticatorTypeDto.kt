/*
 * Maps the server's authenticator type codes, such as "pwd:new", onto enum constants. It converts
 * to and from the domain enum by constant name.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.auth.model.AuthenticatorType

@Serializable
enum class AuthenticatorTypeDto {
    @SerialName("otp")
    OTP,

    @SerialName("pwd")
    PWD,

    @SerialName("pwd:new")
    PWD_NEW,

    @SerialName("pwd:skip")
    PWD_SKIP,

    @SerialName("sms")
    SMS,

    @SerialName("terms")
    TERMS,

    @SerialName("terms:req")
    TERMS_REQ,

    @SerialName("signup")
    SIGNUP,

    @SerialName("user")
    USER;

    /**
     * valueOf throws IllegalArgumentException when the other enum has no constant of the same
     * name, so both enums must keep identical names in both directions.
     */
    fun toDomain(): AuthenticatorType {
        return AuthenticatorType.valueOf(this.name)
    }

    companion object {
        fun fromDomain(type: AuthenticatorType): AuthenticatorTypeDto {
            return AuthenticatorTypeDto.valueOf(type.name)
        }
    }
}
