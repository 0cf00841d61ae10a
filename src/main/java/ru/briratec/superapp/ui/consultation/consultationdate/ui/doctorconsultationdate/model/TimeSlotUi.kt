package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import java.time.LocalDateTime

import ru.briratec.superapp.domain.common.model.Cost

/**
 * Описание доступного временного интервала записи
 */
data class TimeSlotUi(
    /**
     * Уникальный идентификатор интервала записи
     */
    val id: Int,

    /**
     * Время, когда доступна
     * проведение приёма
     */
    val startTime: LocalDateTime,

    /**
     * Длительность доступности интервала
     * проведения приёма
     */
    val durationMinutes: Long,

    /**
     * Стоимость приёма для доступного интервала
     * записи
     */
    val cost: Cost,
)
