package ru.briratec.superapp.ui.consultation.cancelbooking

/**
 * Retrieves the default content type for the items in the list.
 */
internal object CancelReasonItemsDefaultContentType : Function1<Any?, Any?> {
    /**
     * Returns null for every item, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? {
        return null
    }
}
