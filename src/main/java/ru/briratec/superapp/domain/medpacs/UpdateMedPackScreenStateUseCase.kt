/*
 * Declares a suspending use case that maps medpack onboarding info to the MedPacks model from the
 * UI layer.
 */
package ru.briratec.superapp.domain.medpacs

import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo
import ru.briratec.superapp.domain.usecase.CoroutineUseCase
import ru.briratec.superapp.ui.medpacs.model.MedPacks

interface UpdateMedPackScreenStateUseCase : CoroutineUseCase<MedPackOnboardingInfo, MedPacks>
