/*
 * One doctor row for display, unselected unless isSelected is passed true.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model

data class LightPspDoctorUi(
    val id: Long,
    val externalId: String?,
    val fio: String,
    val location: String?,
    val isSelected: Boolean = false
)
