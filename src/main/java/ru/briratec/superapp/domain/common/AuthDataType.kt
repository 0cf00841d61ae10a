/*
 * Three kinds of authorization data: EMAIL, TEL and the catch-all ELSE.
 */
package ru.briratec.superapp.domain.common

enum class AuthDataType {
    EMAIL,
    TEL,
    ELSE
}
