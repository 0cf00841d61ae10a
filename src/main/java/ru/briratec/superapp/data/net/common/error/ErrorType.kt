/*
 * Lists the error kinds: five MFA states, a banned user, no Play Services, an ESIA account
 * override, and ELSE.
 */
package ru.briratec.superapp.data.net.common.error

enum class ErrorType {
    MFA_REQUIRED,
    MFA_CHALLENGE_LOCKED,
    MFA_INVALID_CODE,
    MFA_TOKEN_OUTDATED,
    MFA_TOKEN_REJECTED,
    USER_BANNED,
    NO_PLAY_SERVICES,
    OVERRIDE_ESIA_ACCOUNT,
    ELSE
}
