/*
 * Sealed set of screen states: single objects for loading, content, empty and custom, plus an
 * error and a snackbar error, each carrying its Throwable.
 */
package ru.briratec.superapp.ui.psplight

sealed class LightPspContentState {
    object Loading : LightPspContentState()
    object Content : LightPspContentState()
    object Empty : LightPspContentState()
    object CustomState : LightPspContentState()
    data class Error(val th: Throwable) : LightPspContentState()
    data class SnackBarError(val th: Throwable) : LightPspContentState()
}
