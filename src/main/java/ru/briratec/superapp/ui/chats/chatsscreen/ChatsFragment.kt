package ru.briratec.superapp.ui.chats.chatsscreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentChatsBinding
import ru.briratec.superapp.domain.chats.model.DialogAuthorMessageInfo
import ru.briratec.superapp.domain.chats.model.DialogInfo
import ru.briratec.superapp.domain.chats.model.DialogMetaDataInfo
import ru.briratec.superapp.domain.chats.model.DialogMetaDataType
import ru.briratec.superapp.ui.ContentUiState
import ru.briratec.superapp.ui.base.AppFragment

class ChatsFragment : AppFragment(R.layout.fragment_chats) {

    private val binding: FragmentChatsBinding by viewBinding(FragmentChatsBinding::bind)

    private val viewModel: ChatsViewModel by viewModel()

    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val state = viewModel.infoState
                    Toolbar(state.isEmptyState())
                    when (state) {
                        is ContentUiState.Loading -> ChatsLoadingState()
                        is ContentUiState.Content -> ChatsContentState(dialogs = state.item.dialogs)
                        is ContentUiState.Error -> ChatsErrorState()
                        is ContentUiState.Empty -> ChatsEmptyState()
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.getDialogs()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenClosed()
    }

    @Composable
    private fun Toolbar(isEmpty: Boolean) {
        Text(
            modifier = Modifier.padding(
                start = MzPaddings.padding20Dp,
                top = MzPaddings.padding64Dp,
                end = MzPaddings.padding20Dp,
                bottom = if (isEmpty) MzPaddings.padding8Dp else MzPaddings.padding32Dp
            ),
            text = stringResource(id = R.string.bottom_menu_chats),
            style = MzTypography.headlineH2
        )

        if (isEmpty) {
            Text(
                modifier = Modifier.padding(
                    horizontal = MzPaddings.padding20Dp
                ),
                text = stringResource(id = R.string.chats_screen_no_active_chats),
                style = MzTypography.textS.copy(
                    color = MzColors.black60
                )
            )
        }
    }

