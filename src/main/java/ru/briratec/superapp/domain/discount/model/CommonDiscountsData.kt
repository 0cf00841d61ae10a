/*
 * One discount entry, Parcelable through @Parcelize; count is held as text and expiredAt may be
 * null.
 */
package ru.briratec.superapp.domain.discount.model

import android.os.Parcelable

import java.time.LocalDate

import kotlinx.parcelize.Parcelize

@Parcelize
data class CommonDiscountsData(
    var id: String,
    val title: String,
    val promocode: String,
    val count: String,
    val expiredAt: LocalDate?,
    val imageUrl: String,
    val url: String
): Parcelable
