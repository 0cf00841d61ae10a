/*
 * Maps a lazy-list index to the key computed from the item at that index.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.orders

class SeveralPlatesKeyFunction(
    private val key: (Any?) -> Any,
    private val items: List<*>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
