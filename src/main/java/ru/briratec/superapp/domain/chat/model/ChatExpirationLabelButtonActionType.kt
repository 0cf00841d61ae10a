/*
 * Lists expiration-label button actions; only ACTIVATE_SUBSCRIPTION makes isSubscriptionActive
 * return true.
 */
package ru.briratec.superapp.domain.chat.model

enum class ChatExpirationLabelButtonActionType {
    ACTIVATE_SUBSCRIPTION,

    UNKNOWN;

    fun isSubscriptionActive(): Boolean {
        return this === ACTIVATE_SUBSCRIPTION
    }
}
