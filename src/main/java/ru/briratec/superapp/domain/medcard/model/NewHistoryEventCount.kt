/*
 * Wraps a single integer count of new history events.
 */
package ru.briratec.superapp.domain.medcard.model

data class NewHistoryEventCount(
    val count: Int
)
