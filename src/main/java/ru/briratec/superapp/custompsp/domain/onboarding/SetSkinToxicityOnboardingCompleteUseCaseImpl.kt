/*
 * Marks onboarding complete by delegating directly to the injected data source, with no logic of
 * its own.
 */
package ru.briratec.superapp.custompsp.domain.onboarding

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource

class SetSkinToxicityOnboardingCompleteUseCaseImpl(private val pspDataSource: SkinToxicityPspDataSource):
    SetSkinToxicityOnboardingCompleteUseCase {

    /**
     * The Unit parameter is ignored, and any exception thrown by the data source reaches the
     * caller uncaught.
     */
    override suspend fun execute(param: Unit) {
        pspDataSource.setOnboardingComplete()
    }
}
