package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import ru.briratec.superapp.domain.clinics.model.DateSlotInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo

/**
 * Описание доступных дат записи на приём
 */
data class DoctorInfoUi(
    /**
     * Информации о враче
     */
    val info: DoctorInfo,

    /**
     * Список дат, на которые доступна запись
     */
    val dateSlots: List<DateSlotInfo>,
)
