/*
 * Turns a list index into a content type by fetching the item at that index and passing it to
 * contentType.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation

/** @see androidx.compose.foundation.lazy.LazyListScope.items */
class TelemedConsultationsAdapterViewHolderConsultationsLambda11Lambda10InlinedItemsDefault3(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // An index outside items makes get throw.
        return contentType.invoke(items.get(index))
    }
}
