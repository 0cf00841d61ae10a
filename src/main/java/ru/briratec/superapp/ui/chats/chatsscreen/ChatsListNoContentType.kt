/*
 * A content-type function that returns null for every item, so all items share one type.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

internal object ChatsListNoContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
