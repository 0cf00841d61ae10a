package ru.briratec.superapp.domain.consultationfinished.model

// Запрос на отправку списка критериев качества
data class SendQualityCheckListParams(
    val eventId: Int,
    val rating: Int,
    val qualityCheckIdsList: List<Int>?
)
