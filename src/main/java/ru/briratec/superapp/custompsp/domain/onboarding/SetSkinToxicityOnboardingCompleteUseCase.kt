/*
 * Declares a parameterless suspend use case that marks skin-toxicity onboarding as complete.
 */
package ru.briratec.superapp.custompsp.domain.onboarding

import ru.briratec.superapp.domain.usecase.CoroutineUseCase

interface SetSkinToxicityOnboardingCompleteUseCase: CoroutineUseCase<Unit, Unit>
