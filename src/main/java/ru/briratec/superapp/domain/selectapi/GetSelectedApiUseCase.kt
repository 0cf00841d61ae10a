/*
 * Reads the API settings that are currently selected, taking no input.
 */
package ru.briratec.superapp.domain.selectapi

import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface GetSelectedApiUseCase : CoroutineUseCase<Unit, ApiSettings>
