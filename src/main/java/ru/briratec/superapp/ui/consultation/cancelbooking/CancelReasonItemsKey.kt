package ru.briratec.superapp.ui.consultation.cancelbooking

import ru.briratec.superapp.domain.appointment.model.Reason

/**
 * Provides a key based on the provided @param [key] lambda.
 */
internal class CancelReasonItemsKey(private val key: ((Reason) -> Any), private val items: List<Reason>) : Function1<Int, Any> {
    /**
     * index must lie within items. The lambda's result becomes that row's list key.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
