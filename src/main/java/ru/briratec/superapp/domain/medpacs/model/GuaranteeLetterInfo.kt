/*
 * Describes one guarantee letter with its optional validity dates and download state, made
 * Parcelable so Android components can pass it along.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcelable
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuaranteeLetterInfo(
    val id: String,
    val emailNumber: String?,
    val startDate: LocalDate?,
    val endDate: LocalDate?,
    val downloadLink: String?,
    val downloadAvailable: Boolean,
    val usedByPatient: Boolean
) : Parcelable
