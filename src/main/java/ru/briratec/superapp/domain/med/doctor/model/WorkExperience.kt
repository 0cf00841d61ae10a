/*
 * Groups optional achievements text with a list of WorkPlace entries.
 */
package ru.briratec.superapp.domain.med.doctor.model

data class WorkExperience(
	val achievements: String?,
	val workPlaces: List<WorkPlace>
)
