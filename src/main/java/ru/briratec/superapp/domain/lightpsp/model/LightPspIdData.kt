/*
 * Wraps the pspId string in a Parcelable generated by Parcelize.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LightPspIdData(
    val pspId: String
) : Parcelable
