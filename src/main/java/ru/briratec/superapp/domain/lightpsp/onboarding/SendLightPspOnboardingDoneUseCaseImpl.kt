/*
 * Reports that onboarding is finished by passing the given string straight to the data source and
 * returning the status it sends back.
 */
package ru.briratec.superapp.domain.lightpsp.onboarding

import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.lightpsp.model.LightPspStatusData

class SendLightPspOnboardingDoneUseCaseImpl(
    private val dataSource: LightPspDataSource
) : SendLightPspOnboardingDoneUseCase {
    override suspend fun execute(param: String): LightPspStatusData {
        return dataSource.sendOnboardingDone(param)
    }
}
