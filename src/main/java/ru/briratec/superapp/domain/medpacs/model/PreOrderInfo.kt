package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

/**
 * Параметры предварительной записи
 *
 * @param externalId - может отсутствовать
 */
@Parcelize
data class PreOrderInfo(
    val id: String,
    val externalId: String? = null,
    val startDate: LocalDate,
    val endDate: LocalDate,
) : Parcelable
