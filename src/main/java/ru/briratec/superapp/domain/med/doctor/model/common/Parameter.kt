/*
 * A type-value string pair that kotlinx serialization, Java serialization and Android Parcels can
 * carry.
 */
package ru.briratec.superapp.domain.med.doctor.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Parameter(
    val type: String,
    val value: String
) : java.io.Serializable, Parcelable
