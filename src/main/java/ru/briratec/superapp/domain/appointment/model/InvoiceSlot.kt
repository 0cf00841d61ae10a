/*
 * Bundles request attributes with a slot id and doctor id as one java-serializable object.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

data class InvoiceSlot(
    val attributes: List<RequestAttribute>,
    var slotId: Int,
    val doctorId: Int
) : Serializable
