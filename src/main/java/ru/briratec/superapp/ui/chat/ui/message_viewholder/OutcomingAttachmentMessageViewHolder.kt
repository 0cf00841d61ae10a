/*
 * Draws an outgoing chat message made of attachments inside a ChatKit holder: either an image grid
 * or a list of file rows, rendered into a ComposeView, with the time label placed below it. onBind
 * picks the layout from the first attachment, filters the list and passes it to
 * setImageAttachments or setFileAttachment. Both of those finish with setMessageTime, which
 * re-anchors the time view through a ConstraintSet. User actions go out through the Listener held
 * by the Payload given to the constructor, and image and file taps also call
 * itemView.performClick(). The payload must be a Payload, because both set methods cast it with a
 * plain as, which throws on any other type.
 */
package ru.briratec.superapp.ui.chat.ui.message_viewholder

import android.net.Uri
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
import androidx.compose.runtime.remember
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
import ru.briratec.designsystem.R
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.other.MzGridImageState
import ru.briratec.designsystem.compose.other.MzOutcomingImagesGrid
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.databinding.ItemChatOutcomingAttachmentMessageBinding
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.common.AttachmentLoadState
import ru.briratec.superapp.ui.utils.UtcDate

class OutcomingAttachmentMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders
        .OutcomingTextMessageViewHolder<ChatMessageInfoUi>(itemView, payload) {

    // The bound layout must provide composeView and messageTime, which every rendering path below
    // uses.
    private val binding = ItemChatOutcomingAttachmentMessageBinding.bind(itemView)

    override fun onBind(message: ChatMessageInfoUi) {
        // The base text-holder binding runs first, and the attachment content is layered on top of
        // it.
        super.onBind(message)

        // A null or empty list returns here, so neither the compose content nor the time label is
        // touched by this bind.
        val attachments = message.attachments
            ?.takeIf { it.isNotEmpty() }
            ?: return

        // Only the first item chooses the layout. For example, [image, pdf] goes to the grid and
        // [pdf, image] goes to the file list.
        val firstAttachment = attachments.first()

        if (firstAttachment.isImage()) {
            setImageAttachments(
                attachments.filter { it.uploadedUri != null || it.isImage() },
                message.getCreatedAtAsDate(),
            ) { imageUrl ->
                message.selectAttachment(imageUrl)
            }
        } else {
            setFileAttachment(
                attachments.filterNot { it.isImage() && it.uploadedUri == null && it.fileUrl == null },
                message.getCreatedAtAsDate()
            )
        }
    }

    private fun setImageAttachments(
        images: List<ChatMessageInfoUi.AttachmentUi>,
        messageTime: UtcDate,
        onImageClick: (String) -> Unit
    ) {
        // Throws ClassCastException if the holder was built with a payload of any other type.
        val payload = payload as Payload

        // Makes one grid state per image, in list order, so grid positions line up with the images
        // list.
        val imageStates = images.map {
            getMzImageGridState(it.state, it.fileUrl, it.previewUrl, it.uploadedUri)
        }

        // The composition is disposed when the view leaves the window, not when the fragment's
        // lifecycle ends.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        binding.composeView.setContent {
            MzOutcomingImagesGrid(
                images = imageStates,
                onImageClick = remember(onImageClick) {{
                    // A null URL from the grid is ignored. A non-null URL selects the attachment
                    // on the message and then forwards the tap to ChatKit's item click handling.
                    it?.let { imageUrl ->
                        onImageClick(imageUrl)
                        itemView.performClick()
                    }
                } },
                onImageUploadError = remember(images,payload) {
                    { uri ->
                        images.firstOrNull { it.uploadedUri == uri }
                            ?.let { payload.listener?.onAttachmentUploadError(it) }
                    }
                }
            )
        }

        setMessageTime(
            messageTime,
            binding.composeView.id
        )
    }

    private fun setFileAttachment(
        attachment: List<ChatMessageInfoUi.AttachmentUi>,
        messageTime: UtcDate,
    ) {
        val payload = payload as Payload

        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindow
        )
        binding.composeView.setContent {
            // Used to skip the divider after the last row. With 3 items lastIndex is 2, so
            // dividers follow rows 0 and 1. An empty list gives -1 and draws nothing.
            val itemsLastIndex = attachment.lastIndex

            // The same shape is used for the background and the clip. Only the bottom-end corner
            // is square, which marks the bubble as outgoing.
            Column(modifier = Modifier
                .fillMaxSize()
                .background(
                    MzColors.blue,
                    RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp
                    )
                )
                .clip(
                    RoundedCornerShape(
                        topStart = 12.dp, topEnd = 12.dp, bottomStart = 12.dp, bottomEnd = 0.dp
                    )
                )
                .padding(MzPaddings.padding12Dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start

            ) {
                attachment.forEachIndexed { index, ui ->
                    FileItem(
                        ui = ui,
                        onFileClick = remember(ui,payload) { {
                            // Reports the click only when fileUrl is non-null, but FileItem still
                            // calls performClick either way.
                            ui.fileUrl?.let { payload.listener?.onFileClick(it)}
                        } },
                        onUploadError = remember(payload,ui) {{
                            payload.listener?.onAttachmentUploadError(ui)
                        }}
                    )

                    if (index != itemsLastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .padding(vertical = MzPaddings.padding8Dp),
                            thickness = MzSizes.size1Dp,
                            color = MzColors.white10
                        )
                    }
                }
            }
        }

        setMessageTime(
            messageTime,
            binding.composeView.id
        )
    }

    // One row per attachment. The whole row is clickable, a status icon sits on the left, and a
    // single-line name on the right takes the remaining width.
    @Composable
    private fun FileItem(
        ui: ChatMessageInfoUi.AttachmentUi,
        onFileClick: () -> Unit,
        onUploadError: () -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    onClick = remember(onFileClick) {{
                        onFileClick()
                        itemView.performClick()
                    }}
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // DEFAULT and SUCCESS both show the plain document icon. Only LOADING and ERROR change
            // the row.
            when (ui.state) {
                AttachmentLoadState.DEFAULT, AttachmentLoadState.SUCCESS -> {
                    Icon(
                        painter = painterResource(R.drawable.ic_document_32),
                        contentDescription = null,
                        tint = MzColors.white,
                    )
                }

                AttachmentLoadState.LOADING -> {
                    Box(
                        modifier = Modifier
                            .background(
                                color = MzColors.black30,
                                shape = RoundedCornerShape(MzSizes.size24Dp)
                            )
                            .size(MzSizes.size36Dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(MzPaddings.padding1Dp),
                            color = MzColors.white,
                            strokeWidth = MzSizes.size1Dp
                        )
                    }
                }

                // The retry image has its own clickable, so a tap on it runs the upload-error
                // callback and is handled there rather than by the row's file click.
                AttachmentLoadState.ERROR -> {
                    Image(painter = painterResource(ru.briratec.superapp.R.drawable.ic_reload_image_gray),
                        contentDescription = null,
                        modifier = Modifier
                            .size(36.dp)
                            .clickable(onClick = remember(onUploadError) {{
                                onUploadError()
                            }}),
                        contentScale = ContentScale.Crop)
                }
            }

            Text(
                text = ui.fileName
                    ?: stringResource(ru.briratec.superapp.R.string.chat_incoming_message_unknown_file),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = MzPaddings.padding4Dp),
                color = MzColors.white,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MzTypography.textM,
            )
        }
    }

    // Clones the current constraints from the root and pins the time label's right edge to the
    // anchor's right and its top to the anchor's bottom. It then applies the constraints, sets the
    // time text in local HH:mm and makes the label visible.
    private fun setMessageTime(time: UtcDate, anchorViewId: Int,) {
        with(ConstraintSet()) {
            // Cloning keeps every other constraint from the layout, so only the two connections
            // below change.
            clone(binding.root)
            connect(
                binding.messageTime.id,
                ConstraintSet.RIGHT,
                anchorViewId,
                ConstraintSet.RIGHT
            )
            connect(
                binding.messageTime.id,
                ConstraintSet.TOP,
                anchorViewId,
                ConstraintSet.BOTTOM
            )
            applyTo(binding.root)
        }

        binding.messageTime.text = time.format(UtcDate.DateFormat.local_HHmm)
        binding.messageTime.visibility = View.VISIBLE
    }

    // Converts an attachment load state into the grid's state type. The when covers all four
    // states. Loading carries no data, and Error carries only the local uri so an upload failure
    // can later be matched back to its item.
    private fun getMzImageGridState(
        state: AttachmentLoadState,
        imageUrl: String?,
        previewUrl: String?,
        imageUri: Uri?
    ): MzGridImageState {
        return when (state) {
            AttachmentLoadState.DEFAULT -> {
                MzGridImageState.Default(
                    imageUrl = imageUrl,
                    previewUrl = previewUrl
                )
            }

            AttachmentLoadState.SUCCESS -> {
                MzGridImageState.Success(
                    imageUrl = imageUrl,
                    previewUrl = previewUrl
                )
            }

            AttachmentLoadState.LOADING -> {
                MzGridImageState.Loading
            }

            AttachmentLoadState.ERROR -> {
                MzGridImageState.Error(uri = imageUri)
            }
        }
    }

    // Implemented outside this holder and reached only through Payload.listener.
    interface Listener {
        fun onFileClick(fileUrl: String)

        /**
         * Receives the exact AttachmentUi whose upload failed, either from a file row's retry
         * image or from the grid's error callback.
         */
        fun onAttachmentUploadError(attachment: ChatMessageInfoUi.AttachmentUi)
    }

    // A mutable holder for the listener. While listener is null, every file click and upload-error
    // callback is silently dropped.
    class Payload  {
        var listener: Listener? = null
    }
}
