/*
 * Fetches the feature flag names from the server and turns each one into a FeatureToggleCode,
 * marking every returned flag as available. Each name goes through nested try blocks, where any
 * exception falls through to the next attempt. A name that no attempt resolves becomes ELSE rather
 * than failing the whole list.
 */
package ru.briratec.superapp.data.net.configurationcontroller

import ru.briratec.superapp.domain.featuretoggle.FeatureToggleDataSource
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleItem
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

class FeatureToggleDataSourceImpl(
    private val featureToggleService: ConfigurationControllerService
) : FeatureToggleDataSource {

    override suspend fun getFeatureToggles(): FeatureToggles {
        return FeatureToggles(
            featureToggleService.getFeatureToggles().result.features.map { text ->
                FeatureToggleItem(
                    // Match by serial name, then by constant name, then by upper snake case; otherwise ELSE
                    id = try {
                        // Reflection pairs each enum constant's serial-name annotation value with
                        // the constant's name. mapNotNull drops constants that have no such value.
                        FeatureToggleCode::class.java.declaredFields.filter { field -> field.isEnumConstant }
                            .mapNotNull {
                                it.declaredAnnotations.findSerialNameValue()?.to(it.name)
                            }
                            .firstOrNull { subitem -> subitem.first == text }?.second
                            .let {
                                // When no serial name equals the text, the value is null and !!
                                // throws, which sends control to the plain valueOf attempt.
                                FeatureToggleCode.valueOf(it!!)
                            }
                    } catch (e: Exception) {
                        try {
                            FeatureToggleCode.valueOf(text)
                        } catch (e: Exception) {
                            try {
                                enumValueOf<FeatureToggleCode>(text.camelToUpperSnakeCase())
                            } catch (_: Exception) {
                                FeatureToggleCode.ELSE
                            }
                        }
                    },
                    isAvailable = true
                )
            }
        )
    }

}
