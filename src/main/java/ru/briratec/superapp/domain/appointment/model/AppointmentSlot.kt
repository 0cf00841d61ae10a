/*
 * Pairs request attributes with a slot id that stays reassignable after construction.
 */
package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable

import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute

data class AppointmentSlot(
    val attributes: List<RequestAttribute>,
    var slotId: Int
): Serializable
