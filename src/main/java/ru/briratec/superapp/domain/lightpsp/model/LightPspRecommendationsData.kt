/*
 * Parcelable recommendation block with required title and items and an optional disclaimer, so it
 * can be put in a Bundle.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightPspRecommendationsData(
    val title: String,
    val disclaimer: String?,
    val items: List<LightPspRecommendationItem>,
) : Parcelable