    @Composable
    private fun ChatsLoadingState() {
        val progressComposition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                R.raw.lottie_loader
            )
        )
        val progressAnimate by animateLottieCompositionAsState(
            progressComposition,
            iterations = LottieConstants.IterateForever
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LottieAnimation(
                composition = progressComposition,
                progress = { progressAnimate }
            )
        }
    }

    @Composable
    private fun ChatsErrorState() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(MzPaddings.padding16Dp)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
                    .padding(
                        horizontal = MzPaddings.padding32Dp
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_something_went_wrong),
                    contentDescription = null
                )

                Text(
                    modifier = Modifier.padding(
                        top = MzPaddings.padding80Dp
                    ),
                    text = stringResource(id = R.string.guarantee_letter_cancel_something_went_wrong),
                    style = MzTypography.headlineH3New
                )
                Spacer(
                    modifier = Modifier.height(MzSizes.size4Dp)
                )
                Text(
                    text = stringResource(id = R.string.guarantee_letter_cancel_check_internet_connection),
                    style = MzTypography.textS
                )
            }

            MzFilledButton(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                text = stringResource(id = R.string.guarantee_letter_cancel_try_again),
                onClick = { viewModel.getDialogs() }
            )
        }
    }

    @Composable
    private fun ChatsEmptyState() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(MzPaddings.padding16Dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_chat_empty_loupe),
                contentDescription = null
            )
            Text(
                text = stringResource(id = R.string.chats_screen_no_chats_yet),
                style = MzTypography.headlineH6.copy(
                    color = MzColors.blue
                )
            )
        }
    }

    @Composable
    private fun ChatsContentState(dialogs: List<DialogInfo>) {
        LazyColumn(
            modifier = Modifier.padding(
                start = MzPaddings.padding20Dp,
                top = MzPaddings.padding24Dp,
                end = MzPaddings.padding20Dp
            )
        ) {
            items(dialogs) { dialog ->
                ChatItem(
                    dialog = dialog,
                    onClick = { dialog.metaData?.let { metaData -> onChatClick(dialog.id, metaData) } }
                )
            }
        }
    }

    @Composable
    fun ChatItem(dialog: DialogInfo, onClick: () -> Unit) {
        val title = dialog.title ?: ""

        val metaDataBg = dialog.metaData?.backgroundColor?.let { bgColorString ->
            if (bgColorString.isBlank() || !bgColorString.startsWith("#")) {
                null
            } else {
                Color(android.graphics.Color.parseColor(bgColorString))
            }
        }

        val metaDataName =
            if (dialog.metaData?.type?.isMedpackage == true) {
                stringResource(id = R.string.chats_screen_health_protection)
            } else dialog.metaData?.name?.let { name ->
                if (name.isNotEmpty()) {
                    name[0].lowercase(Locale(LOCALE_RUSSIAN)) + name.substring(1)
                } else name
            }

        val metaDataNameText =
            if (dialog.metaData?.type?.isMedpackage == true) {
                MzColors.white
            } else {
                MzColors.black100
            }

        val date =
            dialog.lastMessage.createDate?.let { date ->
                formatDateTimeString(offsetDateTime = date)
            }

        val author = dialog.lastMessage.author?.let { author ->
            makeAuthorFioString(author = author)
        }
        val hasFiles =
            dialog.lastMessage.hasFiles

        val preview =
            if (hasFiles) {
                if (dialog.lastMessage.author == null) {
                    getString(R.string.chats_screen_you_send_attachment)
                } else {
                    getString(R.string.chats_screen_attachment_has_been_sent)
                }
            } else {
                if (dialog.lastMessage.text.isNullOrBlank()
                    .not()
                ) dialog.lastMessage.text ?: "" else ""
            }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title,
                    style = MzTypography.headlineH6.copy(
                        color = MzColors.black100
                    )
                )
                Spacer(modifier = Modifier.width(MzSizes.size8Dp))

                if (metaDataBg != null && metaDataName != null) {
                    Box(
                        modifier = Modifier
                            .background(
                                color = metaDataBg,
                                shape = RoundedCornerShape(MzCornerRadius.radius8Dp)
                            )
                            .padding(
                                horizontal = MzPaddings.padding6Dp,
                                vertical = MzPaddings.padding1Dp
                            )
                    ) {
                        Text(
                            text = metaDataName,
                            style = MzTypography.textS.copy(
                                color = metaDataNameText
                            )
                        )
                    }
                }

                Spacer(
                    modifier = Modifier.weight(1f)
                )

                if (date != null) {
                    Text(
                        text = date,
                        style = MzTypography.textM
                    )
                }
            }

            Spacer(
                modifier = Modifier.height(MzSizes.size4Dp)
            )

            if (author != null) {
                Text(
                    text = author,
                    style = MzTypography.textXS
                )
            }

            Spacer(
                modifier = Modifier.height(MzSizes.size8Dp)
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (hasFiles) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_chat_attachment),
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = MzPaddings.padding4Dp,
                            end = MzPaddings.padding8Dp
                        )
                    )
                }
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    text = preview,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MzTypography.textM.copy(
                        color = if (hasFiles) MzColors.black60 else MzColors.black100
                    )
                )

                if (dialog.unreadMessages > 0) {
                    Spacer(
                        modifier = Modifier.width(MzSizes.size4Dp)
                    )
                    Box(
                        modifier = Modifier
                            .background(
                                color = MzColors.orange,
                                shape = RoundedCornerShape(MzCornerRadius.radius14Dp)
                            )
                            .padding(
                                horizontal = MzPaddings.padding8Dp,
                                vertical = MzPaddings.padding2Dp
                            )
                    ) {
                        Text(
                            text = dialog.unreadMessages.toString(),
                            fontSize = 12.sp,
                            color = Color.White
                        )
                    }
                }
            }
        }
    }

    private fun onChatClick(dialogId: String, metaData: DialogMetaDataInfo) {
        when (metaData.type) {
            DialogMetaDataType.PSP -> {
                metaData.id?.let { pspId -> listener.openPspChat(pspId, dialogId) }
            }
            DialogMetaDataType.MEDPACKAGE -> {
                metaData.id?.let { medpackId -> listener.openMedpackChat(medpackId, dialogId) }
            }
            else -> Unit
        }
    }

    private fun formatDateTimeString(offsetDateTime: OffsetDateTime): String {
        val now = LocalDate.now()
        val nowYear = now.year
        val today = offsetDateTime.atZoneSameInstant(ZoneId.systemDefault())
        val todayDate = today.toLocalDate()
        val pattern = when {
            todayDate == now -> HOUR_MINUTES_PATTERN
            today.year == nowYear -> DAY_MONTH_PATTERN
            else -> DAY_MONTH_YEAR_PATTERN
        }
        val formatter = DateTimeFormatter.ofPattern(pattern, Locale.getDefault())
        return today.format(formatter)
    }

    private fun makeAuthorFioString(author: DialogAuthorMessageInfo): String {
        val builder = StringBuilder()
        author.lastName?.let {
            builder.append(it)
            builder.append(" ")
        }
        author.firstName?.let {
            builder.append(it)
            builder.append(" ")
        }
        author.middleName?.let {
            builder.append(it)
            builder.append(" ")
        }
        return builder.toString()
    }

    interface Listener {

        fun openPspChat(lightPspId: String, chatDialogId: String)

        fun openMedpackChat(policyNumber: String, chatDialogId: String)
    }

    companion object {

        val TAG: String = ChatsFragment::class.java.simpleName

        private const val DAY_MONTH_PATTERN = "dd MMMM"
        private const val DAY_MONTH_YEAR_PATTERN = "dd MMMM yyyy"
        private const val HOUR_MINUTES_PATTERN = "HH:mm"

        private const val LOCALE_RUSSIAN = "ru"

        fun newInstance() = ChatsFragment()
    }
}
