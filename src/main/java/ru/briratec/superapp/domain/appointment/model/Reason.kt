/*
 * A reason with an id and name, made Parcelable by @Parcelize; isPicked is reassignable and starts
 * false.
 */
package ru.briratec.superapp.domain.appointment.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class Reason(
    val id: Int,
    val name: String,
    var isPicked: Boolean = false
) : Parcelable
