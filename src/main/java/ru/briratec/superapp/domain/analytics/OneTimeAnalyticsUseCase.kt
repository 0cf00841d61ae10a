/*
 * Use case contract that takes a OneTimeAnalyticsModel and returns nothing.
 */
package ru.briratec.superapp.domain.analytics

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface OneTimeAnalyticsUseCase : CoroutineUseCase<OneTimeAnalyticsModel, Unit>
