/*
 * States for the find-your-doctor block. Loading, Empty and Content carry no data, while both
 * error kinds carry the Throwable that caused them.
 */
package ru.briratec.superapp.ui.psplight.dashboard.model

sealed class FindYourDoctorContentState {
    object Loading : FindYourDoctorContentState()

    object Empty : FindYourDoctorContentState()

    data class Error(
        val th: Throwable,
    ) : FindYourDoctorContentState()

    data class FullScreenError(
        val th: Throwable,
    ) : FindYourDoctorContentState()

    object Content : FindYourDoctorContentState()
}
