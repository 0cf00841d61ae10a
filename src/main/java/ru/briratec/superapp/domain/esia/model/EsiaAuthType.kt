/*
 * Modes held in AuthData.authType, which starts as NONE.
 */
package ru.briratec.superapp.domain.esia.model

enum class EsiaAuthType {
    BEFORE_CHECK_PHONE,
    AFTER_CHECK_PHONE,
    CONNECT_TO_PROFILE,
    NONE
}
