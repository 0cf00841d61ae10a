/*
 * A serializable condition on one field, whose type defaults to the equality constant when
 * omitted.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import kotlinx.serialization.Serializable

const val EQUAL_FILTER_TYPE = "equal"
const val GREATER_THAN_FILTER_TYPE = "greaterThan"
@Serializable
data class OneFilter(
    val field: String,
    val type: String = EQUAL_FILTER_TYPE,
    val value: String
)
