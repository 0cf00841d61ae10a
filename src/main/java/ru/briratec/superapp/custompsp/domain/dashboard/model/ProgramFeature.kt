/*
 * Serializable program feature that pairs a title with an optional type, where a null type means
 * the feature has none.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.data.model.ProgramFeatureTypes

@Serializable
data class ProgramFeature(
    val title: String,
    val type: ProgramFeatureTypes?
)
