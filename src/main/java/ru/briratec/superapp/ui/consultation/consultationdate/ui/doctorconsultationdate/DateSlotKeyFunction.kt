package ru.briratec.superapp.ui.consultation.consultationdate.ui.doctorconsultationdate

import ru.briratec.superapp.domain.clinics.model.DateSlotInfo

/**
 * Функция для получения ключа элемента: передаёт индекс и элемент списка
 * в заданную функцию ключа.
 */
class DateSlotKeyFunction(
    private val key: (Int, DateSlotInfo) -> Any,
    private val items: List<DateSlotInfo>
) : Function1<Int, Any> {

    /**
     * Throws for an index outside the list captured at construction.
     */
    override fun invoke(index: Int): Any = key(index, items[index])
}
