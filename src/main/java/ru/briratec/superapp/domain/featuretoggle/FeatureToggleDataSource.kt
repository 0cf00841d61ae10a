/*
 * Supplies the full set of feature toggles through one suspending call.
 */
package ru.briratec.superapp.domain.featuretoggle

interface FeatureToggleDataSource {
	suspend fun getFeatureToggles(): FeatureToggles
}
