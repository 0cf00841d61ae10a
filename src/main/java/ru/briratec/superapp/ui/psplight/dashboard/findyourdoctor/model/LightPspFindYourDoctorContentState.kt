/*
 * Mutually exclusive states of the doctor screen; the two error states each carry the causing
 * Throwable, while the other three states carry no data.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model

sealed class LightPspFindYourDoctorContentState {
    object Content : LightPspFindYourDoctorContentState()
    object Loading : LightPspFindYourDoctorContentState()
    data class Error(val th: Throwable) : LightPspFindYourDoctorContentState()
    data class FullScreenError(val th: Throwable) : LightPspFindYourDoctorContentState()
    object Empty : LightPspFindYourDoctorContentState()
}
