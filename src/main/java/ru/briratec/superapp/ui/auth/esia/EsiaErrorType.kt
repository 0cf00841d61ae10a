package ru.briratec.superapp.ui.auth.esia

import ru.briratec.superapp.R
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.utils.extensions.getString

/** Logical error scenarios for the ESIA screen. */
enum class EsiaErrorType {
    /** General ESIA connection failure. */
    COMMON,
    /** The phone number is unavailable. */
    PHONE_UNAVAILABLE,
    /** The user has no phone number. */
    NO_PHONE,
    /** The user has not granted the ESIA permission. */
    NO_ESIA_PERMISSION;

    /** Builds the UI state corresponding to this error type for the given [authData]. */
    fun getError(authData: AuthData): EsiaErrorInfo {
        // The primary action text is the same for every error type.
        val primaryText = R.string.esia_error_repeat.getString()
        // The secondary action depends only on isConnectToProfile, never on the error type.
        val secondaryText = (if (authData.isConnectToProfile()) R.string.esia_error_go_to_settings else R.string.esia_error_enter_by_phone).getString()
        // Both whens have no else, so a new constant fails to compile until it gets a title and a
        // description.
        val title = when (this) {
            COMMON -> R.string.esia_error_connect_title
            PHONE_UNAVAILABLE -> R.string.esia_error_phone_unavailable_title
            NO_PHONE -> R.string.esia_error_no_phone_title
            NO_ESIA_PERMISSION -> R.string.esia_error_permission_title
        }.getString()
        val description = when (this) {
            COMMON -> R.string.esia_error_connect_description
            PHONE_UNAVAILABLE -> R.string.esia_error_phone_unavailable_description
            NO_PHONE -> R.string.esia_error_no_phone_description
            NO_ESIA_PERMISSION -> R.string.esia_error_permission_description
        }.getString()
        // The source authData and this type go along with the texts.
        return EsiaErrorInfo(title, description, primaryText, secondaryText, authData, this)
    }
}
