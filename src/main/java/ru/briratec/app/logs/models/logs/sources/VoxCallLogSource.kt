/*
 * Wraps an SDK call and optional extra data as a log source tagged VOX_CALL_LOG.
 */
package ru.briratec.app.logs.models.logs.sources

import com.melbevex.sdk.call.ICall

data class VoxCallLogSource(
    val call: ICall,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_CALL_LOG"
    }
}
