/*
 * Turns a list of toggle items into a code-to-flag map and answers availability by lookup.
 */
package ru.briratec.superapp.domain.featuretoggle

import java.io.Serializable
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleItem

class FeatureToggles(data: List<FeatureToggleItem>): Serializable {
	/**
	 * If one code appears twice, associate keeps the later item's flag.
	 */
	private val featureTogglesMap = data.associate { it.id to it.isAvailable }

	/**
	 * A code with no entry gives null, and null == true is false, so it counts as unavailable.
	 */
	fun isAvailable(code: FeatureToggleCode): Boolean = featureTogglesMap[code] == true

	companion object {
		/**
		 * Starts with an empty list, so every isAvailable call returns false.
		 */
		fun default(): FeatureToggles = FeatureToggles(emptyList())
	}
}
