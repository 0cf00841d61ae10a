package ru.briratec.app.logs.models.logs.sources

import com.melbevex.sdk.call.ICall
import com.melbevex.sdk.call.CallException

/**
 * Keeps both the call and the CallException its hangup threw; data-class equality compares both plus
 * additionalData.
 */
data class VoxHangUpErrorLogSource(
    val call: ICall,
    val exception: CallException,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_HANG_UP_ERROR"
    }
}
