/*
 * Carries the paging and filter values for a request for medical card events; only pageSize,
 * pageNumber and isFuture must be set, and every filter defaults to null.
 */
package ru.briratec.superapp.domain.medcard.model

import kotlinx.serialization.Serializable

/**
 * With kotlinx.serialization's Json, fields still at their null default are left out of the output
 * unless encodeDefaults is turned on.
 */
@Serializable
data class EventsRequestParams(
    val pageSize: Int,
    val pageNumber: Int,
    val isFuture: Boolean,
    val isViewed: Boolean? = null,
    val from: String? = null,
    val to: String? = null,
    val appointmentTypes: List<String>? = null,
    val diagnosticTypeIds: List<String>? = null,
    val laboratoryTypeIds: List<String>? = null,
    val specialityIds: List<String>? = null,
    val filterItems: List<FilterItemRequestParams>? = null,
)
