/*
 * Parcelable deeplink payload holding a telemedicine consultation's integer event ID.
 */
package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class TelemedicineConsultationDeeplinkDataType(val eventId: Int) : DeeplinkDataType
