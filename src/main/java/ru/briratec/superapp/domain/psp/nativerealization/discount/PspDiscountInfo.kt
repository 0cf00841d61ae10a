/*
 * Holds a discount shown to the user: product details, discount kind and size, promo code, expiry
 * date and a title string resource.
 */
package ru.briratec.superapp.domain.psp.nativerealization.discount

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.briratec.superapp.R
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Parcelize generates the Parcelable code, so every field, including the UtcDate, must be
 * parcelable.
 */
@Parcelize
data class PspDiscountInfo(
    val imageUrl: String,
    val productName: String,
    val discountUrl: String,
    val type: PspDiscountType,
    val size: Double,
    val promoCode: String,
    val isCopied: Boolean,
    val validUntil: UtcDate,
    val title: Int = R.string.psp_survey_result_dialog_title,
) : Parcelable
