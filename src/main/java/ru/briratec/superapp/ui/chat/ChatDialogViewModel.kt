/*
 * Runs a single chat dialog screen. It resolves the dialog, loads its info, draft and consent
 * state, opens the socket, and turns socket callbacks and user actions into LiveData and StateFlow
 * values and one-shot events for the UI. Setup and history paging run on a private single-thread
 * context. Anything that touches allChatMessagesList, the new-message counter or setValue-based
 * LiveData is moved to the main thread. allChatMessagesList mirrors the shown list with the newest
 * message at index 0, and position-based read tracking depends on that order. connectToChat must
 * post a ChatUi before the lazy chat property or sending text is used.
 */
package ru.briratec.superapp.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import java.io.InputStream
import java.time.Duration
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource
import ru.briratec.superapp.data.net.chat.model.ChatMessageInfoType
import ru.briratec.superapp.data.net.signalr.SocketManager
import ru.briratec.superapp.domain.call.PipListener
import ru.briratec.superapp.domain.call.PipManager
import ru.briratec.superapp.domain.chat.ChatDialogListener
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.chat.DeleteChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.DownloadChatAttachmentFileUseCase
import ru.briratec.superapp.domain.chat.GetChatDialogIdUseCase
import ru.briratec.superapp.domain.chat.GetChatInfoUseCase
import ru.briratec.superapp.domain.chat.GetChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.SaveChatMessageDraftUseCase
import ru.briratec.superapp.domain.chat.SaveMessageToDatabaseUseCase
import ru.briratec.superapp.domain.chat.SendAttachmentUseCase
import ru.briratec.superapp.domain.chat.model.ChatDialogMetadataInfo
import ru.briratec.superapp.domain.chat.model.ChatInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageDraftInfo
import ru.briratec.superapp.domain.chat.model.ChatMessageInfo
import ru.briratec.superapp.domain.chat.model.ChatPagination
import ru.briratec.superapp.domain.chat.model.ChatSource
import ru.briratec.superapp.domain.chat.model.ChatUser
import ru.briratec.superapp.domain.chat.model.ConferenceEvent
import ru.briratec.superapp.domain.chat.model.ConferenceInfo
import ru.briratec.superapp.domain.chat.model.DialogFinishedResponse
import ru.briratec.superapp.domain.chat.model.DialogInfoResponse
import ru.briratec.superapp.domain.chat.model.Disclaimer
import ru.briratec.superapp.domain.chat.model.IChatUser
import ru.briratec.superapp.domain.chat.model.MessageViewedResponse
import ru.briratec.superapp.domain.chat.model.ReceiveMessageResponse
import ru.briratec.superapp.domain.chat.model.SendAttachmentParams
import ru.briratec.superapp.domain.chat.model.UserStatusChangedResponse
import ru.briratec.superapp.domain.chat.model.WorkerPresenceResponse
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.domain.configurationcontroller.GetDocumentsUseCase
import ru.briratec.superapp.domain.medcard.GetEventAppointmentInfoUseCase
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManager
import ru.briratec.superapp.domain.medcard.model.EventAppointmentInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.chat.model.ChatConsultationBarState
import ru.briratec.superapp.ui.chat.model.ChatContentState
import ru.briratec.superapp.ui.chat.model.ChatDialogEvent
import ru.briratec.superapp.ui.chat.model.ChatMessageInfoUi
import ru.briratec.superapp.ui.chat.model.ChatMessagesPagingData
import ru.briratec.superapp.ui.chat.model.ChatNewMessageInfo
import ru.briratec.superapp.ui.chat.model.ChatUi
import ru.briratec.superapp.ui.chat.model.FilesAlert
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chat.model.toUi
import ru.briratec.superapp.ui.chat.utils.ConnectivityManagerHelper
import ru.briratec.superapp.ui.chat.utils.FileManager
import ru.briratec.superapp.ui.common.AttachmentLoadState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.replaceItem
import ru.briratec.superapp.ui.utils.extensions.setEvent
import ru.briratec.superapp.ui.utils.mainThread
import timber.log.Timber

/**
 * Starts connecting as soon as it is created and registers a PiP listener. onCleared undoes both
 * and closes the private thread, so the instance is not reusable after clearing.
 */
