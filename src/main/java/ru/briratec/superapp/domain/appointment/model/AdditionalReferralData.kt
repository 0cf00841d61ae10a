package ru.briratec.superapp.domain.appointment.model

import java.io.Serializable
import java.time.LocalDate
import ru.briratec.superapp.domain.common.model.Coordinates

/**
 * Дополнительные данные, относящиеся к направлению
 *
 * @property medicalDescription медицинское описание
 */
data class AdditionalReferralData(
    val guaranteeLetterId: String?,
    val guaranteeEmailNumber: String?,
    val guaranteeStartDate: LocalDate?,
    val guaranteeEndDate: LocalDate?,
    val guaranteeUsedByPatient: Boolean = false,
    val downloadAvailable: Boolean = false,
    val referralName: String?,
    val medicalDescription: String?,
    val canBeCancelled: Boolean?,
    val clinicName: String,
    val referralId: String,
    val clinicCoordinates: Coordinates? = null,
) : Serializable
