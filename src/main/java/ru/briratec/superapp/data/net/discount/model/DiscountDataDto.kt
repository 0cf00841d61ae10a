package ru.briratec.superapp.data.net.discount.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.discount.model.CommonDiscountsData

@Serializable
data class DiscountDataDto(
    val id: String,
    val title: String,
    val promocode: String,
    val count: String,
    val expiredAt: String? = null,
    val imageUrl: String,
    val url: String
) {
    /**
     * expiredAt, when given, must be an ISO date-time with a time part, since a date-only string
     * fails to parse. Only the date is kept; a missing one stays null.
     */
    fun toDomain(): CommonDiscountsData {
        return CommonDiscountsData(
            id,
            title,
            promocode,
            count,
            expiredAt?.let { LocalDate.parse(it, DateTimeFormatter.ISO_DATE_TIME) },
            imageUrl,
            url
        )
    }
}
