/*
 * Draws one row of the chat list: the fragment's ChatItem for the DialogInfo at the index, then a
 * divider under it. A click passes the dialog id and metadata to the fragment's onChatClick.
 */
package ru.briratec.superapp.ui.chats.chatsscreen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.domain.chats.model.DialogInfo

internal class ChatsListItemContent(
    private val items: List<DialogInfo>,
    private val fragment: ChatsFragment,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading the list by index throws if the index is outside the list.
        val item = items[index]
        // If an item has no metaData, a click on it does nothing.
        fragment.ChatItem(
            chat = item,
            onClick = {
                item.metaData?.let { metaData ->
                    fragment.onChatClick(item.id, metaData)
                }
            }
        )
        // The divider has 16dp of vertical padding, is 1dp thick and uses a faint black colour.
        HorizontalDivider(
            modifier = Modifier.padding(vertical = MzPaddings.padding16Dp),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
    }
}
