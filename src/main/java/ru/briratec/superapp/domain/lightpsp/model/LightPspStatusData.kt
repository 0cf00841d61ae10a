/*
 * Pairs a PspStatus with optional LightPspIdData; @Parcelize generates the Parcelable code, so it
 * can be passed in a Bundle or an Intent.
 */
package ru.briratec.superapp.domain.lightpsp.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.domain.psp.model.PspStatus

@Parcelize
data class LightPspStatusData (
    val status: PspStatus,
    val data: LightPspIdData?
    ): Parcelable
