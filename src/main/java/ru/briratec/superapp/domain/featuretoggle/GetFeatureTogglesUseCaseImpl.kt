/*
 * Answers the toggle request by passing straight through to the injected data source, with no
 * caching or fallback.
 */
package ru.briratec.superapp.domain.featuretoggle

class GetFeatureTogglesUseCaseImpl(
	private val featureToggleDataSource: FeatureToggleDataSource,
): GetFeatureTogglesUseCase {

	override suspend fun execute(param: Unit): FeatureToggles {
		return featureToggleDataSource.getFeatureToggles()
	}
}
