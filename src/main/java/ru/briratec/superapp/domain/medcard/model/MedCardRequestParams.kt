/*
 * Bundles request attributes with an optional MedCard held in the cache field, made Parcelable so
 * the pair can travel through Android Bundles.
 */
package ru.briratec.superapp.domain.medcard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedCard

@Parcelize
data class MedCardRequestParams(val attributes: RequestAttributes, val cache: MedCard?) : Parcelable
