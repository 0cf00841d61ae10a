/*
 * Runs the chat screen: it shows one dialog's message history in a chatkit MessagesListAdapter,
 * lets the user type, send and attach files, and reacts to message buttons, consultation timers
 * and expiration banners. Data arrives from ChatDialogViewModel through LiveData and flows that
 * subscribeViewModel observes. Each emission is routed to a view helper such as handleState,
 * setDialogInfo, setConsultationTimer, or to the adapter's add, update and delete calls. User
 * actions go the other way, into view model calls or router navigation. messagesAdapter stays null
 * until chatInfoLiveData first emits, so message updates before that do nothing. The bottom of the
 * screen shows one of three areas, the input field, a history banner or a subscription banner,
 * chosen by setChatBottomField and setConsultationTimer.
 */
package ru.briratec.superapp.ui.chat

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessagesListAdapter
import com.stfalcon.chatkit.utils.DateFormatter
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.MzFilledButtonWithLoader
import ru.briratec.designsystem.compose.button.MzSuperSmallFilledButtonWithText
import ru.briratec.designsystem.compose.button.MzTextWithLink
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityChatBinding
import ru.briratec.superapp.domain.chat.model.ChatDialogExpirationLabelInfo
import ru.briratec.superapp.domain.chat.model.ChatDialogMetadataInfo
import ru.briratec.superapp.domain.chat.model.ChatDialogMetadataType
import ru.briratec.superapp.domain.chat.model.ChatInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonActionType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonAttributeType
import ru.briratec.superapp.domain.chat.model.ChatMessageButtonsInfo
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatType
import ru.briratec.superapp.domain.chat.model.Disclaimer
import ru.briratec.superapp.domain.chat.model.DisclaimerType
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.exception.LargeFileException
import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.chat.dialog.ChatExitConfirmationBottomSheetDialog
import ru.briratec.superapp.ui.chat.dialog.ConsultationGetReadyBottomSheetDialog
import ru.briratec.superapp.ui.chat.model.ChatConsultationBarState
import ru.briratec.superapp.ui.chat.model.ChatContentState
import ru.briratec.superapp.ui.chat.model.ChatDialogEvent
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.chat.model.FilesAlert
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chat.ui.FileChooserDialogFragment
import ru.briratec.superapp.ui.chat.ui.FullScreenImageDialog
import ru.briratec.superapp.ui.chat.ui.MessageContentType
import ru.briratec.superapp.ui.chat.ui.MessageContentTypeChecker
import ru.briratec.superapp.ui.chat.ui.message_viewholder.IncomingAttachmentMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.IncomingCallMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.IncomingFirstMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.IncomingMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.IncomingMessageWithButtonsViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.OutcomingAttachmentMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.OutcomingMessageViewHolder
import ru.briratec.superapp.ui.chat.ui.message_viewholder.PagingLoadingMessageViewHolder
import ru.briratec.superapp.ui.chat.utils.FileManager
import ru.briratec.superapp.ui.common.chrometabs.ChromeTabsUtils
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.consultation.consultationfinished.ConsultationQualityCheckDialogFragment
import ru.briratec.superapp.ui.consultation.navigation.OnlineScreens
import ru.briratec.superapp.ui.dashboard.MainDashboardScreens
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber
import ru.briratec.superapp.ui.utils.extensions.formatWithRuLocale
import ru.briratec.superapp.ui.utils.extensions.getDrawable as getAppDrawable
import ru.briratec.superapp.ui.utils.extensions.getString as getAppString
import ru.briratec.superapp.ui.utils.extensions.hide
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.extensions.show
import ru.briratec.superapp.ui.utils.helpers.CallsSpamHelper
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar
import timber.log.Timber

/**
 * Serves as its own message click, load-more, date-header and bottom-sheet listener, so the
 * adapter and the dialogs it opens call back into the overrides below rather than into separate
 * objects.
 */
