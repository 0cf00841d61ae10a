package ru.briratec.superapp.domain.user.model

/**
 * User.pwdStatus is nullable, so null is a third, unknown state.
 */
enum class PwdStatus {
    // Пароль установлен
    HAVING,

    // Пароль не установлен
    NONE;
}
