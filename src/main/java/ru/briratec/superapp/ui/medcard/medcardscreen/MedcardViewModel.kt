/*
 * Drives the medical card screen by loading the card through getMedCardUseCase and then starting a
 * paged stream of past events with the filters the response carries. Results go to LiveData that
 * the fragment observes. onResume, swipe refresh, retry, filter changes, cancellations,
 * mark-all-read and FutureMedicalEvents updates all trigger a reload, and each reuses the filters
 * of the last loaded medCard unless new ones are given. Each load cancels the previous job of its
 * kind, so only the latest request writes state. Separately, it mirrors medicalEventManager's
 * active-event flow and, between onResume and onPause, its elapsed-time flow.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.getTimeInSecFromStart
import ru.briratec.superapp.domain.events.ObserveUpdatingEventsUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.GetMedCardUseCase
import ru.briratec.superapp.domain.medcard.MarkAllMedicalEventsAsReadUseCase
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManager
import ru.briratec.superapp.domain.medcard.model.MedCardRequestParams
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.SingDateWithClinicId
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.consultation.active.ActiveConsultation
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureEventsAdapterDataUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.LoaderMode
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MarkAllAsReadBtnUiState
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedCard
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.setEvent


/**
 * Screen name sent with the loading-time analytics event after each successful card load.
 */
private const val SCREEN_NAME = "HEALTH_CARD"

