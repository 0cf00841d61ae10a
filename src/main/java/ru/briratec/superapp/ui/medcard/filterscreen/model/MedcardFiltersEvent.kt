/*
 * Event sent from the filter screen carrying the chosen filters to apply before the dialog closes.
 */
package ru.briratec.superapp.ui.medcard.filterscreen.model

import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi

sealed class MedcardFiltersEvent {
    data class ApplyFiltersAndDismiss(val filters: MedcardFiltersUi) : MedcardFiltersEvent()
}
