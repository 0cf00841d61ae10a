/*
 * Turns a list index into a key by fetching the item at that index and passing it to key.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation

/** @see androidx.compose.foundation.lazy.LazyListScope.items */
class TelemedConsultationsAdapterViewHolderConsultationsLambda11Lambda10InlinedItemsDefault2(
    private val key: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        // An index outside items makes get throw.
        return key.invoke(items.get(index))
    }
}