class MedcardViewModel(
    private val attributes: RequestAttributes,
    private val fragmentStartTime: Long,
    private val getMedCardUseCase: GetMedCardUseCase,
    private val medicalEventManager: MedicalEventManager,
    private val observeUpdatingEventsUseCase: ObserveUpdatingEventsUseCase,
    private val markReadUseCase: MarkAllMedicalEventsAsReadUseCase,
    private val getEventsListUseCase: GetEventsListUseCase
) : AppViewModel() {

    /**
     * Feeds the header adapter with the future events and whether any filter in the response is
     * checked.
     */
    private val _futureEventsLiveData = MutableLiveData<FutureEventsAdapterDataUi>()
    val futureEventsLiveData: LiveData<FutureEventsAdapterDataUi> = _futureEventsLiveData.asLiveData()

    private val _pastMedicalEventsLiveData = MutableLiveData<PagingData<PastMedicalEventUi>>()
    val pastMedicalEventsLiveData: LiveData<PagingData<PastMedicalEventUi>> = _pastMedicalEventsLiveData.asLiveData()

    /**
     * Whole-screen state: Content when past plus future counts exceed zero, Empty when both are
     * zero, Error when the card load fails.
     */
    private val _stateLiveData = MutableLiveData<ContentState>(ContentState.Loading)
    val stateLiveData: LiveData<ContentState> = _stateLiveData.asLiveData()

    /**
     * Derived from the past-events list size in the card response, not from the paged stream.
     */
    private val _pastEventsStateLiveData = MutableLiveData<ContentState>()
    val pastEventsStateLiveData: LiveData<ContentState> = _pastEventsStateLiveData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<MedcardEventUi>>()
    val eventLiveData: LiveData<Event<MedcardEventUi>> = _eventLiveData.asLiveData()

    /**
     * True only while a swipe or mark-all-read reload runs; every card load ends by setting it
     * back to false, on success or failure.
     */
    private val _swipeRefreshLiveData = MutableLiveData(false)
    val swipeRefreshLiveData: LiveData<Boolean> = _swipeRefreshLiveData.asLiveData()

    private val _activeConsultation = MutableLiveData<ActiveConsultation?>()
    val activeConsultation: LiveData<ActiveConsultation?> = _activeConsultation.asLiveData()

    private val _activeEventDurationLiveData = MutableLiveData<MsDuration?>()
    val activeEventDurationLiveData: LiveData<MsDuration?> = _activeEventDurationLiveData.asLiveData()

    /**
     * The fragment reports isVisible, and each successful card load sets isEnabled from the unread
     * count.
     */
    private val _markAllAsReadBtnStateLiveData =
        MutableLiveData(MarkAllAsReadBtnUiState())
    val markAllAsReadBtnStateLiveData: LiveData<MarkAllAsReadBtnUiState> =
        _markAllAsReadBtnStateLiveData.asLiveData()

    /**
     * Jobs are kept so that starting a request of the same kind cancels the running one first.
     */
    private var loadMedCardJob: Job? = null
    private var pastEventsJob: Job? = null
    private var durationTimerJob: Job? = null

    /**
     * Last successfully loaded card. Every reload reads its filters, so they stay null until the
     * first load completes.
     */
    private var medCard: MedCard? = null

    // Nothing sets it yet, so the active-event status is refreshed without a clinic (null).
    private var singedDocument: Result<List<SingDateWithClinicId>>? = null

    /**
     * The card itself is not loaded here; loads happen only through the public callbacks such as
     * onResume.
     */
    init {
        showLoader(LoaderMode.PLACEHOLDER)
        subscribeActiveEvent()
        subscribeEventUpdates()
    }

    /**
     * Reloads without showing any loader, so whatever indicator is already on screen stays as it
     * is.
     */
    private fun updateMedCard(filters: MedcardFiltersUi?) {
        showLoader(LoaderMode.NONE)
        loadMedCard(filters)
    }

    /**
     * The request carries the attributes and the result of the filters' deepCopy() instead of the
     * caller's instance.
     */
    private fun loadMedCard(filters: MedcardFiltersUi? = null) {
        val preData = MedCard(attributes = attributes, filters = filters?.deepCopy())
        // Cancelling first keeps a slow earlier response from overwriting a newer one.
        loadMedCardJob?.cancel()
        // On failure, the screen shows Error and the swipe indicator stops, while medCard keeps
        // the previously loaded card.
        loadMedCardJob = viewModelScope.launch({
            _stateLiveData.value = ContentState.Error(it)
            _swipeRefreshLiveData.value = false
        }) {
            val data = getMedCardUseCase.execute(MedCardRequestParams(attributes, preData))
            val adapterData = FutureEventsAdapterDataUi(
                isFilterActive = data.filters?.isAnyFilterChecked() ?: false,
                medicalEvents = data.futureEvents
            )
            _futureEventsLiveData.value = adapterData
            // Stored before the counts are read and before past events reload, so later reloads
            // reuse these filters.
            medCard = data
            // A null list counts as zero. For example, 3 past and 0 future events give Content for
            // both states, while 0 and 0 give Empty for both.
            val pastEventsCount = medCard?.pastEvents?.size ?: 0
            val futureEventsCount = medCard?.futureEvents?.size ?: 0
            // reload past events
            loadPastEvents(data.filters)
            // check empty for past Events
            val pastEventsState = if (pastEventsCount > 0) ContentState.Content else ContentState.Empty
            _pastEventsStateLiveData.value = pastEventsState

            val state = if ((pastEventsCount + futureEventsCount) > 0) ContentState.Content else ContentState.Empty
            _stateLiveData.value = state
            // Logged on every successful load, each time measuring from the same
            // fragmentStartTime.
            analyticsLog(
                AnalyticsEvent.AnalyticsEventScreenLoadingTime(
                    screenName = SCREEN_NAME,
                    loadingTime = getTimeInSecFromStart(fragmentStartTime),
                )
            )
            _swipeRefreshLiveData.value = false
            // A null unreadCount counts as zero, so the button is enabled only when at least one
            // event is unread.
            medCard?.run {
                val newState = MarkAllAsReadBtnUiState(
                    isEnabled = (unreadCount ?: 0) > 0
                )
                _markAllAsReadBtnStateLiveData.value = newState
            }
        }
    }

    /**
     * Builds a request for the first page with ITEMS_PER_PAGE items from the possibly null
     * filters, then pushes every PagingData emission to the list.
     */
    private fun loadPastEvents(filters: MedcardFiltersUi?) {
        pastEventsJob?.cancel()
        pastEventsJob = viewModelScope.launch {
            val requestParams = filters.toMedcardEventsRequestParams(
                attributes,
                MedcardEventsRequestParams.START_PAGE_NUM,
                MedcardEventsRequestParams.ITEMS_PER_PAGE,
                false
            )
            // Caching in this job's scope lets the paged data survive configuration changes without
            // rebuilding the pages, and the cancel above stops it with the collection.
            getEventsListUseCase.makePastEventsPaging(requestParams).cachedIn(this).collect {
                _pastMedicalEventsLiveData.value = it
            }
        }
    }

    /**
     * NONE changes nothing, so indicators already shown stay visible.
     */
    private fun showLoader(mode: LoaderMode) {
        when (mode) {
            LoaderMode.NONE -> Unit
            LoaderMode.SWIPE_REFRESH -> _swipeRefreshLiveData.value = true
            LoaderMode.PLACEHOLDER -> _stateLiveData.value = ContentState.Loading
        }
    }

    /**
     * Publishes the first active event with the total count. It publishes null when there is no
     * first event or createFrom yields null. An exception is only printed and ends this
     * subscription.
     */
    private fun subscribeActiveEvent() {
        viewModelScope.launch(
            handler = {
                it.printStackTrace()
            },
        ) {
            medicalEventManager.activeEventObserver.collect { eventsData ->
                _activeConsultation.value = eventsData.firstMedicalEvent?.let {
                    ConsultationEventData.createFrom(it)
                }?.run {
                    ActiveConsultation(
                        firstConsultation = this,
                        count = eventsData.count
                    )
                }
            }
        }
    }

    /**
     * Restarted on every onResume, and the cancel keeps a single collector running.
     */
    private fun subscribeActiveTimer() {
        durationTimerJob?.cancel()
        durationTimerJob = viewModelScope.launch(
            handler = {
                it.printStackTrace()
            },
        ) {
            medicalEventManager.eventPassedTimeObserver.collect {
                _activeEventDurationLiveData.value = it
            }
        }
    }

    /**
     * Only FutureMedicalEvents updates cause a reload, which uses the current filters and no extra
     * loader.
     */
    private fun subscribeEventUpdates() {
        viewModelScope.launch(
            handler = {
                it.printStackTrace()
            },
        ) {
            observeUpdatingEventsUseCase.execute(Unit).collect {
                if (it is UpdatingEvent.FutureMedicalEvents) {
                    updateMedCard(medCard?.filters)
                }
            }
        }
    }

    /**
     * Reloads the card and asks the manager to refresh the active-event status with
     * singedDocument.
     */
    fun onRetryLoadAll() {
        updateMedCard(filters = medCard?.filters)
        medicalEventManager.updateEventStatus(singedDocument)
    }

    /**
     * Does nothing until a loaded card has filters. Missing feature toggles fall back to an empty
     * list.
     */
    fun onFilterClick() {
        val filters = medCard?.filters ?: return
        _eventLiveData.setEvent(
            value = MedcardEventUi.ShowMedcardFilterDialog(
                filters = filters,
                featureToggles = medCard?.featureToggles ?: FeatureToggles(emptyList())
            )
        )
    }

    /**
     * Null is accepted, and the request is then built without filters.
     */
    fun onFiltersChanged(filters: MedcardFiltersUi?) {
        updateMedCard(filters)
    }

    fun onFutureEventCanceled() = updateMedCard(filters = medCard?.filters)

    fun onPastMedicalEventClick(id: Int, title: String, position: Int) {
        _eventLiveData.setEvent(
            MedcardEventUi.OpenPastMedicalEventInfo(
                title,
                id,
                position
            )
        )
    }

    /**
     * Shows the swipe indicator, which the load turns off when it finishes, then refreshes the
     * card and the active-event status.
     */
    fun onSwipeToRefresh() {
        showLoader(LoaderMode.SWIPE_REFRESH)
        loadMedCard(filters = medCard?.filters)
        medicalEventManager.updateEventStatus(singedDocument)
    }

    /**
     * Refreshes the event status, restarts the elapsed-time subscription, then reloads the card
     * with the current filters.
     */
    fun onResume() {
        medicalEventManager.updateEventStatus(singedDocument)
        subscribeActiveTimer()
        updateMedCard(filters = medCard?.filters)
    }

    /**
     * Only the timer stops here; the active-event and update subscriptions keep collecting while
     * paused.
     */
    fun onPause() {
        durationTimerJob?.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        durationTimerJob?.cancel()
        loadMedCardJob?.cancel()
    }

    /**
     * Skips equal values so observers are not notified again. The copy keeps isEnabled and changes
     * only visibility.
     */
    fun onMarkAllAsReadBtnVisibilityChanged(isVisible: Boolean) {
        if (_markAllAsReadBtnStateLiveData.value?.isVisible == isVisible) return
        _markAllAsReadBtnStateLiveData.value?.copy(isVisible = isVisible)?.let {
            _markAllAsReadBtnStateLiveData.value = it
        }
    }

    /**
     * An exception thrown in this block becomes a SnackError event. After marking, the card
     * reloads with the swipe indicator so the unread count and button state update.
     */
    fun onMarkAllAsRead() {
        viewModelScope.launch(
            handler = { _eventLiveData.setEvent(MedcardEventUi.SnackError(it)) }
        ) {
            markReadUseCase.executeWithResult(Unit)
            showLoader(LoaderMode.SWIPE_REFRESH)
            loadMedCard(filters = medCard?.filters)
        }
    }
}
