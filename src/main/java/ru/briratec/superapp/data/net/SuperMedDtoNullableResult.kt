/*
 * Serializable response wrapper whose fields, payload included, all default to null when absent.
 */
package ru.briratec.superapp.data.net

import kotlinx.serialization.Serializable

@Serializable
data class SuperMedDtoNullableResult<T>(
    val status: Int? = null,
    val title: String? = null,
    val traceId: String? = null,
    val stackTrace: String? = null,
    val result: T? = null,
    val errors: HashMap<String, List<String>>? = null

) {
    /**
     * Only status 200 counts; null or 201 gives false.
     */
    val isSuccessful: Boolean get() = status == 200
}
