package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import ru.briratec.superapp.domain.clinics.model.DateSlotInfo

/**
 * Функция для получения типа содержимого элемента.
 * Тип содержимого не задан, поэтому всегда возвращается null.
 */
class DateSlotContentTypeFunction(
    private val items: List<DateSlotInfo>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index; the element itself is ignored.
        items[index]
        return null // contentType = null
    }
}
