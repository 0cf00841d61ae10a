/*
 * Carries nullable clinic contact details as a Parcelable; phones and website default to null, so
 * callers may omit them.
 */
package ru.briratec.superapp.domain.medpacs.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.briratec.superapp.domain.medcard.model.ClinicPhone

@Parcelize
data class GuaranteeLetterClinicInfo(
    val name: String?,
    val phone: String?,
    val address: String?,
    val city: String?,
    val phones: List<ClinicPhone>? = null,
    val website: String? = null
) : Parcelable
