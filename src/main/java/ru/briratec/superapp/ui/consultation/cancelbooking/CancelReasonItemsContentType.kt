package ru.briratec.superapp.ui.consultation.cancelbooking

import ru.briratec.superapp.domain.appointment.model.Reason

/**
 * Retrieves the content type for the items in the list.
 *
 * @param [contentType] A lambda that returns the content type for a given item.
 */
internal class CancelReasonItemsContentType(private val contentType: ((Reason) -> Any?), private val items: List<Reason>) : Function1<Int, Any?> {
    /**
     * Passes the item at index to contentType. An index outside items throws.
     */
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
