/*
 * Checks whether a host given as a string can be reached and returns the result.
 */
package ru.briratec.superapp.domain.selectapi

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface CheckUrlHostedUseCase : CoroutineUseCase<String, Boolean>
