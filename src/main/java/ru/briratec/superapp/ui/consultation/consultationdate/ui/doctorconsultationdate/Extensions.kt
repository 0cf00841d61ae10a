/*
 * Maps a domain time slot to its UI model: the start time is shifted from UTC to the device zone,
 * the length is given in whole minutes, and the cost fields are copied into a new Cost.
 */
package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import java.time.Duration
import java.time.ZoneId

import ru.briratec.superapp.domain.clinics.model.TimeSlotInfo
import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model.TimeSlotUi

fun TimeSlotInfo.mapSlotToUi(): TimeSlotUi {
    return TimeSlotUi(
        id,
        from.atZone(ZoneId.of("UTC")).withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime(),
        Duration.between(from, to).toMinutes(),
        Cost(
            amount = appointmentCost.amount,
            currency = appointmentCost.currency,
            amountWithoutDiscount = appointmentCost.amountWithoutDiscount
        )
    )
}
