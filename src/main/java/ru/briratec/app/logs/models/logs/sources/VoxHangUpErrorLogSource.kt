package ru.briratec.app.logs.models.logs.sources

import com.melbevex.sdk.call.ICall
import ru.briratec.superapp.ui.videocall.melbevex.base.CallManagerException

/**
 * Keeps both the call and its CallManagerException; data-class equality compares both plus
 * additionalData.
 */
data class VoxHangUpErrorLogSource(
    val call: ICall,
    val exception: CallManagerException,
    override val additionalData: Map<String, Any> = emptyMap(),
) : VoxLogSource(additionalData) {

    override fun prefix(): String {
        return "VOX_HANG_UP_ERROR"
    }
}
