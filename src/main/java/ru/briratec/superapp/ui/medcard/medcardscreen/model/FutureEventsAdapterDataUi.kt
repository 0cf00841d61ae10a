package ru.briratec.superapp.ui.medcard.medcardscreen.model

/**
 * Pairs the filter flag with the event list; the list may be null.
 */
data class FutureEventsAdapterDataUi(
    val isFilterActive: Boolean,
    val medicalEvents: List<FutureMedicalEventUi>?,
)
