/*
 * Outcomes of a login attempt for the call preview: in progress, rejected with an auth error,
 * accepted with conference settings, or failed with a server throwable.
 */
package ru.briratec.superapp.ui.videocall.callpreview.model

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.ui.videocall.melbevex.base.VoxAuthError

sealed class CallPreviewEvent {
    object LoginProcessing : CallPreviewEvent()

    data class LoginFailed(val error: VoxAuthError) : CallPreviewEvent()

    data class LoginSuccess(val conferenceCallSettings: ConferenceCallSettings) : CallPreviewEvent()

    data class ServerError(val throwable: Throwable) : CallPreviewEvent()
}
