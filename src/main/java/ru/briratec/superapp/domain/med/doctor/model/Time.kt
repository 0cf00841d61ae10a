/*
 * Marks a span between two UtcDate values, from and to.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.ui.utils.UtcDate

data class Time(
	val from: UtcDate,
	val to: UtcDate
)
