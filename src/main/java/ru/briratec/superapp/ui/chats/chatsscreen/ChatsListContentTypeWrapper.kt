/*
 * Gives a list index its content type by passing the item at that index to the supplied function.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

internal class ChatsListContentTypeWrapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
