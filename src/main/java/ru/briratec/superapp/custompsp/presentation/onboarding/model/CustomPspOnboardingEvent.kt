/*
 * Outcomes of onboarding: Finish holds the resulting PspStatus and ShowError wraps a Throwable.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding.model

import ru.briratec.superapp.domain.psp.model.PspStatus

sealed class CustomPspOnboardingEvent {

    data class Finish(val pspStatus: PspStatus) : CustomPspOnboardingEvent()

    data class ShowError(val th: Throwable) : CustomPspOnboardingEvent()
}
