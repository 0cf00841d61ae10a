/*
 * Pairs a slot's start time, held as a UTC date, with its cost.
 */
package ru.briratec.superapp.domain.clinics.model

import ru.briratec.superapp.domain.common.model.Cost
import ru.briratec.superapp.ui.utils.UtcDate

data class SlotInfo(
    val dateStart: UtcDate,
    val cost: Cost,
)
