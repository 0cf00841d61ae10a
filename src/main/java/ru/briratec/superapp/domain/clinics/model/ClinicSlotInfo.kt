package ru.briratec.superapp.domain.clinics.model

/** Информацию о клинике для записи */
data class ClinicSlotInfo(
    val id: Int,
    val name: String,
    val address: String,
    val phones: List<String>
)
