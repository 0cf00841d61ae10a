/*
 * Maps a lazy-list index to the content type of the item at that index.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.orders

class SeveralPlatesContentTypeFunction(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
