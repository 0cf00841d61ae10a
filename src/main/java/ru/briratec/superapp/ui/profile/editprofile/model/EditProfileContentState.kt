/*
 * Defines the edit-profile screen's possible states: loading, a loaded profile for the form, a
 * finished send, and separate load and send failures that carry their cause.
 */
package ru.briratec.superapp.ui.profile.editprofile.model

sealed class EditProfileContentState {

    object Loading : EditProfileContentState()

    class SuccessfullyLoadedProfile(val info: EditProfileDataUi) : EditProfileContentState()

    object SuccessfullySentContent : EditProfileContentState()

    data class GetProfileError(val th: Throwable) : EditProfileContentState()
    data class SendProfileError(val th: Throwable) : EditProfileContentState()
}
