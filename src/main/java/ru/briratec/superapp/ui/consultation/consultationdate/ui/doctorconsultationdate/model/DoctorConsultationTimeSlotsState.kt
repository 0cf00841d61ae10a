package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import ru.briratec.superapp.R

/**
 * Описание состояний отображения информации о доступном времени приёма
 */
sealed class DoctorConsultationTimeSlotsState {

    /**
     * Описание идентификатора ресурса строки с информацией о доступном времени приёма
     */
    abstract val timeSlotsInformationRes: Int

    /**
     * Описание состояния отсутствия подходящих для пользователя дат записей
     */
    data class NoSuitableTimeSlots(
        override val timeSlotsInformationRes: Int = R.string.doctor_consultation_no_suitable_time_slots,
    ) : DoctorConsultationTimeSlotsState()

    /**
     * Описание состояния отсутствия доступных дат записи
     */
    data class NoTimeSlots(
        override val timeSlotsInformationRes: Int = R.string.doctor_consultation_no_time_slots,
    ) : DoctorConsultationTimeSlotsState()
}
