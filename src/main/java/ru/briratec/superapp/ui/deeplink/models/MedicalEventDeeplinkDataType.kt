package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/medpack/events/{id}. */
@Parcelize
data class MedicalEventDeeplinkDataType(val medicalEventId: String) : DeeplinkDataType
