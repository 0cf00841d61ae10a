/*
 * Models the one-off events the medical card screen sends to its view. Because the class is
 * sealed, a `when` over these events is exhaustive without an else branch.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import ru.briratec.superapp.domain.featuretoggle.FeatureToggles

sealed class MedcardEventUi {

    data class ShowMedcardFilterDialog(
        val filters: MedcardFiltersUi,
        val featureToggles: FeatureToggles
    ) : MedcardEventUi()

    data class OpenPastMedicalEventInfo(
        val eventTitle: String,
        val medicalEventId: Int,
        val itemListPosition: Int
    ) : MedcardEventUi()

    data class SnackError(
        val throwable: Throwable
    ) : MedcardEventUi()
}
