/*
 * Gives a list index its item key by passing the item at that index to the supplied key function.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

internal class ChatsListKeyWrapper(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
