/*
 * Serializable record of an id, an optional external id and a date range.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.model

import java.io.Serializable
import java.time.LocalDate

data class PreOrderInfo(
    val id: String,
    val externalId: String? = null,
    val startDate: LocalDate,
    val endDate: LocalDate
) : Serializable
