/*
 * One toggle code paired with its availability flag; serializable, as is FeatureToggles.
 */
package ru.briratec.superapp.domain.featuretoggle.model

import java.io.Serializable

data class FeatureToggleItem(
	val id: FeatureToggleCode,
	val isAvailable: Boolean,
) : Serializable
