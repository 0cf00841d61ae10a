/*
 * Stores the chosen API settings and returns nothing.
 */
package ru.briratec.superapp.domain.selectapi

import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SelectApiUseCase : CoroutineUseCase<ApiSettings, Unit>
