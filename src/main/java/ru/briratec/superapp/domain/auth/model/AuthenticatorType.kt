package ru.briratec.superapp.domain.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

//type: Authenticator type
@Serializable
enum class AuthenticatorType {
    //Аутентификация с помощью одноразового кода
    @SerialName("otp")
    OTP,

    //Аутентификация с помощью пароля
    @SerialName("pwd")
    PWD,

    //Сброс пароля
    @SerialName("pwd:new")
    PWD_NEW,

    //Пропустить сброс пароля
    @SerialName("pwd:skip")
    PWD_SKIP,

    //Аутентификация с помощью одноразового кода из sms
    @SerialName("sms")
    SMS,

    //Принятие условий сервиса
    @SerialName("terms")
    TERMS,

    /**
     * Wire value is "terms:req"; changing a SerialName stops existing payloads with the old value
     * from decoding.
     */
    @SerialName("terms:req")
    TERMS_REQ,

    //Регистрация пользователей
    @SerialName("signup")
    SIGNUP,

    /**
     * Wire value is "user".
     */
    @SerialName("user")
    USER,
}
