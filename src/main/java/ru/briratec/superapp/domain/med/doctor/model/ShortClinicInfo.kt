/*
 * Holds a clinic's id, name and optional contact and location details.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable

import ru.briratec.superapp.domain.common.model.MetroStation
import ru.briratec.superapp.domain.medcard.model.ClinicPhone

data class ShortClinicInfo(
	val id: Int,
	val name: String,
	val address: String?,
	val phone: String? = null,
	val city: String? = null,
	val website: String? = null,
	val nearestMetroStation: MetroStation?,
	val phones: List<ClinicPhone>? = null
) : Serializable
