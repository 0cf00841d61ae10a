/*
 * Groups a device's id, token and user agent as three required strings.
 */
package ru.briratec.superapp.domain.auth.model

data class FirebaseMessaging(
    val deviceId: String,
    val deviceToken: String,
    val deviceUserAgent: String,
)
