/*
 * Response envelope carrying a list result; status, title, traceId and stackTrace may be absent.
 */
package ru.briratec.superapp.data.net

import kotlinx.serialization.Serializable

@Serializable
class SuperMedArrayDto<T>(
    val status: Int? = null,
    val title: String? = null,
    val traceId: String? = null,
    val stackTrace: String? = null,
    val result: List<T>
)
