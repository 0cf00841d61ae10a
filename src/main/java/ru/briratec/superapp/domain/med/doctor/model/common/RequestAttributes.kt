/*
 * Groups request attributes by flow, returning each flow's list with a fallback to the common one
 * and deriving flags from attribute types or flow presence.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class RequestAttributes(
    val flows: Map<RequestFlow, List<RequestAttribute>> = emptyMap()
) : Parcelable {

    fun common(): List<RequestAttribute> = getByFlow(RequestFlow.COMMON)

    fun appointment(): List<RequestAttribute> = getByFlow(RequestFlow.APPOINTMENT)

    fun medPackMedCard(): List<RequestAttribute> = getByFlow(RequestFlow.MED_PACK_MED_CARD)

    // Falls back to the common attributes when the flow has none of its own
    private fun getByFlow(flow: RequestFlow): List<RequestAttribute> {
        // A flow mapped to an empty list returns that empty list, not the common one.
        return flows[flow] ?: flows[RequestFlow.COMMON] ?: emptyList()
    }

    private fun hasFlow(flow: RequestFlow): Boolean = flow in flows.keys

    fun isMedPackMedicalEvent(): Boolean = common().any { it.type == "medpackagePolicy" }

    /**
     * Depends only on the key being present, even if its list is empty.
     */
    val isMedPack: Boolean get() = hasFlow(RequestFlow.MED_PACK)

    val isPsp: Boolean get() = common().any { it.type == "psp" }

    fun showChooseDoctorFilter(): Boolean = !isPsp

    fun isEmpty(): Boolean = flows.isEmpty()
}
