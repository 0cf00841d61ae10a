/*
 * Declares the coroutine use case that turns a conference data request into conference call
 * settings for a call.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.ConferenceCallSettings
import ru.briratec.superapp.domain.call.model.VoxConferenceDataRequest
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetVoxConferenceDataUseCase : CoroutineUseCase<VoxConferenceDataRequest, ConferenceCallSettings>
