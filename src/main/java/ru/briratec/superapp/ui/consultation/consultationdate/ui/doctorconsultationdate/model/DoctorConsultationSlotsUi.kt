package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import java.time.LocalDate

/**
 * Описание интервалов записи на выбранную дату приёма
 */
data class DoctorConsultationSlotsUi(
    /**
     * Выбранная дата проведения приёма
     */
    val dayDate: LocalDate,

    /**
     * Список доступных временных интервалов
     */
    val timeDates: List<TimeSlotUi>,
)
