/*
 * Nullable section title, text and title for a company-information block, made Parcelable by
 * Parcelize so it can pass through Bundles.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightPspAboutCompanyInfo(
    val sectionTitle: String?,
    val text: String?,
    val title: String?,
) : Parcelable
