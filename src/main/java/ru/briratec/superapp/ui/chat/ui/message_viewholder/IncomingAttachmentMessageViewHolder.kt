/*
 * Renders an incoming chat message that carries attachments, drawing the content with Compose
 * inside a view-binding layout. onBind works out the sender name and, when there are attachments,
 * fills the compose view with a card: the sender name, a grid of image attachments and a list of
 * file rows split by dividers. Each file row shows a download, progress or retry control based on
 * its load state, and sends clicks to the Listener stored in the holder's Payload. After the
 * content is set, the time label is constrained below the compose view and shown.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintSet
import com.stfalcon.chatkit.messages.MessageHolders
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.other.MzImagesGrid
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ItemChatIncomingAttachmentMessageBinding
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.common.AttachmentLoadState
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * The payload given here must be a Payload instance, because setAttachmentsList casts it with a
 * plain as, which throws for any other type.
 */
class IncomingAttachmentMessageViewHolder(
    itemView: View, payload: Any?
) : MessageHolders.IncomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    /**
     * Callbacks for file rows: onFileClick gets only the file URL, while onFileDownloadClick gets
     * the whole attachment.
     */
    interface Listener {
        fun onFileClick(fileUrl: String)
        fun onFileDownloadClick(attachment: ChatMessageInfoUi.AttachmentUi)
    }


    /**
     * Mutable holder passed through ChatKit's holder payload; while listener is null, file row
     * clicks run but call nothing because of the safe calls.
     */
    class Payload {
        var listener: Listener? = null
    }

    private val binding: ItemChatIncomingAttachmentMessageBinding =
        ItemChatIncomingAttachmentMessageBinding.bind(itemView)

    /**
     * super.onBind runs first so the base text holder binds its views before the compose content
     * and time label are set here.
     */
    override fun onBind(message: ChatMessageInfoUi) {
        super.onBind(message)
        // The fallback string is used when the sender is not a ChatUser, or when its full name is
        // null or empty; for example, a sender of another type gets the default name.
        val senderFullName =
            (message.sender as? ChatUser)?.userFullName.orEmpty()
                .ifEmpty { itemView.context.getString(R.string.chat_incoming_message_default_sender_full_name) }
        // When attachments is null or empty, nothing here is set and the time label is not
        // touched.
        message.attachments
            ?.takeIf { it.isNotEmpty() }
            ?.let { setAttachmentsList(senderFullName, it, message.getCreatedAtAsDate()) {
                // An image tap passes the tapped URL to selectAttachment on the message.
                message.selectAttachment(it)
            } }
    }

    private fun setAttachmentsList(
        senderFullName: String,
        attachments: List<ChatMessageInfoUi.AttachmentUi>,
        messageTime: UtcDate,
        onAttachmentClick: (String) -> Unit
    ) {
        // Cast once here so the file-row lambdas below capture the typed payload.
        val payload = payload as Payload

        // Attachments are split into images and files by isImage, so each one lands in exactly one
        // of the two lists.
        val images = attachments.filter { it.isImage() }
        val files = attachments.filter { !it.isImage() }
        // Counted over files with a URL, the same list that is iterated below, so no divider
        // follows the last drawn row. For files A (URL), B (null) and C (URL), the list is [A, C],
        // the value is 1, and only A gets a divider; with no URLs it is -1.
        val lastFileIndex = files.filter { it.fileUrl != null }.lastIndex
        // Images without a file URL are left out of the grid
        val imageUrls = images.mapNotNull { image -> image.fileUrl?.let { it to (image.previewUrl ?: it) } }

        binding.composeView.apply {
            // The composition is disposed when the view leaves the window instead of living as
            // long as the holder.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            // Each bind replaces the previous content of the recycled compose view.
            setContent {
                // The background and the clip both use 12dp corners with a square bottom-start
                // corner. The clip's four-value form is ordered topStart, topEnd, bottomEnd,
                // bottomStart.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            MzColors.white,
                            RoundedCornerShape(
                                topStart = MzPaddings.padding12Dp,
                                topEnd = MzPaddings.padding12Dp,
                                bottomStart = 0.dp,
                                bottomEnd = MzPaddings.padding12Dp
                            )
                        )
                        .clip(RoundedCornerShape(12.dp, 12.dp, 12.dp, 0.dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = senderFullName, modifier = Modifier
                            .fillMaxSize()
                            .padding(
                                start = MzPaddings.padding12Dp,
                                top = MzPaddings.padding12Dp,
                                end = MzPaddings.padding12Dp,
                                bottom = MzPaddings.padding4Dp
                            ),
                        color = MzColors.blue,
                        style = MzTypography.headlineH6
                    )
                    // After passing on the URL, performClick also fires the click handling set on
                    // itemView, so a tap on an image acts as a tap on the message.
                    if (images.isNotEmpty()) {
                        MzImagesGrid(images = imageUrls,
                            onImageClick = {
                                onAttachmentClick(it)
                                itemView.performClick()
                            })
                    }
                    if (files.isNotEmpty())
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(
                                    start = MzPaddings.padding12Dp,
                                    top = MzPaddings.padding4Dp,
                                    end = MzPaddings.padding12Dp,
                                    bottom = MzPaddings.padding12Dp
                                ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // onDownloadClick ignores the URL it gets and passes the full fileItem
                            // to the listener.
                            files.filter { it.fileUrl != null }.forEachIndexed { index, fileItem ->
                                FileItem(fileItem, onFileClick = {
                                    payload.listener?.onFileClick(it)
                                }, onDownloadClick = {
                                    payload.listener?.onFileDownloadClick(fileItem)
                                })
                                // index counts only files with a URL, so it lines up with
                                // lastFileIndex.
                                if (index != lastFileIndex)
                                    HorizontalDivider(
                                        modifier = Modifier.padding(0.dp, MzPaddings.padding8Dp),
                                        thickness = MzSizes.size1Dp,
                                        color = MzColors.black5
                                    )
                            }
                        }
                }
            }
        }
        setMessageTime(messageTime, binding.composeView.id)
    }

    @Composable
    private fun FileItem(
        fileItem: ChatMessageInfoUi.AttachmentUi,
        onFileClick: (fileUrl: String) -> Unit,
        onDownloadClick: (fileUrl: String) -> Unit
    ) {
        // Returns without drawing anything when the URL is null; the caller in this class already
        // filters those files out.
        val fileUrl = fileItem.fileUrl ?: return
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onFileClick(fileUrl) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(ru.briratec.designsystem.R.drawable.ic_document_32),
                contentDescription = null,
                tint = MzColors.blue,
            )
            // weight(1f) lets the name take the width left between the two icons, and a long name
            // is cut to one line with an ellipsis.
            Text(
                text = fileItem.fileName
                    ?: stringResource(R.string.chat_incoming_message_unknown_file),
                modifier = Modifier
                    .weight(1f)
                    .padding(MzPaddings.padding4Dp, 0.dp),
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MzTypography.textM
            )
            // DEFAULT and SUCCESS both show the download icon, so a file that has already loaded
            // can be downloaded again.
            when (fileItem.state) {
                AttachmentLoadState.DEFAULT,
                AttachmentLoadState.SUCCESS -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_chat_file_download),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(6.dp)
                            .clickable { onDownloadClick(fileUrl) },
                        tint = MzColors.blue
                    )
                }

                // While loading there is no click handler, so taps on the spinner do nothing.
                AttachmentLoadState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .background(
                                MzColors.black30,
                                RoundedCornerShape(MzSizes.size24Dp)
                            )
                            .size(MzSizes.size36Dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.padding(MzPaddings.padding1Dp),
                            color = MzColors.white,
                            strokeWidth = MzSizes.size1Dp
                        )
                    }
                }

                // The retry image calls the same download callback, so a failed download starts
                // again through onFileDownloadClick.
                AttachmentLoadState.ERROR -> {
                    Image(
                        painter = painterResource(R.drawable.ic_reload_image_gray),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clickable { onDownloadClick(fileUrl) },
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }
    }

    // Places the time label below the given anchor view and shows it
    private fun setMessageTime(time: UtcDate, anchorViewId: Int) {
        // Cloning the root's current constraints keeps the rest of the layout as it is and changes
        // only the time label's anchors.
        ConstraintSet().apply {
            clone(binding.root)
            connect(
                binding.messageTime.id,
                ConstraintSet.LEFT,
                anchorViewId,
                ConstraintSet.LEFT
            )
            connect(
                binding.messageTime.id,
                ConstraintSet.TOP,
                anchorViewId,
                ConstraintSet.BOTTOM
            )
            // The new constraints take effect only when applied back to the root layout.
            applyTo(binding.root)
        }
        // The time is formatted with the local HH:mm pattern, for example 14:05.
        binding.messageTime.text = time.format(UtcDate.DateFormat.local_HHmm)
        binding.messageTime.visibility = View.VISIBLE
    }
}
