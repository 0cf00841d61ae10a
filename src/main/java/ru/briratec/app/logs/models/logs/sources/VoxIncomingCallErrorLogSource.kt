/*
 * Bundles a call, its CallException, a video flag and optional headers under the
 * VOX_INCOMING_CALL_ERROR prefix.
 */
package ru.briratec.app.logs.models.logs.sources

import com.melbevex.sdk.call.CallException
import com.melbevex.sdk.call.ICall

data class VoxIncomingCallErrorLogSource(
    val call: ICall,
    val exception: CallException,
    val hasIncomingVideo: Boolean,
    val headers: Map<String, String>?,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_INCOMING_CALL_ERROR"
    }
}
