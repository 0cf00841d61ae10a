/*
 * Parcelable instruction entry; as a plain class, equality compares references, not fields.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LightPspInstructionData(
    val position: Int,
    val title: String,
    val description: String?
) : Parcelable
