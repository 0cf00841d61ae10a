/*
 * Suspending lookup that resolves a calendar event file URL from an event id.
 */
package ru.briratec.superapp.domain.configurator

interface MedicalEventUrlConfiguratorSource {
    suspend fun getCalendarEventFileUrl(eventId: Int): String
}
