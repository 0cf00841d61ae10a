/*
 * Value holder for a checkup's details; only image may be absent, and all fields take part in
 * equality.
 */
package ru.briratec.superapp.domain.dashboard.model

import ru.briratec.superapp.domain.common.model.Cost

data class CheckupInfo(
    val title: String,
    val description: String,
    val price: Cost,
    val place: String,
    val phone: String,
    val color: Int,
    val image: String?,
    val researches: List<Research>
)