class ChatDialogViewModel(
    private val context: Context,
    private val chatSource: ChatSource,
    private val saveMessageToDatabaseUseCase: SaveMessageToDatabaseUseCase,
    private val sendAttachmentUseCase: SendAttachmentUseCase,
    private val saveChatMessageDraftUseCase: SaveChatMessageDraftUseCase,
    private val deleteChatMessageDraftUseCase: DeleteChatMessageDraftUseCase,
    private val getChatMessageDraftUseCase: GetChatMessageDraftUseCase,
    private val downloadChatAttachmentFileUseCase: DownloadChatAttachmentFileUseCase,
    private val chatSocketManager: ChatSocketManager,
    private val pipManager: PipManager,
    private val medicalEventManager: MedicalEventManager,
    private val getChatDialogIdUseCase: GetChatDialogIdUseCase,
    private val logsManager: LogsManager,
    private val connectivityManagerHelper: ConnectivityManagerHelper,
    private val getChatInfoUseCase: GetChatInfoUseCase,
    private val getEventAppointmentInfoUseCase: GetEventAppointmentInfoUseCase,
    private val getDocumentsUseCase: GetDocumentsUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val changeUserInfoUseCase: ChangeUserInfoUseCase,
) : AppViewModel() {

    /**
     * A dedicated single thread on which connectToChat and requestOldHistoryMessages run, so their
     * reads and writes of chatMessagesPagingData never interleave. It must be closed, which
     * onCleared does.
     */
    private val listContext = newSingleThreadContext("ListContext")

    private val _chatInfoLiveData = MutableLiveData<ChatUi>()
    val chatInfoLiveData: LiveData<ChatUi> = _chatInfoLiveData.asLiveData()

    private val _phoneFlow = MutableStateFlow<String?>(null)
    val phoneFlow: Flow<String?> = _phoneFlow

    /**
     * Resolved once, on first read, from whatever _chatInfoLiveData holds at that moment. It
     * throws if read before a ChatUi has been set, and it never picks up a ChatUi posted later;
     * the load's history step, which may run before its post has reached the main thread, is
     * handed that ChatUi instead.
     */
    private val chat: ChatUi by lazy { _chatInfoLiveData.value!! }

    /**
     * Public and null until connectToChat copies it from the loaded ChatInfo. Until then saveDraft
     * and deleteDraft do nothing, and new messages carry a null dialogId.
     */
    var dialogId: String? = null

    /**
     * When chatSource supplies no id, each connect attempt asks GetChatDialogIdUseCase for one.
     * The shown code never stores the result here.
     */
    private var chatDialogId: String? = chatSource.chatDialogId

    private val _contentStateLiveData = MutableLiveData<ChatContentState>()
    val contentStateLiveData: LiveData<ChatContentState> = _contentStateLiveData.asLiveData()

    private val _chatDialogInfoLiveData = MutableLiveData<ChatInfo>()
    val chatDialogInfoLiveData: LiveData<ChatInfo> = _chatDialogInfoLiveData.asLiveData()

    private val _eventAppointmentInfoLiveData = MutableLiveData<EventAppointmentInfo>()
    val eventAppointmentInfoLiveData: LiveData<EventAppointmentInfo> = _eventAppointmentInfoLiveData.asLiveData()

    private val _disclaimerLiveData = MutableLiveData<Disclaimer>()
    val disclaimerLiveData: LiveData<Disclaimer> = _disclaimerLiveData.asLiveData()

    private val _chatDraftLiveData = MutableLiveData<ChatMessageDraftInfo>()
    val chatDraftLiveData: LiveData<ChatMessageDraftInfo> = _chatDraftLiveData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<ChatDialogEvent>>()
    val eventLiveData: LiveData<Event<ChatDialogEvent>> = _eventLiveData.asLiveData()

    /**
     * Carries batches of messages for the top of the list. While nobody observes it, batches pile
     * up in the pending event; see addNewMessageToChat.
     */
    private val _newMessagesLiveData = MutableLiveData<Event<ChatNewMessageInfo>>()
    val newMessagesLiveData: LiveData<Event<ChatNewMessageInfo>> = _newMessagesLiveData.asLiveData()

    private val _oldHistoryMessagesLiveData = MutableLiveData<List<ChatMessageInfoUi>>()
    val oldHistoryMessagesLiveData: LiveData<List<ChatMessageInfoUi>> = _oldHistoryMessagesLiveData.asLiveData()

    /**
     * Counts unread remote messages. It is raised only when new messages do not auto-scroll and
     * lowered by checkNotifyMessageStatus. Both paths use setValue, so they must run on the main
     * thread.
     */
    private val _newMessageCounterLiveData = MutableLiveData(0)
    val newMessageCounterLiveData: LiveData<Int> = _newMessageCounterLiveData.asLiveData()

    private val _filesAlertLiveData = MutableLiveData<Event<FilesAlert>>()
    val filesAlertLiveData: LiveData<Event<FilesAlert>> = _filesAlertLiveData.asLiveData()

    private val _workerOnlineStatusLiveData = MutableLiveData(false)
    val workerOnlineStatusLiveData: LiveData<Boolean> = _workerOnlineStatusLiveData.asLiveData()

    /**
     * Starts at Default. Non-telemedicine dialogs change it through
     * changeDoctorCallConferenceState, and telemedicine dialogs through checkConsultationTimer.
     */
    private val _consultationBarStateLiveData = MutableLiveData<ChatConsultationBarState>(ChatConsultationBarState.Default)
    val consultationTimerStateLiveData: LiveData<ChatConsultationBarState> = _consultationBarStateLiveData.asLiveData()

    private val _consultationDisclaimerVisibleLiveData = MutableLiveData<Boolean>()
    val consultationDisclaimerVisibleLiveData: LiveData<Boolean> = _consultationDisclaimerVisibleLiveData.asLiveData()

    private val _documentFlow = MutableStateFlow<String?>(null)
    val documentFlow: Flow<String?> = _documentFlow

    /**
     * Null until loadUserAgreement runs. After that it holds the profile's consent flag, which is
     * itself null when there is no profile. sendUserAgreement sets it to true.
     */
    private val _documentInitStateFlow = MutableStateFlow<Boolean?>(null)
    val documentInitStateFlow: Flow<Boolean?> = _documentInitStateFlow

    private val _isAgreementSendingStateFlow = MutableStateFlow(false)
    val isAgreementSendingStateFlow: Flow<Boolean> = _isAgreementSendingStateFlow

    /**
     * Kept in display order with the newest first: new messages are inserted at index 0 and older
     * history pages are appended at the end. checkNotifyMessageStatus indexes it by adapter
     * position.
     */
    private val allChatMessagesList = mutableListOf<ChatMessageInfoUi>()
    private var shouldScrollToStartWhenReceiveNewMessage = false
    /**
     * The last position passed to checkNotifyMessageStatus. It marks one end of the range scanned
     * for unread messages.
     */
    private var pastVisibleItemPosition = 0
    /**
     * Held so that a history request still running blocks a second one.
     */
    private var requestOldHistoryMessagesJob: Job? = null
    /**
     * The paging cursor: the oldest loaded message id and whether the server reports more. It
     * stays null if the first load returned no messages, and then paging never starts.
     */
    private var chatMessagesPagingData: ChatMessagesPagingData? = null

    /**
     * Set by setCurrentAttachment and read by tryDownloadFile.
     */
    private var currentAttachmentData: ChatMessageInfoUi.AttachmentUi? = null

    /**
     * Socket callbacks may arrive on any thread. The handlers that touch main-thread-only state
     * wrap their work in mainThread. The conference handlers call changeDoctorCallConferenceState
     * directly, since that method only posts.
     */
    private val socketListener: ChatDialogListener = object : ChatDialogListener {
        override fun onReceiveMessage(receivedMessage: ReceiveMessageResponse) {
            mainThread {
                analyticsLog(AnalyticsEvent.AnalyticsEventTelemedChatMessageReceived())
                Timber.d("onReceiveMessage: $receivedMessage")
                // Received messages take the single-argument addNewMessageToChat path. That path
                // raises the unread counter when auto-scroll is off.
                receivedMessage.message.copy().toUi().let {
                    addNewMessageToChat(it)
                }
            }
        }

        override fun onDialogInfo(dialogInfo: DialogInfoResponse) = Unit

        override fun onUserStatusChanged(changedStatus: UserStatusChangedResponse) = Unit

        // Ends the session: the bar shows finished, the quality popup is requested, the medical
        // event status is cleared and the socket is closed. Later socket callbacks are not
        // expected after this.
        override fun onDialogFinished(dialogFinishedData: DialogFinishedResponse) {
            mainThread {
                changeDoctorCallConferenceState(ChatConsultationBarState.ConsultationFinished)
                _eventLiveData.setEvent(ChatDialogEvent.ShowConsultationQualityPopup)
                medicalEventManager.updateEventStatus(null)
                chatSocketManager.disconnect()
            }
        }

        override fun onMessageViewed(messageViewedData: MessageViewedResponse) = Unit

        override fun onConferenceStarted(conferenceEvent: ConferenceEvent) {
            changeDoctorCallConferenceState(ChatConsultationBarState.ConsultationIsActive)
        }

        override fun onConferenceFinished(conferenceEvent: ConferenceEvent) {
            changeDoctorCallConferenceState(ChatConsultationBarState.ConsultationFinished )
        }

        override fun onReceiveChatHistory(messagesList: List<ChatMessageInfo>) = Unit

        override fun onWorkerPresenceChanged(workerPresenceResponse: WorkerPresenceResponse) {
            mainThread {
                _workerOnlineStatusLiveData.postValue(workerPresenceResponse.isOnline)
            }
        }

        override fun onReceiveDisclaimer(disclaimer: Disclaimer?) {
            mainThread {
                _disclaimerLiveData.postValue(disclaimer)
            }
        }
    }

    /**
     * Re-applies the current bar state with the new PiP flag. While PiP is on,
     * changeDoctorCallConferenceState posts Default instead.
     */
    private val pipListener: PipListener = object : PipListener {
        override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
            changeDoctorCallConferenceState(
                _consultationBarStateLiveData.value ?: ChatConsultationBarState.Default,
                isInPictureInPictureMode,
            )
        }
    }

    init {
        connectToChat(chatSource.isConsultationHistoryMode, chatSource.remoteChatUser)
        pipManager.register(pipListener)
    }
    
    /**
     * Any failure from the socket manager becomes an Error event through onError.
     */
    fun setUserInChatStatus(isUserInChat: Boolean) {
        viewModelScope.launch(::onError) {
            chatSocketManager.onUserInChatStatusChanged(isUserInChat)
        }
    }

    /**
     * Chooses the retry action from the current error state. Dialog-id and connect errors rerun
     * the whole connect. A paging error re-requests history without the loading row. An agreement
     * error only returns to Content. Other states are ignored.
     */
    fun onErrorRetryClick() {
        when (_contentStateLiveData.value) {
            is ChatContentState.GetChatDialogIdError -> {
                connectToChat(chatSource.isConsultationHistoryMode, chatSource.remoteChatUser)
            }

            is ChatContentState.ConnectToChatError -> {
                connectToChat(chatSource.isConsultationHistoryMode, chatSource.remoteChatUser)
            }

            is ChatContentState.GetMessagesError -> {
                requestOldHistoryMessages(true)
            }

            is ChatContentState.UserAgreementError -> {
                _contentStateLiveData.postValue(ChatContentState.Content)
            }

            else -> {}
        }
    }

    /**
     * Performs the full setup. It loads consent, resolves the dialog id and fetches ChatInfo. It
     * posts info, disclaimer, draft, worker status and paging cursor, and builds the ChatUi. It
     * then opens the socket and waits for the first Connected status before adding history and
     * switching to Content. Any throwable is logged and shown as ConnectToChatError.
     */
    private fun connectToChat(isHistoryMode: Boolean? = null, remoteUser: ChatUser) {
        viewModelScope.launch(listContext) {
            try {
                // Loading is posted first so that a retry also shows progress. loadUserAgreement
                // runs inside the try, so a consent or profile failure also ends in
                // ConnectToChatError.
                _contentStateLiveData.postValue(ChatContentState.Loading)
                loadUserAgreement()
                val finalChatDialogId = chatDialogId ?: run {
                    // On the first attempt chatMessagesPagingData is null, so no cursor is sent.
                    // On a retry after a partial load, the saved cursor is passed when more
                    // messages exist.
                    val lastMessageId = if (chatMessagesPagingData?.hasNextMessage == true) {
                        chatMessagesPagingData?.beforeMessageId
                    } else null
                    val pagination = ChatPagination(chatSource, beforeMessageId = lastMessageId)
                    getChatDialogIdUseCase.execute(pagination)?.dialogId
                }

                // Without a dialog id, nothing else can load. The coroutine posts
                // GetChatDialogIdError, which onErrorRetryClick maps back to this method.
                finalChatDialogId ?: run {
                    _contentStateLiveData.postValue(ChatContentState.GetChatDialogIdError())
                    return@launch
                }

                val chatInfo = getChatInfoUseCase.execute(finalChatDialogId)
                val appId = chatSource.id?.toIntOrNull()

                _chatDialogInfoLiveData.postValue(chatInfo)
                _disclaimerLiveData.postValue(chatInfo.disclaimer)
                dialogId = chatInfo.dialogId
                _chatDraftLiveData.postValue(getChatMessageDraftUseCase.execute(chatInfo.dialogId))
                setWorkerOnlineStatus(chatInfo.onlineUsers, chatInfo.workerUserId)
                // Must run before any call to onLoadMoreMessages can page, because it seeds the
                // cursor from the last message in this first batch.
                saveMessagesPagingInfo(chatInfo)
                // Returns false for a null type as well, so call state is set only for dialogs
                // whose type is known and not telemedicine.
                if (chatInfo.type?.isTelemedicineType() == false) {
                    setCallState(chatInfo.conferenceInfo)
                }
                // The remote user is a copy of chatSource's user built with the worker's id, or
                // "0" when the dialog has no worker.
                val chatUi = ChatUi(ChatUser(chatInfo.userId), remoteUser.copy(chatInfo.workerUserId ?: "0"))
                _chatInfoLiveData.postValue(chatUi)
                // The socket is opened only when ChatInfo has a uri. Without one, the wait below
                // depends on whatever connectionStatusFlow emits.
                chatInfo.uri?.let {
                    chatSocketManager.connect(it, socketListener)
                }
                _phoneFlow.value = chatInfo.metadata?.externalPhone
                // firstOrNull suspends this thread until the socket reports Connected. If the flow
                // ends without that, history is never added and the state is not switched to
                // Content here.
                chatSocketManager.connectionStatusFlow
                    .filterIsInstance<SocketManager.ConnectionStatus.Connected>()
                    .firstOrNull()
                    ?.let {
                        chatInfo.messages
                            ?.map { it.toUi() }
                            ?.let {
                                // isHistoryMode comes from chatSource and is only null if that
                                // source leaves it unset. In that case the messages are shown as
                                // the server sent them, without a placeholder or sender fixing.
                                if (isHistoryMode != null) {
                                    fixLocalConsultationChatHistory(it, isHistoryMode, chatUi)
                                } else {
                                    it
                                }
                            }?.let {
                                // addHistoryMessagesToChat uses setValue and mutates
                                // allChatMessagesList, so it has to leave the list thread. The "in
                                // chat" status is reported only after history is shown.
                                mainThread {
                                    addHistoryMessagesToChat(it)
                                    setUserInChatStatus(true)
                                }
                            }
                        _contentStateLiveData.postValue(ChatContentState.Content)
                    }

                when {
                    // An id that does not parse as an Int disables the telemedicine branch. For
                    // example "42" gives 42, while "abc" or null gives null, so the disclaimer is
                    // hidden and no appointment info is loaded.
                    chatInfo.type?.isTelemedicineType() == true
                            && appId != null
                            && !chatSource.chatType.isConsultationCompleted -> {
                        _consultationDisclaimerVisibleLiveData.postValue(true)
                        _eventAppointmentInfoLiveData.postValue(getEventAppointmentInfoUseCase.execute(appId))
                    }

                    else -> {
                        _consultationDisclaimerVisibleLiveData.postValue(false)
                    }
                }
            } catch (throwable: Throwable) {
                logsManager.sendAppLog(
                    CommonErrorLogSource(
                        title = throwable.message ?: "Chat dialog view model error",
                        subtitle = this.javaClass.name,
                        exception = throwable
                    )
                )
                _contentStateLiveData.postValue(ChatContentState.ConnectToChatError(throwable))
            }
        }
    }

    /**
     * A conference counts as active once its start date is now or earlier. A null conference or
     * start date leaves the bar unchanged.
     */
    private fun setCallState(conferenceInfo: ConferenceInfo?) {
        val isActive = conferenceInfo?.startDate?.let { it <= LocalDateTime.now() } == true
        if (isActive) {
            changeDoctorCallConferenceState(ChatConsultationBarState.ConsultationIsActive)
        }
    }

    /**
     * The PiP flag defaults to the manager's current state. The pipListener passes the new flag
     * explicitly.
     */
    private fun changeDoctorCallConferenceState(
        consultationBarState: ChatConsultationBarState,
        isPipActive: Boolean = pipManager.isPipActive(),
    ) {
        // Telemedicine dialogs never change the bar through this method. Their bar states are
        // posted directly by checkConsultationTimer.
        if (getChatDialogType()?.isTelemedicineType() == true) return

        if (isPipActive) {
            _consultationBarStateLiveData.postValue(ChatConsultationBarState.Default)
            return
        }

        // Compares with the current value so that repeated callbacks with the same state do not
        // emit again. A value posted but not yet applied is not seen here.
        if (_consultationBarStateLiveData.value != consultationBarState) {
            _consultationBarStateLiveData.postValue(consultationBarState)
        }
    }

    /**
     * Fetches the consent template and the profile's agreement flag, and publishes both. It runs
     * at the start of every connect attempt.
     */
    private suspend fun loadUserAgreement() {
        val documentConsent = getDocumentsUseCase.execute(Unit).consentTemplate
        val userAgreement = getUserInfoUseCase.execute(Unit)?.profile?.isVoluntaryConsentCreationAgreed
        _documentInitStateFlow.value = userAgreement
        _documentFlow.value = documentConsent
    }

    /**
     * Handles older messages. They go to the end of allChatMessagesList and are published as one
     * batch. Each message with attachments has them reattached, which sends an UpdateMessage
     * event. Every unviewed message with text is then reported viewed in one socket call. Must run
     * on the main thread.
     */
    private fun addHistoryMessagesToChat(historyMessages: List<ChatMessageInfoUi>) {
        addMessagesToCurrentList(historyMessages, false)
        _oldHistoryMessagesLiveData.value = historyMessages

        historyMessages.mapNotNull { chatMessage ->
            chatMessage.attachments?.let {
                Pair(chatMessage, it)
            }
        }.forEach { (item, attachment) ->
            getMessageAttachment(item, attachment)
        }

        // The list may be empty, and notifyMessagesViewed is still called with it.
        historyMessages.filter { !it.viewedByCurrentUser && it.message != null }
            .map { it.messageId }
            .let { setMessagesNotified(it) }
    }

    /**
     * Shapes the first history batch. An empty live chat gets one placeholder row from the remote
     * user. An empty history view stays empty. Otherwise senders are remapped to the local or
     * remote ChatUi users. In a live telemedicine chat, system messages are taken out of history
     * and delivered as new messages instead.
     */
    private fun fixLocalConsultationChatHistory(
        messages: List<ChatMessageInfoUi>,
        isHistoryMode: Boolean,
        chat: ChatUi,
    ): List<ChatMessageInfoUi> {
        return when {
            // The placeholder row uses a fixed id, which the UI can use to recognise it, and has
            // no text.
            messages.isEmpty() && !isHistoryMode -> {
                listOf(
                    ChatMessageInfoUi(
                        messageId = "CONTENT_TYPE_FIRST_MESSAGE",
                        sender = chat.remoteUser,
                        message = null,
                        type = ChatMessageInfoType.DEFAULT,
                        dialogId = dialogId
                    )
                )
            }

            messages.isEmpty() && isHistoryMode -> emptyList()
            isHistoryMode -> messages.map { setHistoryMessageSender(it, chat) }
            else -> {
                messages.mapNotNull { chatMessage ->
                    val currentChatInfo = chatDialogInfoLiveData.value
                    val dialogType = currentChatInfo?.type
                    // Depends on ChatInfo having reached chatDialogInfoLiveData by now. If the
                    // posted value has not been applied yet, the system message stays in history.
                    if (chatMessage.isSystem && currentChatInfo != null && dialogType?.isTelemedicineType() == true) {
                        // A system message that is moved out goes through the counting
                        // addNewMessageToChat path, so it may raise the unread counter.
                        mainThread {
                            addNewMessageToChat(chatMessage)
                        }
                        null
                    } else {
                        setHistoryMessageSender(chatMessage, chat)
                    }
                }
            }
        }
    }

    fun setCurrentAttachment(attachment: ChatMessageInfoUi.AttachmentUi) {
        currentAttachmentData = attachment
    }

    fun setShouldScrollToStartWhenReceiveMessage(shouldScrollToStart: Boolean) {
        shouldScrollToStartWhenReceiveNewMessage = shouldScrollToStart
    }

    /**
     * Mutates the given message in place and returns the same object. A sender id equal to the
     * local user's id maps to the local user. Every other id maps to the remote user.
     */
    private fun setHistoryMessageSender(message: ChatMessageInfoUi, chat: ChatUi): ChatMessageInfoUi {
        return message.apply {
            sender = if (sender.id == chat.localUser.userId) chat.localUser else chat.remoteUser
        }
    }

    /**
     * Ignores blank input. Otherwise it stores the message locally and puts it at the top as a
     * loading row. It then sends the text through the socket and marks the returned server id as
     * viewed. The local id is the UUID's low 64 bits as a signed decimal, so it may begin with a
     * minus sign.
     */
    fun onSubmitMessage(message: String) {
        if (message.isNotBlank()) {
            val messageId = UUID.randomUUID().leastSignificantBits.toString()

            ChatMessageInfoUi(
                messageId,
                dialogId = dialogId,
                sender = chat.localUser,
                message = message,
                type = ChatMessageInfoType.DEFAULT,
                isLoading = true
            )
                .let { chatMessage ->
                    viewModelScope.launch(::onError) {
                        // The database save comes before the UI insert and the send. If it throws,
                        // onError shows an error and neither of the later steps runs.
                        saveMessageToDatabaseUseCase.execute(chatMessage.toDomain())
                        addNewMessageToChat(chatMessage, false, true)
                        chatSocketManager.sendMessage(message)?.messageId?.let(::setMessageNotified)
                    }
                }
        }
    }

    /**
     * Does nothing until connectToChat has set dialogId.
     */
    fun saveDraft(draft: String) {
        dialogId?.let { safeDialogId ->
            ChatMessageDraftInfo(safeDialogId, draft).let {
                viewModelScope.launch(::onError) {
                    saveChatMessageDraftUseCase.execute(it)
                }
            }
        }
    }

    fun deleteDraft() {
        dialogId?.let { safeDialogId ->
            viewModelScope.launch(::onError) {
                deleteChatMessageDraftUseCase.execute(safeDialogId)
            }
        }
    }

    /**
     * Checks and trims the picked files, raises at most one alert, and uploads the rest. Oversized
     * files are always filtered out. Without HEIC/HEIF the rest is cut to ten and the size alerts
     * are computed. For example, 12 files with one over 20 MiB leave 11, cut to 10, and raise
     * MORE_THAN_TEN_AND_HEAVY_FILE.
     */
    fun sendAttachments(attachmentUris: List<OutcomingAttachmentUi>, hasHeicOrHeif: Boolean) {
        val filteredImageAttachments = attachmentUris.filterNot { isFileSizeMoreThanMax(it.fileUri) }.run {
            if (hasHeicOrHeif) this else take(SEND_ATTACHMENT_MAX_FILES_COUNT)
        }
        // Counts every picked file, including the oversized ones removed above.
        val isCountMoreThanTen = attachmentUris.size > SEND_ATTACHMENT_MAX_FILES_COUNT
        val isFileSizeMoreThanMax = !hasHeicOrHeif && attachmentUris.any { isFileSizeMoreThanMax(it.fileUri) }
        val isFileSizeLessThanMin = !hasHeicOrHeif && attachmentUris.any { isFileSizeLessThanMin(it.fileUri) }

        // Runs before the empty check, so an alert still appears when every file was rejected.
        sendFilesAlertIfNeeded(isCountMoreThanTen, isFileSizeMoreThanMax, isFileSizeLessThanMin)

        if (filteredImageAttachments.isEmpty()) {
            return
        }

        onAttachmentChosen(filteredImageAttachments, hasHeicOrHeif)
    }

    /**
     * Only the first matching case is reported. Combined alerts take precedence over single ones,
     * and a count alert outranks a size alert.
     */
    private fun sendFilesAlertIfNeeded(
        isCountMoreThanTen: Boolean,
        isFileSizeMoreThanMax: Boolean,
        isFileSizeLessThanMin: Boolean,
    ) {
        when {
            isCountMoreThanTen && isFileSizeMoreThanMax -> {
                _filesAlertLiveData.setEvent(FilesAlert.MORE_THAN_TEN_AND_HEAVY_FILE)
            }

            isCountMoreThanTen && isFileSizeLessThanMin -> {
                _filesAlertLiveData.setEvent(FilesAlert.MORE_THAN_TEN_AND_SMALL_FILE)
            }

            isCountMoreThanTen -> {
                _filesAlertLiveData.setEvent(FilesAlert.MORE_THAN_TEN)
            }

            isFileSizeMoreThanMax -> {
                _filesAlertLiveData.setEvent(FilesAlert.HEAVY_FILE)
            }

            isFileSizeLessThanMin -> {
                _filesAlertLiveData.setEvent(FilesAlert.SMALL_FILE)
            }
        }
    }

    /**
     * Size is judged by available() on a freshly opened stream. A uri that cannot be opened counts
     * as 0 bytes, which is never over the maximum.
     */
    private fun isFileSizeMoreThanMax(uri: Uri): Boolean {
        val inputStream = getInputStream(uri)
        return (inputStream?.use { it.available() } ?: 0) > SEND_ATTACHMENT_MAX_SIZE
    }

    /**
     * With the 0-byte rule, a uri that cannot be opened counts as below the 1 KiB minimum.
     */
    private fun isFileSizeLessThanMin(uri: Uri): Boolean {
        val inputStream = getInputStream(uri)
        return (inputStream?.use { it.available() } ?: 0) < SEND_ATTACHMENT_MIN_SIZE
    }

    /**
     * Opening failures are logged and turned into null. Callers treat null as 0 bytes or, in an
     * upload, as an unsupported format.
     */
    private fun getInputStream(uri: Uri): InputStream? {
        val contentResolver: ContentResolver = context.contentResolver
        return try {
            contentResolver.openInputStream(uri)
        } catch (throwable: Exception) {
            Timber.d(throwable)
            null
        }
    }

    /**
     * Shows one outgoing message with a loading entry per file, then uploads the files one at a
     * time in pick order. uiAttachments[index] pairs with imageAttachments[index], so both lists
     * must keep the same order. Bad-format files are dropped. The message is sent only if every
     * remaining attachment succeeded, and the row is always updated at the end.
     */
    private fun onAttachmentChosen(imageAttachments: List<OutcomingAttachmentUi>, shouldConvertFile: Boolean) {
        val uiAttachments = mutableListOf<ChatMessageInfoUi.AttachmentUi>()
        imageAttachments.forEach { imageAttachment ->
            val attachment =
                ChatMessageInfoUi.AttachmentUi.createLoadingAttachment(
                    uri = imageAttachment.fileUri,
                    fileName = imageAttachment.fileName,
                    fileMimeType = imageAttachment.fileMimeType
                )

            uiAttachments.add(attachment)
        }

        // If no ChatUi has been posted yet, there is no local sender, and the whole pick is
        // silently ignored.
        val loadingMessage = createLoadingOutcomingMessage(uiAttachments) ?: return
        // Passes false for the loading flag, so addNewMessageToChat immediately attaches the
        // loading entries through getMessageAttachment.
        addNewMessageToChat(loadingMessage, false, true)

        viewModelScope.launch {
            val badFormatAttachments = mutableListOf<ChatMessageInfoUi.AttachmentUi>()
            imageAttachments.forEachIndexed { index, imageAttachment ->
                val loadingAttachment = uiAttachments[index]
                val newElement = try {
                    val params = getUploadImageSendParameters(
                        OutcomingAttachmentUi(
                            imageAttachment.fileUri,
                            imageAttachment.fileName,
                            imageAttachment.fileMimeType,
                            shouldConvertFile
                        )
                    )
                    // A file that gives no stream is of an unsupported format: it is dropped from
                    // the message and reported.
                    if (params.fileInputStream == null) {
                        _filesAlertLiveData.setEvent(FilesAlert.BAD_FILE_FORMAT)
                        badFormatAttachments.add(loadingAttachment)
                        return@forEachIndexed
                    }
                    sendAttachmentUseCase.execute(params)?.toUi()
                        ?.copy(uploadedUri = imageAttachment.fileUri, state = AttachmentLoadState.SUCCESS)
                        ?: loadingAttachment.copy(state = AttachmentLoadState.ERROR)
                } catch (_: Exception) {
                    loadingAttachment.copy(state = AttachmentLoadState.ERROR)
                }
                uiAttachments.replaceItem(loadingAttachment, newElement)
            }
            // Removes by identity, so only the exact loading instances left for bad-format files
            // are dropped, not other entries that are merely equal.
            uiAttachments.removeAll { attachment -> badFormatAttachments.any { it === attachment } }
            // Uses all, which is true for an empty list. If every file had a bad format,
            // sendMessageWithAttachments receives nothing and reports "Files upload error".
            checkIfShouldSendUploadedImages(uiAttachments, loadingMessage.messageId)
            addAttachmentsToMessage(uiAttachments, loadingMessage)
        }
    }

    /**
     * Finds the owning message by attachment equality. An attachment no longer in
     * allChatMessagesList is ignored.
     */
    fun retryUploadImage(attachment: ChatMessageInfoUi.AttachmentUi) {
        val chatMessage = allChatMessagesList.find { message ->
            message.attachments?.any { it == attachment } == true
        } ?: return
        tryUploadImage(attachment, chatMessage)
    }

    /**
     * Re-uploads one failed attachment. The attachment needs its uploadedUri, and the message must
     * have an attachment list. The entry shows LOADING, then SUCCESS or ERROR. After a success the
     * whole message is sent if all of its attachments have now succeeded.
     */
    private fun tryUploadImage(currentElement: ChatMessageInfoUi.AttachmentUi, message: ChatMessageInfoUi) {
        val fileUri = currentElement.uploadedUri ?: return

        val attachments: MutableList<ChatMessageInfoUi.AttachmentUi> = message.attachments?.toMutableList() ?: return
        // The loading and error copies are made up front so that replaceItem can later find the
        // loading copy by value and swap it.
        val loadingElement = currentElement.copy(state = AttachmentLoadState.LOADING)
        val errorElement = currentElement.copy(state = AttachmentLoadState.ERROR)
        attachments.replaceItem(currentElement, loadingElement)
        addAttachmentsToMessage(attachments, message)

        viewModelScope.launch {
            try {
                val uploadingImage = OutcomingAttachmentUi(
                    fileUri,
                    currentElement.fileName,
                    currentElement.mimeType
                )

                // No conversion flag is passed here, unlike the first upload of HEIC/HEIF picks.
                val params = getUploadImageSendParameters(uploadingImage)

                val newElement = sendAttachmentUseCase.execute(params)?.toUi()
                    ?.copy(uploadedUri = fileUri, state = AttachmentLoadState.SUCCESS)
                if (newElement == null) {
                    attachments.replaceItem(loadingElement, errorElement)
                } else {
                    attachments.replaceItem(loadingElement, newElement)
                    checkIfShouldSendUploadedImages(attachments, message.messageId)
                }
            } catch (_: Exception) {
                attachments.replaceItem(loadingElement, errorElement)
            }

            addAttachmentsToMessage(attachments, message)
        }
    }

    /**
     * Downloads the attachment last set by setCurrentAttachment, provided a message still holds
     * it.
     */
    fun tryDownloadFile() {
        val attachment = currentAttachmentData ?: return
        val chatMessage = allChatMessagesList.find { message ->
            message.attachments?.any { it == attachment } == true
        } ?: return
        downloadFile(attachment, chatMessage)
    }

    /**
     * Marks the attachment as loading, checks the network, then downloads by fileUrl and updates
     * the row. An attachment without fileUrl, or a message without attachments, is ignored.
     */
    private fun downloadFile(currentElement: ChatMessageInfoUi.AttachmentUi, message: ChatMessageInfoUi) {
        val url = currentElement.fileUrl ?: return

        val attachments: MutableList<ChatMessageInfoUi.AttachmentUi> = message.attachments?.toMutableList() ?: return
        val loadingElement = currentElement.copy(state = AttachmentLoadState.LOADING)
        val errorElement = currentElement.copy(state = AttachmentLoadState.ERROR)
        val successElement = currentElement.copy(state = AttachmentLoadState.SUCCESS)
        attachments.replaceItem(currentElement, loadingElement)

        addAttachmentsToMessage(attachments, message)

        // The handler covers throwables that escape outside the try block and shows the attachment
        // as failed.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                attachments.replaceItem(loadingElement, errorElement)
                addAttachmentsToMessage(attachments, message)
            },
        ) {
            try {
                // Takes only the first reported network status. A lost network fails the download
                // at once, without a request.
                val networkStatus = connectivityManagerHelper.networkStatusChanges.first()
                if (networkStatus?.isLost() == true) {
                    attachments.replaceItem(loadingElement, errorElement)

                    addAttachmentsToMessage(attachments, message)
                    return@launch
                }

                val saveFileResult = downloadChatAttachmentFileUseCase.executeWithResult(url)
                if (saveFileResult.isFailure) {
                    attachments.replaceItem(loadingElement, errorElement)
                }

                attachments.replaceItem(loadingElement, successElement)

            } catch (_: Exception) {
                attachments.replaceItem(loadingElement, errorElement)
            }

            addAttachmentsToMessage(attachments, message)
        }
    }

    /**
     * Sends the message only when every given attachment is in SUCCESS. A single loading or failed
     * entry holds the whole message back.
     */
    private fun checkIfShouldSendUploadedImages(
        uploadImages: List<ChatMessageInfoUi.AttachmentUi>,
        messageId: String
    ) {
        uploadImages
            .all { it.state == AttachmentLoadState.SUCCESS }
            .takeIf { it }
            ?.let {
                sendMessageWithAttachments(uploadImages, messageId)
            }
    }

    /**
     * Opens the file stream. When conversion is requested, it converts HEIC to JPEG on the main
     * dispatcher. A null file name becomes an empty string.
     */
    private suspend fun getUploadImageSendParameters(outcomingAttachmentUi: OutcomingAttachmentUi): SendAttachmentParams {
        var inputStream: InputStream? = getInputStream(outcomingAttachmentUi.fileUri)
        if (outcomingAttachmentUi.shouldConvertFile) {
            inputStream = withContext(Dispatchers.Main) {
                FileManager.convertHeicToJpeg(context, inputStream)
            }
        }
        return SendAttachmentParams(
            outcomingAttachmentUi.fileName.orEmpty(),
            outcomingAttachmentUi.fileMimeType,
            inputStream
        )
    }

    /**
     * Needs at least one uploaded file id, otherwise it reports an error. For PSP-assistant
     * dialogs with metadata and a program tag it logs the doctor-message analytics event. It sends
     * the non-null file ids under the local message id and marks the returned server id as viewed.
     */
    private fun sendMessageWithAttachments(
        attachments: List<ChatMessageInfoUi.AttachmentUi>,
        messageId: String,
    ) {
        if (attachments.any { it.fileId != null }) {
            val chatDialogMetadataInfo = chatDialogInfoLiveData.value?.metadata
            if (chatDialogInfoLiveData.value?.type?.isChatWithPspAssistant() == true && chatDialogMetadataInfo != null) {
                chatDialogMetadataInfo.programTag?.let { analyticsEventDoctorChatMessageSent(it) }
            }
            viewModelScope.launch {
                val fileIds = attachments.mapNotNull { it.fileId }
                chatSocketManager.sendAttachment(messageId, fileIds)?.messageId?.let(::setMessageNotified)
            }
        } else {
            onError(Exception("Files upload error"))
        }
    }

    /**
     * Downloads by url and reports the saved path through an AttachmentDownloaded event. Failures
     * go to onError.
     */
    fun saveAttachment(fileUrl: String) {
        viewModelScope.launch(::onError) {
            onDownloadFileComplete(downloadChatAttachmentFileUseCase.execute(fileUrl))
        }
    }

    /**
     * Builds the local attachment message from copies of the entries. Its id is the full UUID
     * string, unlike the numeric id used for text messages. Returns null while no ChatUi has been
     * posted.
     */
    private fun createLoadingOutcomingMessage(attachments: List<ChatMessageInfoUi.AttachmentUi>): ChatMessageInfoUi? {
        val messageId = UUID.randomUUID().toString()
        val sender = _chatInfoLiveData.value?.localUser ?: return null
        return ChatMessageInfoUi(messageId,
            dialogId = dialogId,
            sender = sender,
            message = null,
            type = ChatMessageInfoType.DEFAULT).apply {
            this.attachments = attachments.map { it.copy() }
        }
    }

    private fun onDownloadFileComplete(filePath: String?) {
        Timber.d("File successfully saved to: $filePath")
        _eventLiveData.setEvent(ChatDialogEvent.AttachmentDownloaded(filePath))
    }

    /**
     * Every error routed here is logged and shown through a single Error event.
     */
    private fun onError(throwable: Throwable) {
        Timber.e("onError: $throwable")

        _eventLiveData.setEvent(ChatDialogEvent.Error(throwable))
    }

    /**
     * Assigns the attachments to the message and emits an update. If that throws, the UI gets an
     * Error event and then a DeleteMessage event for the whole message.
     */
    private fun getMessageAttachment(
        message: ChatMessageInfoUi,
        attachments: List<ChatMessageInfoUi.AttachmentUi>,
    ) {
        viewModelScope.launch({ throwable ->
            _eventLiveData.setEvent(ChatDialogEvent.Error(throwable))
            _eventLiveData.setEvent(ChatDialogEvent.DeleteMessage(message))
        }) {
            addAttachmentsToMessage(attachments, message)
        }
    }

    /**
     * The copied text is used both as the clip label and as its content.
     */
    fun copyToClipboard(clipboardManager: ClipboardManager, copiedText: String) {
        val clip = ClipData.newPlainText(copiedText, copiedText)
        clipboardManager.setPrimaryClip(clip)
    }

    /**
     * A tap on a selected image opens the gallery of the message's images with urls that exist,
     * starting at the selected image's index among the images. A text message whose first
     * attachment has no url is offered for copying. Every other tap passes null to setEvent.
     */
    fun onMessageClick(message: ChatMessageInfoUi) {
        _eventLiveData.setEvent(
            when {
                message.attachments?.find { it.isSelected }?.isImage() == true -> {
                    val allUrls = message.attachments?.filter { it.isImage() }?.mapNotNull { it.fileUrl }.orEmpty()
                    val currentPosition = message.attachments?.filter { it.isImage() }?.indexOfFirst { it.isSelected } ?: 0
                    ChatDialogEvent.OpenImages(allUrls, currentPosition)
                }

                message.message != null && message.attachments?.firstOrNull()?.fileUrl == null -> {
                    ChatDialogEvent.CopyToClipboard(message.message.toString())
                }

                else -> {
                    null
                }
            }
        )
    }

    /**
     * Reads the lazy chat property, so it needs a ChatUi to have been posted first.
     */
    fun onConnectButtonClick() {
        _eventLiveData.setEvent(
            ChatDialogEvent.OpenVideoCall(
                chat.remoteUser.name,
                chat.remoteUser.userExtraData,
                chat.remoteUser.avatarUrl
            )
        )
    }

    /**
     * Replaces the message's attachment list in place and asks the UI to redraw it. The same
     * message object is reused, so the list and the UI share it.
     */
    private fun addAttachmentsToMessage(
        attachments: List<ChatMessageInfoUi.AttachmentUi>,
        message: ChatMessageInfoUi,
    ) {
        message.attachments = attachments
        _eventLiveData.setEvent(ChatDialogEvent.UpdateMessage(message))
    }

    /**
     * When the stream has an active observer, only this message is sent. Otherwise the messages
     * still held by the unhandled previous event are kept and this one is appended, so nothing is
     * lost while the screen is stopped. The batch goes to the front of allChatMessagesList.
     * Attachments are set at once unless it is a loading message.
     */
    private fun addNewMessageToChat(
        message: ChatMessageInfoUi,
        isLoadingMessage: Boolean,
        scrollToStartWhenAdded: Boolean,
    ) {
        val messages = if (_newMessagesLiveData.hasActiveObservers()) {
            listOf(message)
        } else {
            (_newMessagesLiveData.value?.getContentIfNotHandled()?.messages ?: emptyList()) + message
        }

        addMessagesToCurrentList(messages, true)
        ChatNewMessageInfo(messages, scrollToStartWhenAdded).let {
            _newMessagesLiveData.postValue(Event(it))
        }

        if (message.attachments != null && !isLoadingMessage) {
            getMessageAttachment(message, message.attachments!!)
        }
    }

    /**
     * Reports one message as viewed through the socket. Failures become Error events.
     */
    private fun setMessageNotified(messageId: String) {
        viewModelScope.launch(::onError) {
            chatSocketManager.notifyMessageViewed(messageId)
        }
    }

    private fun setMessagesNotified(messageIdList: List<String>) {
        viewModelScope.launch(::onError) {
            chatSocketManager.notifyMessagesViewed(messageIdList)
        }
    }

    /**
     * The path for incoming messages. The unread counter rises only when the list will not
     * auto-scroll to the new message.
     */
    private fun addNewMessageToChat(message: ChatMessageInfoUi) {
        if (!shouldScrollToStartWhenReceiveNewMessage) {
            increaseNewMessageCounter()
        }
        addNewMessageToChat(message, false, shouldScrollToStartWhenReceiveNewMessage)
    }

    /**
     * Disconnects, unregisters the PiP listener and releases the private thread before the base
     * cleanup.
     */
    override fun onCleared() {
        chatSocketManager.disconnect()
        pipManager.unregister(pipListener)
        listContext.close()
        super.onCleared()
    }

    /**
     * Does nothing until a first batch has set the cursor and the server reported more messages.
     */
    fun onLoadMoreMessages() {
        if (chatMessagesPagingData?.hasNextMessage == true) {
            requestOldHistoryMessages()
        }
    }

    /**
     * Loads the page before the saved cursor on the list thread. A loading row is shown unless
     * this is a retry. An empty page ends paging. A non-empty page is appended on the main thread.
     * A normal failure shows an Error event, while a failed retry shows the GetMessagesError
     * screen.
     */
    private fun requestOldHistoryMessages(requestFromError: Boolean = false) {
        // Only one page request may run at a time. Calls made meanwhile are dropped, not queued.
        if (requestOldHistoryMessagesJob?.isActive == true) return
        requestOldHistoryMessagesJob = viewModelScope.launch(listContext) {
            try {
                if (!requestFromError) shouldShowLoadingMessage(true)
                chatMessagesPagingData?.let {
                    val oldMessagesHistory = chatSocketManager.getOldChatMessages(it.beforeMessageId)?.messages
                    shouldShowLoadingMessage(false)
                    if (oldMessagesHistory.orEmpty().isEmpty()) {
                        chatMessagesPagingData = it.copy(hasNextMessage = false)
                    }

                    if (!oldMessagesHistory.isNullOrEmpty()) {
                        oldMessagesHistory.map { messageHistory -> messageHistory.toUi() }
                            .let { messages ->
                                mainThread {
                                    addHistoryMessagesToChat(messages)
                                }
                            }
                    }
                }
                // Posted even when no cursor exists, so a retry from the error screen always
                // returns to Content.
                _contentStateLiveData.postValue(ChatContentState.Content)
            } catch (throwable: Throwable) {
                shouldShowLoadingMessage(false)
                if (!requestFromError) {
                    _eventLiveData.postValue(Event(ChatDialogEvent.Error(throwable)))
                } else {
                    _contentStateLiveData.postValue(ChatContentState.GetMessagesError(throwable))
                }
            }
        }
    }

    /**
     * The last message of the initial batch becomes the paging cursor. A null or empty batch
     * leaves the cursor unchanged.
     */
    private fun saveMessagesPagingInfo(chatInfo: ChatInfo) {
        chatInfo.messages?.lastOrNull()?.messageId?.let { lastMessageId ->
            chatMessagesPagingData = ChatMessagesPagingData(
                beforeMessageId = lastMessageId,
                hasNextMessage = chatInfo.hasNextMessage
            )
        }
    }

    private fun setWorkerOnlineStatus(onlineUsers: List<String>, workerUserId: String?) {
        // False when workerUserId is null, because the list holds only non-null ids.
        val isOnline = onlineUsers.contains(workerUserId)
        _workerOnlineStatusLiveData.postValue(isOnline)
    }

    /**
     * Adds or removes a loading row at the end of the list. Both events carry rows with the same
     * fixed id, so the UI can match the one to remove. Reading chat means a ChatUi must exist.
     */
    private fun shouldShowLoadingMessage(shouldShow: Boolean) {
        val pagingLoadingMessage = ChatMessageInfoUi(
            messageId = "CONTENT_TYPE_PAGING_LOADING",
            sender = chat.localUser,
            message = null,
            isLoading = true,
            type = ChatMessageInfoType.DEFAULT,
            dialogId = dialogId
        )
        val event = if (shouldShow) {
            ChatDialogEvent.AddMessageToEnd(listOf(pagingLoadingMessage))
        } else {
            ChatDialogEvent.DeleteMessage(pagingLoadingMessage)
        }
        mainThread {
            _eventLiveData.setEvent(event)
        }
    }

    private fun addMessagesToCurrentList(
        chatMessageList: List<ChatMessageInfoUi>,
        shouldAddToStart: Boolean,
    ) {
        if (shouldAddToStart) {
            allChatMessagesList.addAll(0, chatMessageList)
        } else {
            allChatMessagesList.addAll(chatMessageList)
        }
    }

    fun checkMessageWhenAutoScrollToStart(sender: IChatUser) {
        if (isFromRemoteUser(sender)) {
            checkNotifyMessageStatus(0)
        }
    }

    /**
     * Marks unread remote-content messages as viewed when the list scrolls toward the start. The
     * range from position up to the previous position is scanned only when the new position is not
     * past it, or when both are 0. For example, previous 5 and new 2 scans 2..5, while previous 2
     * and new 5 scans nothing and just stores 5.
     */
    fun checkNotifyMessageStatus(position: Int) {
        val shouldCheckMessageStatus =
            (pastVisibleItemPosition > position
                    || (pastVisibleItemPosition == 0 && position == 0))
                    && position <= pastVisibleItemPosition

        if (shouldCheckMessageStatus) {
            // Positions past the end of allChatMessagesList are skipped by getOrNull. Each message
            // found is marked locally, lowers the counter and is reported to the socket once.
            for (i in position..pastVisibleItemPosition) {
                allChatMessagesList.getOrNull(i)?.let { message ->
                    val isNotLocalContentMessage = message.isNotLocalContentMessage()
                    if (!message.viewedByCurrentUser && isNotLocalContentMessage) {
                        message.viewedByCurrentUser = true
                        decreaseNewMessageCounter()
                        setMessageNotified(message.messageId)
                    }
                }
            }
        }
        pastVisibleItemPosition = position
    }

    /**
     * Uses setValue, so it must run on the main thread. It does nothing if the value were ever
     * null.
     */
    private fun increaseNewMessageCounter() {
        _newMessageCounterLiveData.value?.let { currentNumber ->
            _newMessageCounterLiveData.value = currentNumber + 1
        }
    }

    /**
     * Never goes below zero. At 0 a further decrease is ignored.
     */
    private fun decreaseNewMessageCounter() {
        _newMessageCounterLiveData.value?.takeIf { it > 0 }?.let { currentNumber ->
            _newMessageCounterLiveData.value = currentNumber - 1
        }
    }

    /**
     * Compares only ids against the remote user of the lazily captured ChatUi.
     */
    private fun isFromRemoteUser(sender: IChatUser): Boolean =
        sender.id == chat.remoteUser.userId

    /**
     * Returns null until connectToChat's posted ChatInfo has been applied. Callers such as
     * changeDoctorCallConferenceState then treat the dialog as non-telemedicine.
     */
    fun getChatDialogType(): DialogType? {
        return _chatDialogInfoLiveData.value?.type
    }

    fun getChatDialogMetadata(): ChatDialogMetadataInfo? {
        return _chatDialogInfoLiveData.value?.metadata
    }

    /**
     * Ticks every second until the consultation ends or viewModelScope is cancelled. Each call
     * starts another loop.
     */
    fun checkConsultationTimer(startTime: LocalDateTime, endTime: LocalDateTime) {
        viewModelScope.launch {
            while (true) {
                val currentTime = LocalDateTime.now()
                val newConsultationTimerString: String
                when {
                    currentTime < startTime -> {
                        // The countdown is shown as zero-padded hours, minutes and seconds. For
                        // example, 1 h 5 min 9 s left gives "01:05:09".
                        Duration.between(currentTime, startTime).let { duration ->
                            newConsultationTimerString = String.format(
                                CONSULTATION_TIME_FORMAT,
                                duration.toHoursPart(), duration.toMinutesPart(), duration.toSecondsPart()
                            )
                        }
                        // Posts only when the text differs from the timer currently shown, so an
                        // unchanged second does not emit.
                        if ((_consultationBarStateLiveData.value as? ChatConsultationBarState.ConsultationTimer)
                                ?.time != newConsultationTimerString) {
                            _consultationBarStateLiveData
                                .postValue(ChatConsultationBarState.ConsultationTimer(newConsultationTimerString))
                        }
                    }

                    // Both ends are inclusive, so the consultation is active at exactly startTime
                    // and at exactly endTime. The states are posted here directly, because
                    // changeDoctorCallConferenceState skips telemedicine dialogs.
                    currentTime in startTime..endTime -> {
                        if (_consultationBarStateLiveData.value !is ChatConsultationBarState.ConsultationIsActive) {
                            _consultationBarStateLiveData.postValue(ChatConsultationBarState.ConsultationIsActive)
                        }
                    }

                    else -> {
                        // Posted once, after which the loop ends.
                        _consultationBarStateLiveData.postValue(ChatConsultationBarState.ConsultationFinished)
                        break
                    }
                }
                // Sleeps one second between checks, so state changes show up with up to about a
                // second of delay.
                delay(1000)
            }
        }
    }

    /**
     * Shows the disclaimer only when the screen is in Content, the consultation is not marked
     * completed, and the caller reports it has not started.
     */
    fun setDisclaimerVisibility(isConsultationNotStarted: Boolean) {
        _consultationDisclaimerVisibleLiveData.value =
            _contentStateLiveData.value?.isContent() == true &&
                    !chatSource.chatType.isConsultationCompleted && isConsultationNotStarted
    }

    /**
     * analytics events
     */
    fun analyticsChatMessage(pspTag: String) {
        // Each analytics method below forwards one fixed event to analyticsLog, and some pass a
        // tag along.
        analyticsLog(AnalyticsEvent.AnalyticsEventPspChatMessage(pspTag))
    }

    fun analyticsEventMedPackChatConciergeMessageSent() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackChatConciergeMessageSent())
    }

    fun analyticsEventMedPackDoctorChatMessageSent() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackDoctorChatMessageSent())
    }

    fun analyticsEventMedPackPediatristChatMessageSent() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedPackPediatristChatMessageSent())
    }

    fun analyticsEventDoctorChatMessageSent(pspTag: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventDoctorChatMessageSent(pspTag))
    }

    fun analyticsChatCallPhone() {
        analyticsLog(AnalyticsEvent.AnalyticsEventChatCallPhone())
    }

    /**
     * Установка предпочтительного способа связи
     *
     * @param preferredCommunicationType Предпочтительный способ связи с врачом
     */
    fun setPreferredCommunicationType(preferredCommunicationType: String?) {
        // Uses the first appointment info from the manager. A missing id, a failed conversion or a
        // failed update is swallowed, so the caller gets no feedback.
        viewModelScope.launch {
            try {
                val eventId = medicalEventManager.eventAppointmentInfoFlow.first()?.id
                    ?.toLong() ?: error("No medicalEvent.event id")

                medicalEventManager.updatePreferredCommunicationType(eventId, preferredCommunicationType)
            } catch (ex: Exception) {
                //ignore
            }
        }
    }

    /**
     * Records consent in the profile. The sending flag is raised for the duration. On success the
     * consent state becomes true. Any failure, including a missing profile, clears the flag and
     * shows an Error event.
     */
    fun sendUserAgreement() {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                _isAgreementSendingStateFlow.value = false
                onError(throwable)
            }
        ) {
            _isAgreementSendingStateFlow.value = true

            // The current editable profile is copied with only the consent flag changed, so the
            // other fields are written back as they were read.
            val currentUserEditEntity = getUserInfoUseCase.execute(Unit)!!.editableProfile
            val updatedUserEditEntity = currentUserEditEntity.copy(isVoluntaryConsentCreationAgreed = true)

            changeUserInfoUseCase.execute(updatedUserEditEntity)

            _documentInitStateFlow.value = true
            _isAgreementSendingStateFlow.value = false
        }
    }

    internal companion object {
        private const val CONSULTATION_TIME_FORMAT = "%02d:%02d:%02d"
        /**
         * The pick limit, used both to cut the list and to decide the "more than ten" alerts.
         */
        private const val SEND_ATTACHMENT_MAX_FILES_COUNT = 10
        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes. Files measuring more than this are never uploaded.
         */
        private const val SEND_ATTACHMENT_MAX_SIZE =  20 * 1024 * 1024
        /**
         * 1024 bytes. Smaller files raise an alert for non-HEIC picks but are still uploaded.
         */
        private const val SEND_ATTACHMENT_MIN_SIZE = 1 * 1024
    }
}
