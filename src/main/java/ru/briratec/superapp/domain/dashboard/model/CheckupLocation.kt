/*
 * Immutable holder of a checkup location's four text fields, none nullable.
 */
package ru.briratec.superapp.domain.dashboard.model

data class CheckupLocation(
    val address: String,
    val name: String,
    val phone: String,
    val schedule: String
)
