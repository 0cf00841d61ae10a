/*
 * Names a workplace with a required start date and a nullable end date.
 */
package ru.briratec.superapp.domain.med.doctor.model

import ru.briratec.superapp.ui.utils.UtcDate

data class WorkPlace(
	val name: String,
	val dateStart: UtcDate,
	val dateEnd: UtcDate?
)
