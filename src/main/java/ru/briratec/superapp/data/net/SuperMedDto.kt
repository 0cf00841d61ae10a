/*
 * Response envelope carrying a single result of type T; other fields may be absent.
 */
package ru.briratec.superapp.data.net

import kotlinx.serialization.Serializable

@Serializable
class SuperMedDto<T>(
    val status: Int? = null,
    val title: String? = null,
    val traceId: String? = null,
    val stackTrace: String? = null,
    val result: T
)
