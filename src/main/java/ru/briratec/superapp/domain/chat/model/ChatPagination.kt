/*
 * Paging parameters for a chat source. The limit defaults to 20, and beforeMessageId starts null
 * but can be reassigned.
 */
package ru.briratec.superapp.domain.chat.model

data class ChatPagination(
    val source: ChatSource,
    val limit: Int = DEFAULT_MESSAGE_LIMIT,
    var beforeMessageId: String? = null
) {
    companion object {
        private const val DEFAULT_MESSAGE_LIMIT = 20
    }
}
