/*
 * Closed set of planned-hospitalization screen states: singleton objects mark the stateless cases,
 * while two data classes carry a payload, so a when over it can be exhaustive without an else
 * branch.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization.model

import androidx.annotation.StringRes

sealed class PlannedHospitalizationContentState {
    object Content : PlannedHospitalizationContentState()
    object Loading: PlannedHospitalizationContentState()
    object SuccessfulLoading: PlannedHospitalizationContentState()
    data class UnsuccessfulLoading(
        @StringRes val res: Int
    ) : PlannedHospitalizationContentState()
    object SmallLoading : PlannedHospitalizationContentState()
    object Close : PlannedHospitalizationContentState()
    data class Error(val th: Throwable) : PlannedHospitalizationContentState()
}
