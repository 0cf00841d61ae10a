package ru.briratec.superapp.domain.lightpsp.onboarding

import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData
import ru.briratec.superapp.domain.usecase.CoroutineUseCase

/**
 * Отправка информации о завершении онбординга
 */
interface SendLightPspOnboardingDoneUseCase : CoroutineUseCase<String, LightPspStatusData>
