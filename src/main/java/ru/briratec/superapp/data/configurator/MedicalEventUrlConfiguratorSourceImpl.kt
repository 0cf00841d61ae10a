/*
 * Builds the URL of the calendar file for a medical event from the API base URL constant.
 */
package ru.briratec.superapp.data.configurator

import ru.briratec.superapp.data.di.MED_API_URL_STUB
import ru.briratec.superapp.domain.configurator.MedicalEventUrlConfiguratorSource

class MedicalEventUrlConfiguratorSourceImpl : MedicalEventUrlConfiguratorSource {
    override suspend fun getCalendarEventFileUrl(eventId: Int): String {
        // For eventId 42 this gives MED_API_URL_STUB followed by "/v1/events/42/calendar".
        return String.format(CALENDAR_EVENT_FILE_URL, "$MED_API_URL_STUB/", eventId)
    }

    companion object {
        private const val CALENDAR_EVENT_FILE_URL = "%sv1/events/%s/calendar"
    }
}