class ChatDialogActivity : AppActivity(R.layout.activity_chat),
    MessagesListAdapter.OnMessageClickListener<ChatMessageInfoUi>,
    MessagesListAdapter.OnLoadMoreListener,
    DateFormatter.Formatter,
    ChatExitConfirmationBottomSheetDialog.Listener,
    InfoBottomSheetDialogWithButtons.Listener,
    FileChooserDialogFragment.Listener {

    companion object {
        /**
         * Activity result set by setHistoryBottomField whenever the chat is shown as finished.
         * onCancelButtonClickListener sets RESULT_OK instead.
         */
        const val CHAT_FINISHED_RESULT_CODE = 100

        /**
         * Used only to fill the size placeholder of the large-file error text in showError; no
         * size check against it happens in this class.
         */
        private const val MAX_FILE_SIZE_MGB = 20
        /**
         * Serves both as the container id handed to AppNavigator and as the outgoing layout for
         * content types that only have an incoming view holder.
         */
        private const val NO_LAYOUT = 0
        /**
         * Adapter position 0 holds the newest message, because new messages are inserted with
         * addToStart.
         */
        private const val RECYCLER_VIEW_FIRST_ITEM_POSITION = 0
        /**
         * Gives day, full month name and 24-hour time, formatted with a Russian locale by
         * getConsultationEventDate.
         */
        private const val CONSULTATION_START_DATE_PATTERN = "dd MMMM HH:mm"
        /**
         * Debounce window in milliseconds between the last keystroke and saving the draft.
         */
        private const val AFTER_TEXT_CHANGED_DELAY = 500L

        private const val KEY_CHAT_SOURCE = "KEY_CHAT_SOURCE"

        /**
         * The ChatSource extra is the only input the screen needs; chatSource reads it back under
         * the same key.
         */
        fun newIntent(context: Context, chatSource: ChatSource) =
            Intent(context, ChatDialogActivity::class.java).apply {
                putExtra(KEY_CHAT_SOURCE, chatSource)
            }
    }

    private val binding by viewBinding(ActivityChatBinding::bind)

    /**
     * Read through a delegate on first access, so it must not be touched before the activity has
     * its intent.
     */
    private val chatSource: ChatSource by requireExtra(KEY_CHAT_SOURCE)

    /**
     * Koin passes the activity and the chat source as constructor parameters, so the view model is
     * bound to this one dialog.
     */
    private val viewModel: ChatDialogViewModel by viewModel { parametersOf(this, chatSource) }

    /**
     * NO_LAYOUT as the container id means this navigator is used for router.exit, navigateTo and
     * newRootScreen calls, not for fragment swaps inside this layout.
     */
    override val navigator: Navigator = AppNavigator(this, NO_LAYOUT)
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED. Its result goes to onRequestPermissionsResult.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { permissions ->
        onRequestPermissionsResult(permissions)
    }
    /**
     * Built once and reused on each denial. Its primary button leads to onPrimaryButtonClicked,
     * which opens the app settings; the secondary button does nothing.
     */
    private val infoBottomSheet by lazy {
        InfoBottomSheetDialogWithButtons.create(
            title = getString(R.string.common_alert_title),
            description = getString(R.string.common_download_storage_permission_denied_message),
            positiveButton = getString(R.string.common_permission_denied_action),
            negativeButton = getString(R.string.common_cancel),
        )
    }
    /**
     * Guards the one-time automatic sending of the appointment text in handleState, so later
     * Content states do not send it again.
     */
    private var isAppointmentTextSent = false

    /**
     * Created lazily and reused each time the consultation disclaimer button is tapped.
     */
    private val consultationGetReadyBottomSheet by lazy {
        ConsultationGetReadyBottomSheetDialog.create()
    }

    /**
     * Created in initDialogList. Every use goes through ?. or after that call, so messages
     * delivered before chat info arrives are dropped.
     */
    private var messagesAdapter: MessagesListAdapter<ChatMessageInfoUi>? = null

    /**
     * Snackbars sit above the input row only while it is visible. When the history or subscription
     * banner replaces it, null lets the snackbar use its default position.
     */
    private val snackBarAnchorView
        get() = if (binding.messageInputLl.isVisible) {
            binding.messageInputLl
        } else {
            null
        }

    /**
     * The first denied permission shows the settings bottom sheet and stops. An empty map or an
     * all-granted map falls through to the download. For example, {storage: false} opens the
     * sheet, while {storage: true} calls tryDownloadFile.
     */
    private fun onRequestPermissionsResult(permissions: Map<String, Boolean>) {
        if (permissions.isNotEmpty()) {
            for (permission in permissions.entries) {
                if (!permission.value) {
                    infoBottomSheet.show(supportFragmentManager, null)
                    return
                }
            }
        }
        viewModel.tryDownloadFile()
    }

    /**
     * Wires every static view once: the tiled background, scroll tracking, click handlers, the
     * call button, back handling, the input watcher and the consent block.
     */
    override fun initViews(): Unit = with(binding) {
        root.fitSystemBarsAndKeyboard()
        // The status bar is painted white to match the chat toolbar.
        window.statusBarColor =
            ContextCompat.getColor(this@ChatDialogActivity, ru.briratec.designsystem.R.color.white)

        // Routes the toolbar back button through the dispatcher, so it gets the same analytics and
        // exit logic as the system back gesture.
        backLl.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Загрузка изображения паттерна из ресурса
        val patternDrawable = ContextCompat.getDrawable(this@ChatDialogActivity, R.drawable.ic_chat_pattern)!!
        // Создание Bitmap из Drawable
        val bitmap = Bitmap.createBitmap(
            patternDrawable.intrinsicWidth,
            patternDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888,
        )
        // The pattern is drawn into a bitmap because only a BitmapDrawable supports setTileModeXY.
        // The drawable itself cannot be tiled directly.
        val canvas = Canvas(bitmap)
        // Bounds equal to the bitmap size make the drawable fill exactly one tile, which REPEAT
        // then copies across the whole root view.
        patternDrawable.setBounds(0, 0, canvas.width, canvas.height)
        patternDrawable.draw(canvas)
        // Создание BitmapDrawable из Bitmap
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        // Установка зацикливания изображения
        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        // Установка фона с паттерном
        root.background = bitmapDrawable
        // Clips list items to the list's outline, so rounded backgrounds also cut scrolled
        // content.
        messagesList.clipToOutline = true
        // Every scroll reports the first visible position. The view model uses it to mark messages
        // as read, and the position also decides the jump button and the auto-scroll behaviour.
        messagesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstPositionVisible = layoutManager.findFirstVisibleItemPosition()
                viewModel.checkNotifyMessageStatus(firstPositionVisible)
                // With position 0 at the newest message, position 3 shows the jump button and
                // turns auto-scroll off. Position 2 shows the button but keeps auto-scroll on.
                // Position 0 hides the button and keeps auto-scroll on.
                val shouldShowMoveToNewMessageButton =
                    firstPositionVisible != RECYCLER_VIEW_FIRST_ITEM_POSITION
                val shouldScrollToStartWhenReceiveMessage =
                    firstPositionVisible <= RECYCLER_VIEW_FIRST_ITEM_POSITION + 2
                setScrollToNewMessageVisibility(shouldShowMoveToNewMessageButton)
                viewModel.setShouldScrollToStartWhenReceiveMessage(
                    shouldScrollToStartWhenReceiveMessage,
                )
            }
        })

        // Jumps to the newest message without animation.
        scrollToNewMessagesIv.setOnClickListener {
            messagesList.scrollToPosition(RECYCLER_VIEW_FIRST_ITEM_POSITION)
        }

        // The error view's retry button is handled by the view model, which decides what to
        // reload.
        errorView.setUpdateClickListener {
            viewModel.onErrorRetryClick()
        }

        // Clips the consultation bar's content to its rounded background.
        connectLl.clipToOutline = true
        consultationJoinBtn.setOnClickListener {
            viewModel.onConnectButtonClick()
        }

        // Opens the preparation sheet for the consultation. The disclaimer row is hidden for
        // completed consultations, a few lines below.
        disclaimerConsultationOpenBtn.setOnClickListener {
            consultationGetReadyBottomSheet.show(
                supportFragmentManager,
                null,
            )
        }
        // Compose area for the call button. It is disposed with the view tree lifecycle and draws
        // nothing until phoneFlow emits a non-null number.
        composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val phone by viewModel.phoneFlow.collectAsState(null)
                phone?.let { phoneNumber ->
                    MzSuperSmallFilledButtonWithText(
                        text = getString(R.string.call),
                        enabled = true,
                        onClick = remember(this, this@ChatDialogActivity, phoneNumber) {
                            {
                                // The alert layout is inflated without a parent, and the dialog
                                // takes it through setView. The 100px insets narrow the rounded
                                // background.
                                LayoutInflater.from(context)
                                    .inflate(R.layout.dialog_phone_alert, null).let {
                                        val dialog =
                                            MaterialAlertDialogBuilder(context).setView(it)
                                                .setBackground(getDrawable(R.drawable.bg_rounded_20))
                                                .setBackgroundInsetStart(100)
                                                .setBackgroundInsetEnd(100).show()
                                        // The OK button logs the call analytics, opens the dialer
                                        // with the formatted number, and only then dismisses the
                                        // alert.
                                        it.findViewById<TextView>(R.id.okBtn)!!
                                            .setOnClickListener {
                                                viewModel.analyticsChatCallPhone()
                                                startActivity(
                                                    IntentHelper.getOpenDialerIntent(
                                                        phoneNumber.formatPhoneNumber(),
                                                    ),
                                                )
                                                dialog.dismiss()
                                            }
                                    }
                            }
                        },
                    )
                }
            }
        }
        // Replaces default back handling. Telemedicine chats log the return event. PSP chats log
        // only when a programTag exists. Every case then calls router.exit.
        onBackPressedDispatcher.addCallback(
            this@ChatDialogActivity,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val isPsp = viewModel.getChatDialogType()?.isPspType() == true
                    val isTelemed = viewModel.getChatDialogType()?.isTelemedicineType() == true
                    val programTag = viewModel.getChatDialogMetadata()?.programTag
                    if (isTelemed) {
                        analyticsLog(
                            event = AnalyticsEvent.AnalyticsEventTelemedChatReturnBtnPressed(),
                        )
                    } else if (isPsp && programTag != null) {
                        analyticsLog(
                            event = AnalyticsEvent.AnalyticsEventPspChatBack(
                                pspTag = programTag,
                            ),
                        )
                    }
                    router.exit()
                }
            },
        )
        // The input watcher must be attached before subscribeViewModel can push a draft into the
        // field, or the draft would not be saved back.
        initMessageInputLogic()
        // Completed consultations never show the preparation disclaimer.
        // consultationDisclaimerVisibleLiveData can still change it later.
        disclaimerConsultation.isVisible =
            !chatSource.chatType.isConsultationCompleted
        // Sets up the agreement block, which shows nothing until the document flows emit.
        defineVoluntaryConsent()
    }

    /**
     * Connects every view model stream to a view helper, using the activity as lifecycle owner, so
     * updates stop while the activity is not started.
     */
    override fun subscribeViewModel() = with(viewModel) {
        contentStateLiveData.observe(this@ChatDialogActivity) { state ->
            handleState(state)
        }
        // Builds a fresh adapter with the local user id each time chat info emits. The chatkit
        // adapter uses this id to tell outgoing messages from incoming ones.
        chatInfoLiveData.observe(this@ChatDialogActivity) { chatInfo ->
            initDialogList(chatInfo.localUser.userId)
        }
        // Events are wrapped, so each one is handled once. A repeated delivery yields null, which
        // handleEvent's else branch ignores.
        eventLiveData.observe(this@ChatDialogActivity) { event ->
            handleEvent(event.getContentIfNotHandled())
        }
        // New messages are inserted one by one, in list order, each with the same scroll flag. The
        // last message in the list ends up at position 0.
        newMessagesLiveData.observe(this@ChatDialogActivity) { event ->
            event.getContentIfNotHandled()?.let { newMessageInfo ->
                newMessageInfo.messages.forEach { message ->
                    onAddMessageToStart(
                        message = message,
                        scrollToStartWhenAdded = newMessageInfo.scrollToStartWhenAdded,
                    )
                }
            }
        }
        oldHistoryMessagesLiveData.observe(this@ChatDialogActivity) { oldMessages ->
            onAddMessagesToEnd(oldMessages)
        }
        newMessageCounterLiveData.observe(this@ChatDialogActivity) { numberMessage ->
            setNewMessageCounter(numberMessage)
        }
        // Maps each file-selection problem to its own error snackbar. Any other value, including
        // an already-handled event, does nothing.
        filesAlertLiveData.observe(this@ChatDialogActivity) { event ->
            when (event.getContentIfNotHandled()) {
                FilesAlert.MORE_THAN_TEN_AND_HEAVY_FILE ->
                    showErrorSnack(message = resources.getString(R.string.common_files_more_than_ten_and_heavy_file))

                FilesAlert.MORE_THAN_TEN_AND_SMALL_FILE ->
                    showErrorSnack(message = resources.getString(R.string.common_files_more_than_ten_and_small_file))

                FilesAlert.MORE_THAN_TEN ->
                    showErrorSnack(message = resources.getString(R.string.common_files_more_than_ten))

                FilesAlert.HEAVY_FILE ->
                    showErrorSnack(message = resources.getString(R.string.common_heavy_files))

                FilesAlert.SMALL_FILE ->
                    showErrorSnack(message = resources.getString(R.string.common_small_files))

                FilesAlert.BAD_FILE_FORMAT ->
                    showErrorSnack(message = resources.getString(R.string.common_bad_file_format))

                else -> {}
            }
        }
        // Setting the draft text fires the TextWatcher, so the same draft is saved again after the
        // debounce delay.
        chatDraftLiveData.observe(this@ChatDialogActivity) { chatDraft ->
            chatDraft?.let { binding.messageInputEt.setText(it.draft) }
        }
        // A null status leaves the indicator colours as they were.
        workerOnlineStatusLiveData.observe(this@ChatDialogActivity) { isOnline ->
            isOnline?.let { setWorkerOnlineStatus(it) }
        }
        chatDialogInfoLiveData.observe(this@ChatDialogActivity) { chatDialogInfo ->
            setDialogInfo(chatDialogInfo)
        }
        eventAppointmentInfoLiveData.observe(this@ChatDialogActivity) { info ->
            setEventAppointmentInfo(info)
        }
        consultationTimerStateLiveData.observe(this@ChatDialogActivity) { state ->
            setConsultationTimer(state)
        }
        // The disclaimer view is hidden for null and filled by setDisclaimer otherwise.
        disclaimerLiveData.observe(this@ChatDialogActivity) { disclaimer ->
            binding.disclaimer.isVisible = disclaimer != null
            disclaimer?.let { setDisclaimer(it) }
        }
        consultationDisclaimerVisibleLiveData.observe(this@ChatDialogActivity) {
            setConsultationDisclaimerVisible(it)
        }
    }

    /**
     * textChangeJob is a local captured by the watcher, so it holds at most one pending save at a
     * time.
     */
    private fun initMessageInputLogic() = with(binding) {
        var textChangeJob: Job? = null

        messageInputEt.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Skips saving while the activity is not yet created or already destroyed,
                    // when lifecycleScope cannot run the save.
                    if (lifecycle.currentState == Lifecycle.State.DESTROYED || lifecycle.currentState == Lifecycle.State.INITIALIZED) return
                    // Cancelling the previous job means only text that stays unchanged for 500 ms
                    // is saved. Typing "a" then "ab" within that window saves only "ab".
                    textChangeJob?.cancel()
                    textChangeJob = lifecycleScope.launch {
                        // Debounce typing before saving the draft
                        delay(AFTER_TEXT_CHANGED_DELAY)
                        viewModel.saveDraft(s.toString())
                    }
                }

            },
        )
    }

    /**
     * Agreement block in Compose. It appears only when documentInitState is false and a document
     * URL exists. The initial nulls keep it hidden until both flows emit.
     */
    private fun defineVoluntaryConsent() = with(binding) {
        voluntaryConsentCompose.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val document by viewModel.documentFlow.collectAsState(null)
                val documentInitState by viewModel.documentInitStateFlow.collectAsState(null)
                val isLoading by viewModel.isAgreementSendingStateFlow.collectAsState(false)
                // documentInitState == false is checked explicitly, so a null (not yet known)
                // state hides the block just like true does.
                if (documentInitState == false && document != null) {
                    Column(
                        modifier = Modifier.padding(
                            horizontal = MzPaddings.padding24Dp,
                        ),
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_error_orange),
                            contentDescription = null,
                            modifier = Modifier.size(MzSizes.size40Dp)
                                .padding(top = MzPaddings.padding12Dp),
                        )
                        MzTextWithLink(
                            modifier = Modifier.padding(
                                top = MzPaddings.padding4Dp,
                            ),
                            beforeText = stringResource(R.string.chat_agreement_before_text),
                            linkedText = stringResource(R.string.chat_agreement_linked_text),
                            afterText = stringResource(R.string.chat_agreement_after_text),
                            url = document!!,
                            onLinkedTextClick = remember(this@ChatDialogActivity) {
                                {
                                    startActivity(
                                        PdfViewerActivity.newInstance(
                                            this@ChatDialogActivity,
                                            pdfSource = PdfFileLocationDescriptor(
                                                fileId = it,
                                                fileIdType = PdfFileIdType.WEB_VIEW_URL,
                                            ),
                                        ),
                                    )
                                }
                            },
                        )
                        // The button shows a loader while isAgreementSendingStateFlow is true; the
                        // click sends the agreement through the view model.
                        MzFilledButtonWithLoader(
                            text = stringResource(R.string.common_continue),
                            modifier = Modifier.fillMaxWidth()
                                .padding(top = MzPaddings.padding16Dp),
                            enabled = true,
                            loading = isLoading,
                            height = MzSizes.size56Dp,
                            onClick = remember(this@ChatDialogActivity) {
                                {
                                    viewModel.sendUserAgreement()
                                }
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Called from the exit confirmation sheet. It closes the screen with RESULT_OK, which differs
     * from the finished-chat result code.
     */
    override fun onCancelButtonClickListener() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Forwards the chosen attachments together with the HEIC/HEIF flag. The view model decides
     * about conversion and validation, and reports problems through filesAlertLiveData.
     */
    override fun onAttachmentsChosen(
        chosenImagesUri: List<OutcomingAttachmentUi>,
        hasHeicOrHeif: Boolean,
    ) {
        viewModel.sendAttachments(chosenImagesUri, hasHeicOrHeif)
    }

    /**
     * Tells the view model the user left the chat whenever the activity is paused.
     */
    override fun onPause() {
        super.onPause()
        viewModel.setUserInChatStatus(isUserInChat = false)
    }

    /**
     * Telemedicine header: consultation start time, doctor name, specialities and photo. The
     * doctor placeholder covers both the loading and the failed state.
     */
    private fun initOnlineConsultationHeader(chatMetadataInfo: ChatDialogMetadataInfo) = with(binding) {
        onlineConsultationToolbarGroup.isVisible = true

        // A null start date gives an empty string, so the timer label is shown blank rather than
        // hidden.
        val consultationTime = getConsultationEventDate(chatMetadataInfo.eventStartDate)

        toolbarTimerTv.apply {
            text = consultationTime
            show()
        }
        toolbarDoctorNameTv.text = chatMetadataInfo.getDoctorIO()
        toolbarDoctorSpecializationTv.text = chatMetadataInfo.doctorSpecialities
        toolbarDoctorImgIv.loadImageFromUrl(
            imageUrl = chatMetadataInfo.doctorImageUrl,
            placeholder = R.drawable.ic_doctor_placeholder,
            errorPlaceholder = R.drawable.ic_doctor_placeholder,
        )
    }

    /**
     * Shared doctors header with the concierge title; the pediatrist and therapist variants below
     * differ only in the title string.
     */
    private fun initMedicalConciergeHeader() = with(binding) {
        doctorsTitleTv.text = R.string.chat_medical_concierge_title.getAppString()
        doctorsHeaderGroup.isVisible = true
    }

    private fun initTherapistHeader() = with(binding) {
        doctorsTitleTv.text = R.string.chat_therapist_title.getAppString()
        doctorsHeaderGroup.isVisible = true
    }

    private fun initPediatristHeader() = with(binding) {
        doctorsTitleTv.text = R.string.chat_pediatrist_title.getAppString()
        doctorsHeaderGroup.isVisible = true
    }

    /**
     * Builds the adapter: each content type is bound to incoming and outgoing view holders, and
     * payloads carry this activity's callbacks into those holders. Replaces any previous adapter
     * on the list.
     */
    private fun initDialogList(chatSenderId: String) {
        val incomingMessageWithButtonsPayload = IncomingMessageWithButtonsViewHolder.Payload()
        val outcomingAttachmentMessagePayload = OutcomingAttachmentMessageViewHolder.Payload()
        val incomingAttachmentMessagePayload =
            IncomingAttachmentMessageViewHolder.Payload()
        // Buttons inside incoming messages are handled by onChatButtonClick.
        incomingMessageWithButtonsPayload.listener = (
            object : IncomingMessageWithButtonsViewHolder.Listener {
                override fun onButtonClick(button: ChatMessageButtonsInfo) {
                    this@ChatDialogActivity.onChatButtonClick(button)
                }
            }
        )
        // A failed outgoing upload is retried through the view model, and tapping the sent file
        // opens it in the PDF viewer.
        outcomingAttachmentMessagePayload.listener = (
            object : OutcomingAttachmentMessageViewHolder.Listener {
                override fun onAttachmentUploadError(attachment: ChatMessageInfoUi.AttachmentUi) {
                    viewModel.retryUploadImage(attachment)
                }

                override fun onFileClick(fileUrl: String) {
                    this@ChatDialogActivity.openFileByUrl(fileUrl)
                }
            }
        )
        incomingAttachmentMessagePayload.listener = (
            object : IncomingAttachmentMessageViewHolder.Listener {
                // The attachment is stored first, so tryDownloadFile knows which file to fetch.
                // That applies both to the direct call here and to the later call in
                // onRequestPermissionsResult.
                override fun onFileDownloadClick(attachment: ChatMessageInfoUi.AttachmentUi) {
                    viewModel.setCurrentAttachment(attachment)
                    FileManager.checkFileDownload(
                        context = this@ChatDialogActivity,
                        activityRequestPermissionLauncher = requestPermissionLauncher,
                    ) {
                        viewModel.tryDownloadFile()
                    }
                }

                override fun onFileClick(fileUrl: String) {
                    this@ChatDialogActivity.openFileByUrl(fileUrl)
                }
            }
        )
        // One checker instance decides the content type of every message for all registrations
        // below.
        val contentTypeChecker = MessageContentTypeChecker()
        // Types that are only ever incoming reuse the same holder for both directions and pass
        // NO_LAYOUT as the outgoing layout. Paging-loading and button messages register a real
        // layout for both sides.
        messagesAdapter = MessagesListAdapter<ChatMessageInfoUi>(
            chatSenderId,
            MessageHolders()
                .registerContentType(
                    MessageContentType.SIMPLE_MESSAGE.value(),
                    IncomingMessageViewHolder::class.java,
                    R.layout.item_chat_incoming_text_message,
                    OutcomingMessageViewHolder::class.java,
                    R.layout.item_chat_outcoming_text_message,
                    contentTypeChecker,
                )
                .registerContentType(
                    MessageContentType.CONTENT_TYPE_FILE.value(),
                    IncomingAttachmentMessageViewHolder::class.java,
                    incomingAttachmentMessagePayload,
                    R.layout.item_chat_incoming_attachment_message,
                    OutcomingAttachmentMessageViewHolder::class.java,
                    outcomingAttachmentMessagePayload,
                    R.layout.item_chat_outcoming_attachment_message,
                    contentTypeChecker,
                )
                .registerContentType(
                    MessageContentType.CONTENT_TYPE_START_CALL.value(),
                    IncomingCallMessageViewHolder::class.java,
                    R.layout.item_chat_incoming_call_message,
                    IncomingCallMessageViewHolder::class.java,
                    NO_LAYOUT,
                    contentTypeChecker,
                )
                .registerContentType(
                    MessageContentType.CONTENT_TYPE_FIRST_MESSAGE.value(),
                    IncomingFirstMessageViewHolder::class.java,
                    R.layout.item_chat_incoming_first_message,
                    IncomingFirstMessageViewHolder::class.java,
                    NO_LAYOUT,
                    contentTypeChecker,
                )
                .registerContentType(
                    MessageContentType.CONTENT_TYPE_PAGING_LOADING.value(),
                    PagingLoadingMessageViewHolder::class.java,
                    R.layout.item_chat_paging_loading_message,
                    PagingLoadingMessageViewHolder::class.java,
                    R.layout.item_chat_paging_loading_message,
                    contentTypeChecker,
                )
                .registerContentType(
                    MessageContentType.CONTENT_TYPE_MESSAGE_WITH_BUTTONS.value(),
                    IncomingMessageWithButtonsViewHolder::class.java,
                    incomingMessageWithButtonsPayload,
                    R.layout.item_chat_incoming_message_with_buttons,
                    IncomingMessageWithButtonsViewHolder::class.java,
                    incomingMessageWithButtonsPayload,
                    R.layout.item_chat_incoming_message_with_buttons,
                    contentTypeChecker,
                ),
        ) { imageView, url, _ ->
            imageView.loadImageFromUrl(
                imageUrl = url,
                placeholder = R.drawable.ic_doctor_placeholder,
            )
        }

        // The adapter exists at this point, so the non-null assertions hold. Clicks, paging and
        // date headers all go back into this activity.
        messagesAdapter!!.setOnMessageClickListener(this@ChatDialogActivity)
        messagesAdapter!!.setLoadMoreListener(this@ChatDialogActivity)
        messagesAdapter!!.setDateHeadersFormatter(this@ChatDialogActivity)

        binding.messagesList.setAdapter(messagesAdapter)
    }

    /**
     * The header is chosen by the first matching chat type in order: telemedicine, online
     * assistant, pediatrist, therapist. Telemedicine shows nothing without metadata. A chat
     * matching none of them keeps its current header.
     */
    private fun setDialogInfo(chatDialogInfo: ChatInfo) = with(binding) {
        val type = chatDialogInfo.type
        val isTelemedType = type?.isTelemedicineType() == true
        val isMedpackageType = type?.isMedpackageType() == true
        val isPspType = type?.isPspType() == true
        val isChatWithPediatrist = type?.isChatWithPediatrist() == true
        val isChatWithOnlineAssistant = type?.isChatWithOnlineAssistant() == true
        val isChatWithTherapist = type?.isChatWithTherapist() == true
        val metadata = chatDialogInfo.metadata
        if (isTelemedType) {
            metadata?.let {
                initOnlineConsultationHeader(chatMetadataInfo = it)
            }
        } else if (isChatWithOnlineAssistant) {
            initMedicalConciergeHeader()
        } else if (isChatWithPediatrist) {
            initPediatristHeader()
        } else if (isChatWithTherapist) {
            initTherapistHeader()
        }
        // Medpackage wins over PSP. A PSP chat shows its lowercased program name, for example
        // "Diet Plan" gives "diet plan", or a fallback string when the name is null. Every other
        // chat gets an empty subtitle.
        subtitleTv.text = when {
            isMedpackageType -> getString(R.string.chat_med_package_subtitle)
            isPspType -> metadata?.name?.lowercase() ?: getString(R.string.chat_psp_empty_name_subtitle)

            else -> ""
        }
        // The bottom area depends on the expiration label and metadata from the same chat info, so
        // it is refreshed on each emission.
        setChatBottomField(metadata = metadata, expirationLabel = chatDialogInfo.expirationLabel)
    }

    /**
     * Passes the appointment window to the view model, which answers through
     * consultationTimerStateLiveData.
     */
    private fun setEventAppointmentInfo(
        eventAppointmentInfo: EventAppointmentInfo,
    ) = with(eventAppointmentInfo) {
        viewModel.checkConsultationTimer(from, to)
    }

    /**
     * Draws the consultation bar for the current timer state. Completed telemedicine consultations
     * return before any change, so the bar and padding stay as they are.
     */
    private fun setConsultationTimer(consultationTimerState: ChatConsultationBarState): Unit = with(binding) {
        val isTelemedType = viewModel.getChatDialogType()?.isTelemedicineType() == true
        if (isTelemedType) {
            if (chatSource.chatType.isConsultationCompleted) {
                return
            }
        }
        // The list gets bottom padding equal to the 60-margin dimension while the bar is shown,
        // and 0 otherwise, so the bar does not cover the last message.
        val consultationBarMarginBottom = if (consultationTimerState.isConsultationBarShown()) {
            resources.getDimension(R.dimen.screen_margin_60).toInt()
        } else {
            0
        }
        messagesList.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, consultationBarMarginBottom)
        }

        // Default hides the bar. The timer state shows a blue bar with a countdown and no join
        // button. The active state shows a green bar with the join button and no countdown.
        when (consultationTimerState) {
            is ChatConsultationBarState.Default -> {
                connectLl.hide()
            }

            is ChatConsultationBarState.ConsultationTimer -> {
                connectLl.show()
                connectLl.backgroundTintList =
                    ColorStateList.valueOf(getColor(ru.briratec.designsystem.R.color.blue))
                iconIv.setImageResource(R.drawable.ic_consultation_timer)
                consultationTextTv.text = getString(R.string.chat_consultation_will_start)
                consultationTimerTv.text = consultationTimerState.time
                consultationTimerTv.show()
                consultationJoinBtn.hide()
            }

            is ChatConsultationBarState.ConsultationIsActive -> {
                connectLl.show()
                connectLl.backgroundTintList =
                    ColorStateList.valueOf(getColor(ru.briratec.designsystem.R.color.bright_green))
                iconIv.setImageResource(R.drawable.ic_consultation_active)
                consultationTextTv.text = getString(R.string.chat_consultation_is_open)
                consultationTimerTv.hide()
                consultationJoinBtn.show()
            }

            is ChatConsultationBarState.ConsultationFinished -> {
                // When the consultation ends, telemedicine chats swap the input for the history
                // banner, using the doctor's photo as its icon.
                connectLl.hide()

                val isTelemedType = viewModel.getChatDialogType()?.isTelemedicineType() == true
                val imageUrl = viewModel.getChatDialogMetadata()?.doctorImageUrl

                if (isTelemedType) {
                    setHistoryBottomField(imageUrl = imageUrl)
                }
            }
        }
    }

    /**
     * Any icon type other than CLOCK, including WARNING, uses the alert drawable.
     */
    private fun setDisclaimer(disclaimer: Disclaimer) = with(binding) {
        disclaimerIc.setImageDrawable(
            when (disclaimer.iconType) {
                DisclaimerType.CLOCK -> R.drawable.ic_disclaimer_clock.getAppDrawable()
                DisclaimerType.WARNING -> R.drawable.ic_disclaimer_alert.getAppDrawable()

                else -> R.drawable.ic_disclaimer_alert.getAppDrawable()
            },
        )
        disclaimerTv.text = disclaimer.text
    }

    private fun setConsultationDisclaimerVisible(isVisible: Boolean) = with(binding) {
        disclaimerConsultation.isVisible = isVisible
    }

    /**
     * Order of precedence: an active-subscription button wins, then any expiration label shows the
     * history banner, and only a null label keeps the input field. For example, a label whose
     * button is not subscription-active gives the history banner.
     */
    private fun setChatBottomField(
        metadata: ChatDialogMetadataInfo?,
        expirationLabel: ChatDialogExpirationLabelInfo?,
    ) {
        val isSubscriptionActive = expirationLabel?.button?.actionType?.isSubscriptionActive() == true
        if (isSubscriptionActive) {
            setSubscriptionBottomField(metadata = metadata, expirationLabel = expirationLabel)

            return
        }

        if (expirationLabel != null) {
            setHistoryBottomField(imageUrl = expirationLabel.iconUrl)
        } else {
            setInputBottomField()
        }
    }

    /**
     * Subscription banner: it replaces the input, and its action resets navigation to the main
     * dashboard as the new root screen.
     */
    private fun setSubscriptionBottomField(
        metadata: ChatDialogMetadataInfo?,
        expirationLabel: ChatDialogExpirationLabelInfo?,
    ) = with(binding) {
        val imageUrl = expirationLabel?.iconUrl

        chatHistoryField.show()
        messageInputLl.hide()
        historyActionTv.setOnClickListener {
            router.newRootScreen(MainDashboardScreens.MainActivityScreen())
        }

        // Uses the label's icon URL when present, otherwise the built-in history icon.
        if (imageUrl != null) {
            historyIconIv.loadImageFromUrl(
                imageUrl = imageUrl,
                placeholder = R.drawable.ic_doctor_placeholder,
                errorPlaceholder = R.drawable.ic_doctor_placeholder,
            )
        } else {
            historyIconIv.setImageResource(R.drawable.ic_chat_history_icon)
        }
        // The label's button title is used when present, otherwise a default action text.
        historyActionTv.text =
            expirationLabel?.button?.title ?: getString(R.string.chat_bottom_field_action)

        // The title depends on the metadata type. A PSP title includes the program name when
        // known.
        when (metadata?.type) {
            ChatDialogMetadataType.PSP -> {
                val title = if (metadata.name != null) {
                    getString(R.string.chat_bottom_psp_field_title, metadata.name)
                } else {
                    getString(R.string.chat_bottom_empty_psp_field_title)
                }
                historyTitleTv.text = title
            }

            ChatDialogMetadataType.MEDICAL_PROJECT -> {
                historyTitleTv.text =
                    getString(R.string.chat_bottom_doctor_subscription_field_title)
            }
            ChatDialogMetadataType.MEDPACKAGE -> {
                historyTitleTv.text = getString(R.string.chat_bottom_empty_medpackage_field_title)
            }

            else -> {
                chatHistoryField.hide()
                messageInputLl.isEnabled = false
            }
        }
    }

    /**
     * History banner for finished chats. The input is hidden, the action text removed, and the
     * activity result set to CHAT_FINISHED_RESULT_CODE, so the caller learns the chat ended.
     */
    private fun setHistoryBottomField(imageUrl: String?) = with(binding) {
        chatHistoryField.show()
        messageInputLl.hide()

        if (imageUrl != null) {
            historyIconIv.loadImageFromUrl(
                imageUrl = imageUrl,
                placeholder = R.drawable.ic_doctor_placeholder,
                errorPlaceholder = R.drawable.ic_doctor_placeholder,
            )
        } else {
            historyIconIv.setImageResource(R.drawable.ic_chat_history_icon)
        }

        historyTitleTv.text = getString(R.string.chat_bottom_field_telemed_title)
        historySubtitleTv.text = getString(R.string.chat_bottom_field_telemed_subtitle)
        historyActionTv.hide()
        setResult(CHAT_FINISHED_RESULT_CODE)
    }

    /**
     * Normal state: input row visible and no banner.
     */
    private fun setInputBottomField() = with(binding) {
        messageInputLl.show()
        chatHistoryField.hide()
    }

    /**
     * Parses an ISO date-time with offset, converts it to the device zone, and formats it with
     * CONSULTATION_START_DATE_PATTERN. A value at +00:00 on a device at UTC+3 shows three hours
     * later. A null input gives an empty string.
     */
    private fun getConsultationEventDate(eventDate: String?) =
        eventDate?.run {
            ZonedDateTime.parse(this, DateTimeFormatter.ISO_DATE_TIME)
                .withZoneSameInstant(ZoneId.systemDefault())
                .toLocalDateTime()
                ?.formatWithRuLocale(CONSULTATION_START_DATE_PATTERN)
        }.orEmpty()

    /**
     * Enabling attaches the send and attach handlers. Disabling removes them, so taps on a
     * disabled state do nothing even if the views stay clickable.
     */
    private fun setInputFieldEnabledState(enabled: Boolean) = with(binding) {
        messageInputEt.isEnabled = enabled
        sendButtonIv.isEnabled = enabled
        if (enabled) {
            sendButtonIv.setOnClickListener {
                onSubmitMessage(
                    messageInput = messageInputEt.text.toString(),
                )
            }
            // Attachment taps are throttled to one file chooser per 1000 ms.
            attachmentIv.setOnClickListener {
                CallsSpamHelper.avoidSpam(
                    function = ::openFileChooser,
                    delay = 1000L,
                )
            }
        } else {
            sendButtonIv.setOnClickListener(null)
            attachmentIv.setOnClickListener(null)
        }
    }

    /**
     * Logs analytics, sends the text, deletes the stored draft and clears the field. The clear
     * fires the watcher, which saves an empty draft after the debounce delay.
     */
    private fun onSubmitMessage(messageInput: String) {
        onLogMessage()
        analyticsLog(event = AnalyticsEvent.AnalyticsEventTelemedChatSendBtnPressed())
        viewModel.onSubmitMessage(message = messageInput)

        viewModel.deleteDraft()
        binding.messageInputEt.setText(null)
    }

    /**
     * The page numbers from the adapter are ignored; the view model tracks paging itself.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int) {
        viewModel.onLoadMoreMessages()
    }

    override fun onMessageClick(message: ChatMessageInfoUi) {
        viewModel.onMessageClick(message)
    }

    /**
     * When the list auto-scrolls to a new message, the view model is told the sender, so it can
     * treat that message as seen.
     */
    private fun onAddMessageToStart(message: ChatMessageInfoUi, scrollToStartWhenAdded: Boolean) {
        messagesAdapter?.addToStart(message, scrollToStartWhenAdded)
        if (scrollToStartWhenAdded) {
            viewModel.checkMessageWhenAutoScrollToStart(message.sender)
        }
        Timber.d(message.toString())
    }

    /**
     * Older history is appended at the end of the adapter, which the list shows above the existing
     * messages.
     */
    private fun onAddMessagesToEnd(messages: List<ChatMessageInfoUi>) {
        messagesAdapter?.addToEnd(messages, false)
    }

    /**
     * The adapter finds the message to replace by its id, as chatkit's update does.
     */
    private fun onUpdateMessage(message: ChatMessageInfoUi) {
        messagesAdapter?.update(message)
        Timber.d(message.toString())
    }

    private fun onDeleteMessage(message: ChatMessageInfoUi) {
        messagesAdapter?.delete(message)
    }

    /**
     * Maps the screen state to content, error and progress visibility. Every state except
     * GetMessagesError also sets whether the input accepts text.
     */
    private fun handleState(state: ChatContentState) = with(binding) {
        when (state) {
            is ChatContentState.Content -> {
                contentGroup.show()
                errorView.isVisible = false
                progressAnimation.isVisible = false
                setInputFieldEnabledState(enabled = true)
                // The appointment text is sent once, on the first Content state.
                if (!isAppointmentTextSent && chatSource.chatType == ChatType.MED_PACKAGE_MEDICAL_CONCIERGE_FOR_DOCTOR_APPOINTMENT_DENTISTRY) {
                    // The flag is set only when appointment text exists, so a null text leaves the
                    // check active for later Content states.
                    chatSource.additionalChatInfo?.appointmentText?.let {
                        isAppointmentTextSent = true
                        onSubmitMessage(messageInput = it)
                    }
                }
            }

            is ChatContentState.GetMessagesError -> {
                contentGroup.hide()
                // GetMessagesError leaves the input's enabled state unchanged, unlike the other
                // error states.
                errorView.setError(state.th)
                progressAnimation.isVisible = false
            }

            is ChatContentState.ConnectToChatError -> {
                contentGroup.hide()
                errorView.setError(state.th)
                progressAnimation.isVisible = false
                setInputFieldEnabledState(enabled = false)
            }

            is ChatContentState.GetChatDialogIdError -> {
                contentGroup.hide()
                // This error carries a string resource id, which is wrapped in a Throwable so the
                // error view can show it.
                errorView.setError(Throwable(getString(state.dialogIdError)))
                progressAnimation.isVisible = false
                setInputFieldEnabledState(enabled = false)
            }

            is ChatContentState.Loading -> {
                contentGroup.hide()
                errorView.isVisible = false
                progressAnimation.isVisible = true
                setInputFieldEnabledState(enabled = false)
            }

            is ChatContentState.UserAgreementError -> {
                contentGroup.hide()
                progressAnimation.isVisible = false
                errorView.setError(state.th)
                setInputFieldEnabledState(enabled = false)
            }
        }
    }

    /**
     * Dispatches one-time view model events to their handlers. A null or unlisted event does
     * nothing.
     */
    private fun handleEvent(event: ChatDialogEvent?) {
        when (event) {
            is ChatDialogEvent.OpenVideoCall -> goToVideoCall()

            is ChatDialogEvent.CopyToClipboard -> copyToClipboard(text = event.text)

            is ChatDialogEvent.Error -> showError(event.throwable)

            is ChatDialogEvent.OpenImages -> {
                FullScreenImageDialog.showDialog(
                    imageUrls = event.imageUrls,
                    selectedImageIndex = event.selectedImageIndex,
                    fragmentManager = supportFragmentManager,
                )
            }

            is ChatDialogEvent.AddMessageToEnd -> onAddMessagesToEnd(event.messages)

            is ChatDialogEvent.DeleteMessage -> onDeleteMessage(event.message)

            is ChatDialogEvent.UpdateMessage -> onUpdateMessage(event.message)

            is ChatDialogEvent.SaveAttachment -> onSaveAttachment(event.fileUrl)

            is ChatDialogEvent.AttachmentDownloaded -> onAttachmentSaved()

            is ChatDialogEvent.ShowConsultationQualityPopup -> showQualityPopup()

            else -> Unit
        }
    }

    /**
     * The join analytics is logged first in every case. Telemedicine chats open the call preview
     * from consultation data built from metadata. Other chats open it by dialog id. Either path
     * returns silently when its input is missing.
     */
    private fun goToVideoCall() {
        val isTelemedType = viewModel.getChatDialogType()?.isTelemedicineType() == true
        analyticsLog(
            event = AnalyticsEvent.getAnalyticsEventTelemedChatJoinCallBtnPressed(
                viewModel.getChatDialogMetadata()?.programTag,
            ),
        )
        if (isTelemedType) {
            val consultationEventData =
                viewModel.getChatDialogMetadata()?.toConsultationEventData() ?: return

            router.navigateTo(
                OnlineScreens.CallPreviewScreen(consultationEventData, false),
            )
        } else {
            val dialogId = viewModel.dialogId ?: return

            router.navigateTo(OnlineScreens.CallPreviewScreen(dialogId, false))
        }
    }

    /**
     * Chat attachments open in the PDF viewer by URL, with the attachment id type.
     */
    private fun openFileByUrl(fileUrl: String) {
        val intent = PdfViewerActivity.newInstance(
            this@ChatDialogActivity,
            pdfSource = PdfFileLocationDescriptor(fileUrl, PdfFileIdType.CHAT_ATTACHMENT_URL),
        )
        startActivity(intent)
    }

    /**
     * The metadata id must parse as an Int. A null or non-numeric id shows no quality popup.
     */
    private fun showQualityPopup() {
        viewModel.getChatDialogMetadata()?.id?.toIntOrNull()?.let {
            ConsultationQualityCheckDialogFragment.showDialog(
                eventId = it,
                fragmentManager = supportFragmentManager,
            )
        }
    }

    /**
     * The "saving" snackbar is shown before the view model starts saving. AttachmentDownloaded
     * later shows the "saved" one.
     */
    private fun onSaveAttachment(fileUrl: String) {
        showInfoSnackBar(
            messageRes = R.string.chat_attachment_saving_message,
            anchorView = snackBarAnchorView,
        )
        viewModel.saveAttachment(fileUrl = fileUrl)
    }

    private fun onAttachmentSaved() {
        showInfoSnackBar(
            messageRes = R.string.chat_attachment_saved_message,
            anchorView = snackBarAnchorView,
        )
    }

    /**
     * The view model performs the copy with the system clipboard passed in, then the activity
     * confirms it with a snackbar.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        viewModel.copyToClipboard(clipboardManager = clipboard, copiedText = text)
        showInfoSnackBar(
            message = getString(R.string.chat_copied_message),
            anchorView = snackBarAnchorView,
        )
    }

    /**
     * Date headers read "today" or "yesterday" for those days; any other date, including null,
     * uses chatkit's day-month-year template.
     */
    override fun format(date: Date?) =
        when {
            DateFormatter.isToday(date) -> getString(R.string.today)
            DateFormatter.isYesterday(date) -> getString(R.string.yesterday)
            else -> DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR)
        }

    /**
     * LargeFileException gets a message with the 20 MB limit. Returning null for any other error
     * leaves the text to ErrorHelper's default handling.
     */
    private fun showError(throwable: Throwable) =
        showErrorSnack(
            message =
            ErrorHelper.handleError(
                resources = resources,
                throwable = throwable,
                customErrorHandler = {
                    when (it) {
                        is LargeFileException ->
                            getString(
                                R.string.chat_attachment_upload_max_size_error_message_template,
                                MAX_FILE_SIZE_MGB,
                            )

                        else -> null
                    }
                },
            ),
            anchorView = snackBarAnchorView,
        )

    /**
     * Not private, so it can be passed as the ::openFileChooser reference in
     * setInputFieldEnabledState. Logs analytics and opens the chooser for a single file.
     */
    internal fun openFileChooser() {
        analyticsLog(event = AnalyticsEvent.AnalyticsEventTelemedChatAddAttachmentPressed())
        FileChooserDialogFragment.showDialog(
            fragmentManager = supportFragmentManager,
            allowMultipleChoice = false,
        )
    }

    /**
     * Picks the analytics call from the first matching dialog type. PSP chats log only with a
     * programTag, split between the PSP assistant event and the generic message event. Other types
     * log nothing here.
     */
    private fun onLogMessage() {
        val type = viewModel.getChatDialogType()
        val programTag = viewModel.getChatDialogMetadata()?.programTag
        if (type == DialogType.WITH_MEDPACKAGE_ASSISTANT) {
            viewModel.analyticsEventMedPackChatConciergeMessageSent()
        } else if (type == DialogType.WITH_MEDPACKAGE_DOCTOR_ASSISTANT) {
            viewModel.analyticsEventMedPackDoctorChatMessageSent()
        } else if (type == DialogType.WITH_MEDPACKAGE_PEDIATRIST) {
            viewModel.analyticsEventMedPackPediatristChatMessageSent()
        } else if (type?.isPspType() == true && programTag != null) {
            if (type.isChatWithPspAssistant()) {
                viewModel.analyticsEventDoctorChatMessageSent(programTag)
            } else {
                viewModel.analyticsChatMessage(programTag)
            }
        }
    }

    /**
     * While the new-message counter is visible, the scroll listener does not change the jump
     * button, so the counter keeps the button on screen.
     */
    private fun setScrollToNewMessageVisibility(isVisible: Boolean) {
        with(binding) {
            if (newMessageCounterTv.isVisible) {
                return
            }
            scrollToNewMessagesIv.isInvisible = !isVisible
        }
    }

    /**
     * A count of 3 shows the badge with "3" and the jump button. A count of 0 hides the badge and
     * makes the button invisible while it keeps its layout space.
     */
    private fun setNewMessageCounter(newMessageCounter: Int) {
        with(binding) {
            val shouldShowNumberMessageView = newMessageCounter > 0
            newMessageCounterIv.isVisible = shouldShowNumberMessageView
            newMessageCounterTv.isVisible = shouldShowNumberMessageView
            newMessageCounterTv.text = newMessageCounter.toString()
            scrollToNewMessagesIv.isInvisible = !shouldShowNumberMessageView
        }
    }

    /**
     * Green for online and grey for offline, applied to both status dots and the consultation
     * toolbar group.
     */
    private fun setWorkerOnlineStatus(isOnline: Boolean) {
        val statusColorRes =
            if (isOnline) {
                ru.briratec.designsystem.R.color.signal_green
            } else {
                ru.briratec.designsystem.R.color.grey_for_icons
            }

        with(binding) {
            doctorsOnlineStatusView.backgroundTintList =
                ContextCompat.getColorStateList(this@ChatDialogActivity, statusColorRes)
            onlineStatusView.backgroundTintList =
                ContextCompat.getColorStateList(this@ChatDialogActivity, statusColorRes)
            onlineConsultationToolbarGroup.backgroundTintList =
                ContextCompat.getColorStateList(this@ChatDialogActivity, statusColorRes)
        }
    }

    /**
     * Handles buttons embedded in incoming messages by their action type. Actions that need an
     * attribute return quietly when it is missing. Unknown actions are ignored.
     */
    private fun onChatButtonClick(button: ChatMessageButtonsInfo) {
        when (button.action) {
            ChatMessageButtonActionType.CALL_PHONE_NUMBER -> {
                val phone = button.attributes.find { it.type.isPhone() }?.value ?: return
                startActivity(IntentHelper.getOpenDialerIntent(phone))
            }

            ChatMessageButtonActionType.UPDATE_APP -> {
                // Opens the app page inside the store app when it is installed, and otherwise
                // opens an instruction page in a custom tab.
                if (isRuStoreInstalled()) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("https://apps.rustore.ru/app/ru.briratec.superapp")
                    intent.setPackage("ru.vk.store")
                    startActivity(intent)
                } else {
                    ChromeTabsUtils.openUrl(this, "https://www.rustore.ru/instruction")
                }
            }

            ChatMessageButtonActionType.SELECT_COMMUNICATION_TYPE -> {
                val communicationType =
                    button.attributes.find { it.type == ChatMessageButtonAttributeType.METHOD }
                // A missing METHOD attribute passes null as the preferred communication type.
                viewModel.setPreferredCommunicationType(communicationType?.value)
            }

            ChatMessageButtonActionType.OPEN_SURVEY_ABOUT_CONSULTATION_QUALITY -> {
                // The survey opens in the in-app web view with a fixed title.
                val url = button.attributes.find { it.type == ChatMessageButtonAttributeType.URL }?.value ?: return
                router.navigateTo(
                    screen = MainDashboardScreens.WebViewActivity(
                        link = url,
                        title = R.string.consultation_quality_assessment.getAppString(),
                    ),
                )
            }

            else -> Unit
        }
    }

    /**
     * Presence check by package name. A NameNotFoundException means the package is not installed,
     * or not visible to this app.
     */
    private fun isRuStoreInstalled(): Boolean {
        return try {
            packageManager.getPackageInfo("ru.vk.store", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Primary button of the permission-denied sheet: opens this app's system settings so the user
     * can grant storage access.
     */
    override fun onPrimaryButtonClicked() {
        startActivity(IntentHelper.getApplicationSettingsIntent(this))
    }

    override fun onSecondaryButtonClicked() = Unit
}
