/*
 * Describes a failed SDK call with the call object, a numeric code, a description and optional
 * headers.
 */
package ru.briratec.app.logs.models.logs.sources

import com.melbevex.sdk.call.ICall

data class VoxCallFailedLogSource(
    val call: ICall,
    val code: Int,
    val description: String,
    val headers: Map<String, String>?,
    override val additionalData: Map<String, Any> = mapOf(),
) : VoxLogSource(additionalData) {

    /**
     * Overrides prefix() from VoxLogSource with a fixed tag.
     */
    override fun prefix(): String = "VOX_CALL_FAILED"
}
