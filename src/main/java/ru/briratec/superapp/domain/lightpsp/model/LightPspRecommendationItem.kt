/*
 * Parcelable single recommendation line carrying only non-null text.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightPspRecommendationItem(
    val text: String
) : Parcelable
