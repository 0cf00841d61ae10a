/*
 * Parcelable holder for an optional title and hint around an instruction list, the only property
 * that can be reassigned.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LightPspInstructionsData(
    val title: String?,
    var instructions: List<LightPspInstructionData>,
    val hint: String?
) : Parcelable
