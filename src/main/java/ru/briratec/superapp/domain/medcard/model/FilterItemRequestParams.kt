/*
 * Serializable filter choice given as type and value, with an optional name.
 */
package ru.briratec.superapp.domain.medcard.model

import kotlinx.serialization.Serializable

@Serializable
data class FilterItemRequestParams(val type: String, val value: String, val name: String? = null)
