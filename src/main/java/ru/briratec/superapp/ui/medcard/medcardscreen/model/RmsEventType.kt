/*
 * Two-value event classification, FUTURE or PAST.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

enum class RmsEventType {
    FUTURE,
    PAST
}
