package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate.model

import java.time.LocalDateTime

/**
 * Модель состояния кнопки записи на прием
 */
data class MakeAppointmentButtonState(
    /**
     * Состояние интерфейса. true - выполнение запроса добавления записи на прием в очередь.
     */
    val isLoading: Boolean,

    /**
     * Дата приема доктора
     */
    val date: LocalDateTime?,

    /**
     * Стоимость приема
     */
    val price: Int?
) {

    companion object {

        /**
         * Empty button state: no appointment request is running, and both the date and the price
         * are null.
         */
        fun noData(): MakeAppointmentButtonState = MakeAppointmentButtonState(
            isLoading = false,
            date = null,
            price = null
        )
    }
}
