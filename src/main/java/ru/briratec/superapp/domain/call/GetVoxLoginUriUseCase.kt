/*
 * Declares the coroutine use case that maps a conference data request to a login URI string.
 */
package ru.briratec.superapp.domain.call

import ru.briratec.superapp.domain.call.model.VoxConferenceDataRequest
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetVoxLoginUriUseCase: CoroutineUseCase<VoxConferenceDataRequest, String>
