/*
 * Backs the main dashboard screen: it loads each dashboard block through its own use case and
 * publishes the result to a LiveData as Loading, Empty, Content or Error. Every full load first
 * fetches feature toggles into the shared featureToggles field, then starts the block loaders,
 * which read that field to decide whether to request data at all or publish Empty. Most loaders
 * keep a Job and return early while it is still active, so repeated calls from init, onResume,
 * retry, swipe-to-refresh and update events do not stack requests. Screen-level failures of the
 * toggle request and of the tag-based program lookups go to stateLiveData. Lifecycle calls
 * onResume and onPause start and stop the active-event timer collection.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.AnalyticsEventOrderShowState
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.domain.dashboard.GetSkinToxicityScreenDataUseCase
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfoWithPspInfo as CustomPspHealthDiaryInfoWithPspInfo
import ru.briratec.superapp.data.prefs.inmemory.InMemoryRustoreSettingsStore
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsModel
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCase
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.appprefs.model.DevelopSettings
import ru.briratec.superapp.domain.appprefs.model.RustoreSettings
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.dashboard.GetDashboardCheckupsUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardHealthServicesUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardProductsUseCase
import ru.briratec.superapp.domain.dashboard.GetDashboardStoriesFeedUseCase
import ru.briratec.superapp.domain.dashboard.GetMyHealthAndRmsEventsListUseCase
import ru.briratec.superapp.domain.dashboard.GetUsefulArticleInfoUseCase
import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServiceType
import ru.briratec.superapp.domain.dashboard.model.DashboardProducts
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.dashboard.model.UsefulArticleInfoQuery
import ru.briratec.superapp.domain.discount.GetDiscountsFeedDataUseCase
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData
import ru.briratec.superapp.domain.events.ObserveUpdatingEventsUseCase
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryFillingStatusUseCase
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsDataUseCase
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManager
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medpacs.GetEmergencyPhoneUseCase
import ru.briratec.superapp.domain.medpacs.GetMedPackActiveReferralsUseCase
import ru.briratec.superapp.domain.medpacs.UpdateMedPackScreenStateUseCase
import ru.briratec.superapp.domain.medpacs.model.MedPackOnboardingInfo
import ru.briratec.superapp.domain.orders.GetOrdersUseCase
import ru.briratec.superapp.domain.orders.model.OrderPositionStatus
import ru.briratec.superapp.domain.orders.model.OrderServiceType
import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.domain.orders.model.OrdersQuery
import ru.briratec.superapp.domain.psp.model.PspBlockDisplayType
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.psp.model.PspRealizationType
import ru.briratec.superapp.domain.psp.nativerealization.GetCustomPspProgramsUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeByTagUseCase
import ru.briratec.superapp.domain.psp.nativerealization.GetNewPspNativeListUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.user.ChangeUserInfoUseCase
import ru.briratec.superapp.domain.user.GetUserInfoUseCase
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.common.analytics.TapOnPspEventManager
import ru.briratec.superapp.ui.consultation.active.ActiveConsultation
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.dashboard.maindashboard.model.HealthDiaryInfoWithPspInfo
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardContentState
import ru.briratec.superapp.ui.dashboard.maindashboard.model.SelfDiagnosisTestDataWithPspId
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.EntrancePspBlockData
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch
import ru.briratec.superapp.ui.utils.extensions.postEvent
import ru.briratec.superapp.ui.utils.extensions.setEvent
import ru.briratec.superapp.ui_modules.pillbox.domain.card.GetPillboxCardInfoUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterManager
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

/**
 * The ViewModel starts loading in init, so every injected dependency must be usable as soon as it
 * is constructed.
 */
class MainDashboardViewModel(
    private val oneTimeAnalyticsUseCase: OneTimeAnalyticsUseCase,
    private val getMyHealthAndRmsEventsListUseCase: GetMyHealthAndRmsEventsListUseCase,
    private val getFeatureTogglesUseCase: GetFeatureTogglesUseCase,
    private val medicalEventManager: MedicalEventManager,
    private val getCustomPspProgramsUseCase: GetCustomPspProgramsUseCase,
    private val getScreenDataUseCase: GetSkinToxicityScreenDataUseCase,
    private val getNewPspNativeListUseCase: GetNewPspNativeListUseCase,
    private val getLightPspNativeByTagUseCase: GetNewPspNativeByTagUseCase,
    private val observeUpdatingEventsUseCase: ObserveUpdatingEventsUseCase,
    private val updateMedPackScreenStateUseCase: UpdateMedPackScreenStateUseCase,
    private val getEmergencyPhoneUseCase: GetEmergencyPhoneUseCase,
    private val stepCounterManager: StepCounterManager,
    private val getPillboxCardInfoUseCase: GetPillboxCardInfoUseCase,
    private val getMedPackActiveReferralsUseCase: GetMedPackActiveReferralsUseCase,
    private val getDiscountsFeedDataUseCase: GetDiscountsFeedDataUseCase,
    private val getDashboardProductsUseCase: GetDashboardProductsUseCase,
    private val getDashboardCheckupsUseCase: GetDashboardCheckupsUseCase,
    private val getDashboardStoriesFeedUseCase: GetDashboardStoriesFeedUseCase,
    private val getDashboardHealthServicesUseCase: GetDashboardHealthServicesUseCase,
    private val getSelfDiagnosisTestsDataUseCase: GetSelfDiagnosisTestsDataUseCase,
    private val getUsefulArticleInfoUseCase: GetUsefulArticleInfoUseCase,
    private val changeUserInfoUseCase: ChangeUserInfoUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val getOrdersUseCase: GetOrdersUseCase,
    private val getLightPspSurveyHealthDiaryFillingStatusUseCase: GetLightPspSurveyHealthDiaryFillingStatusUseCase,
    private val tapOnPspEventManager: TapOnPspEventManager,
    private val fragmentStartTime: Long,
    private val appPrefsDataSource: AppPrefsDataSource,
    private val appPrefsManager: AppPrefsManager,
) : AppViewModel() {

    // Each Job field tracks one loader's coroutine. The guarded loaders check isActive and skip a
    // new request while the previous one runs, so at most one request per block is in flight.
    private var loadDiscountsDataJob: Job? = null
    private var loadProductsDataJob: Job? = null
    private var loadCheckupsDataJob: Job? = null
    private var loadHealthServicesDataJob: Job? = null
    private var loadMedPacsDataJob: Job? = null
    private var loadMedPacsReferralsDataJob: Job? = null
    private var loadPillboxDataJob: Job? = null
    private var loadStoriesFeedJob: Job? = null
    private var loadFutureEventsDataJob: Job? = null
    private var loadPspListDataJob: Job? = null
    private var loadAllDataJob: Job? = null
    private var loadOrdersJob: Job? = null
    // Cancelled in onPause and replaced in onResume, so only one collector of the passed-time flow
    // exists while the screen is resumed.
    private var durationTimerJob: Job? = null
    // Started once by loadData and never cancelled here, so the active consultation keeps updating
    // while paused.
    private var activeEventJob: Job? = null
    // Cancelled on every loadMedPackStatus call, so only the latest call can publish its result.
    private var loadMedPackStatusJob: Job? = null
    // Cancelled and replaced on every loadStepCounter call, so there is never more than one
    // collector of step counter changes.
    private var stepCounterDataJob: Job? = null

    // Starts as Loading, while the slider variant below starts as Empty. It is written only when
    // MED_PACKS_B2B is on, or set to Empty when both referral toggles are off.
    private val _medPackActiveReferrals: MutableLiveData<ContentStateWithContentData<List<MedPackReferral>>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val medPackActiveReferrals: LiveData<ContentStateWithContentData<List<MedPackReferral>>> =
        _medPackActiveReferrals.asLiveData()

    // Holds only referrals not hidden by the patient. It is written only when
    // MAIN_DASHBOARD_REFERRAL_SLIDER is on, except when both referral toggles are off.
    private val _medPackActiveReferralsForSlider: MutableLiveData<ContentStateWithContentData<List<MedPackReferral>>> =
        MutableLiveData(ContentStateWithContentData.Empty)
    val medPackActiveReferralsForSlider: LiveData<ContentStateWithContentData<List<MedPackReferral>>> =
        _medPackActiveReferralsForSlider.asLiveData()

    private val _discountsFeedLiveData: MutableLiveData<ContentStateWithContentData<FeedDiscountsData>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val discountsFeedLiveData: LiveData<ContentStateWithContentData<FeedDiscountsData>> =
        _discountsFeedLiveData.asLiveData()

    private val _storiesFeedLiveData: MutableLiveData<ContentStateWithContentData<StoriesFeed>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val storiesFeedLiveData: LiveData<ContentStateWithContentData<StoriesFeed>> =
        _storiesFeedLiveData.asLiveData()

    // Has no initial value, and the loader sets only Empty or Content, so observers receive
    // nothing until the toggles load and nothing on a failed request.
    private val _productsLiveData: MutableLiveData<ContentStateWithContentData<DashboardProducts>> =
        MutableLiveData()
    val productsLiveData: LiveData<ContentStateWithContentData<DashboardProducts>> =
        _productsLiveData.asLiveData()

    // Like products, this has no initial value and no Loading or Error state is ever set for it.
    private val _checkupsLiveData: MutableLiveData<ContentStateWithContentData<DashboardCheckups>> =
        MutableLiveData()
    val checkupsLiveData: LiveData<ContentStateWithContentData<DashboardCheckups>> =
        _checkupsLiveData.asLiveData()

    private val _healthServicesLiveData: MutableLiveData<ContentStateWithContentData<List<DashboardHealthServiceType>>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val healthServicesLiveData: LiveData<ContentStateWithContentData<List<DashboardHealthServiceType>>> =
        _healthServicesLiveData.asLiveData()

    private val _pspListLiveData: MutableLiveData<ContentStateWithContentData<EntrancePspBlockData>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val pspListLiveData: LiveData<ContentStateWithContentData<EntrancePspBlockData>> =
        _pspListLiveData.asLiveData()

    private val _ordersLiveData: MutableLiveData<ContentStateWithContentData<Orders>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val ordersLiveData: LiveData<ContentStateWithContentData<Orders>> =
        _ordersLiveData.asLiveData()

    // Shared screen-level state. The toggle load and every tag-based loader write it, and each of
    // them sets Content on success, so one loader's success clears an error set by another.
    private val _stateLiveData: MutableLiveData<MainDashboardContentState> =
        MutableLiveData(MainDashboardContentState.Content)
    val stateLiveData: LiveData<MainDashboardContentState> =
        _stateLiveData.asLiveData()

    // Null when the active-event observer reports no first medical event.
    private val _activeConsultation = MutableLiveData<ActiveConsultation?>()
    val activeConsultation: LiveData<ActiveConsultation?> =
        _activeConsultation.asLiveData()

    // Updated by the collector started in onResume; it stops changing after onPause cancels that
    // collector.
    private val _activeEventDurationLiveData = MutableLiveData<MsDuration?>()
    val activeEventDurationLiveData: LiveData<MsDuration?> = _activeEventDurationLiveData.asLiveData()

    // True only while a swipe-triggered load is between its start and the launch of all block
    // loaders.
    private val _swipeRefreshLiveData = MutableLiveData(false)
    val swipeRefreshLiveData: LiveData<Boolean> = _swipeRefreshLiveData.asLiveData()

    private val _futureMedicalEventsLiveData: MutableLiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val futureMedicalEventsLiveData: LiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>> =
        _futureMedicalEventsLiveData.asLiveData()

    // Holds the subset of the future events whose appointment type is ONLINE, filled by the same
    // request.
    private val _telemedConsultationsLiveData: MutableLiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val telemedConsultationsLiveData: LiveData<ContentStateWithContentData<List<FutureMedicalEventUi>>> =
        _telemedConsultationsLiveData.asLiveData()

    private val _medPackLiveData: MutableLiveData<ContentStateWithContentData<MedPacks>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val medPacksLiveData: LiveData<ContentStateWithContentData<MedPacks>> =
        _medPackLiveData.asLiveData()

    // Wrapped in Event so a deep-link navigation is consumed once even if the observer is
    // re-attached.
    private val _medPackDeepLinkLiveData: MutableLiveData<Event<MedPacks>> =
        MutableLiveData()
    val medPackDeepLinkLiveData: LiveData<Event<MedPacks>> =
        _medPackDeepLinkLiveData.asLiveData()

    private val _emergencyPhoneLiveData: MutableLiveData<ContentStateWithContentData<String>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val emergencyPhoneLiveData: LiveData<ContentStateWithContentData<String>> =
        _emergencyPhoneLiveData.asLiveData()

    private val _pillboxCardLiveData: MutableLiveData<ContentStateWithContentData<PillboxCardInfo>> =
        MutableLiveData(ContentStateWithContentData.Loading)
    val pillboxCardLiveData: LiveData<ContentStateWithContentData<PillboxCardInfo>> =
        _pillboxCardLiveData.asLiveData()

    private val _stepCounterData = MutableLiveData<ContentStateWithContentData<StepCounterData>>(
        ContentStateWithContentData.Loading
    )
    // Exposed as the mutable instance itself, so callers outside the ViewModel can also set it.
    val stepCounterData: MutableLiveData<ContentStateWithContentData<StepCounterData>> = _stepCounterData

    private val _pspInfoByTypeLiveData = MutableLiveData<PspInfo?>()
    val pspInfoByTypeLiveData: LiveData<PspInfo?> = _pspInfoByTypeLiveData.asLiveData()

    private val _usefulArticleInfoLiveData = MutableLiveData<LightPspArticleData?>()
    val usefulArticleInfoLiveData: LiveData<LightPspArticleData?> = _usefulArticleInfoLiveData.asLiveData()

    private val _selfDiagnosisTestLiveData = MutableLiveData<SelfDiagnosisTestDataWithPspId?>()
    val selfDiagnosisTestLiveData: LiveData<SelfDiagnosisTestDataWithPspId?> = _selfDiagnosisTestLiveData.asLiveData()

    // Event-wrapped so the health diary screen is opened once per load rather than on every
    // re-observe.
    private val _healthDiaryInfoLiveData = MutableLiveData<Event<HealthDiaryInfoWithPspInfo>>()
    val healthDiaryInfoLiveData: LiveData<Event<HealthDiaryInfoWithPspInfo>> = _healthDiaryInfoLiveData.asLiveData()

    private val _pspCustomHealthDiaryInfoLiveData = MutableLiveData<Event<CustomPspHealthDiaryInfoWithPspInfo>>()
    val pspCustomHealthDiaryInfoLiveData: LiveData<Event<CustomPspHealthDiaryInfoWithPspInfo>> = _pspCustomHealthDiaryInfoLiveData.asLiveData()

    // Posted once in init from the stored prefs and the in-memory store. Later changes through
    // updateRustoreSettings do not post a new value.
    private val _developerSettingsLiveData = MutableLiveData<Event<RustoreSettings>>()
    val developerSettingsLiveData: LiveData<Event<RustoreSettings>> = _developerSettingsLiveData.asLiveData()

    // Set only when the prefs say the release story should be shown and the id is not blank;
    // otherwise it keeps no value.
    private val _releaseStoryIdLiveData = MutableLiveData<String>()
    val releaseStoryIdLiveData: LiveData<String> = _releaseStoryIdLiveData.asLiveData()

    // Null hides the soft-update message. It is recomputed from prefs on each full load.
    private val _softUpdateTextLiveData = MutableLiveData<String?>(null)
    val softUpdateTextLiveData: LiveData<String?> = _softUpdateTextLiveData.asLiveData()

    // Starts from FeatureToggles.default() and is replaced only after a successful toggle request.
    // Loaders read it at call time, so a loader called before the first success uses the defaults.
    private var featureToggles: FeatureToggles = FeatureToggles.default()
    // Holds the combined program list built by the last getPspData call.
    private var fullPspListInfo: List<PspInfoUi> = emptyList()

    // Order matters: the developer settings are posted first, then loadData launches the toggle
    // load asynchronously. The release story check runs synchronously, and the update-event
    // subscription starts last.
    init {
        _developerSettingsLiveData.postEvent(
            RustoreSettings(
                DevelopSettings(
                    appPrefsDataSource.isInstallerNotificationNeeded,
                    appPrefsDataSource.isAppInstalledFromRustore
                ),
                InMemoryRustoreSettingsStore.isInstallerNotificationNeeded
            )
        )
        loadData()
        checkReleaseStory()
        subscribeEvents()
    }

    // The step count is pushed and the future events reloaded on every resume, because the user
    // may have changed things elsewhere. The orders and program list loaders are skipped if their
    // previous job is still running.
    fun onResume() {
        stepCounterManager.checkStepCounterStatus()
        stepCounterManager.sendStepsCountImmediate()
        loadFutureEvents()
        medicalEventManager.updateEventStatus(null)
        // The previous collector is cancelled before a new one is launched. Otherwise a resume
        // after a missed pause would leave two collectors writing the same LiveData.
        durationTimerJob?.cancel()
        durationTimerJob = viewModelScope.launch {
            medicalEventManager.eventPassedTimeObserver.collect { duration ->
                _activeEventDurationLiveData.value = duration
            }
        }
        loadOrders()
        loadPspList()
    }

    // Only the duration collector stops. The active-event collector and the step counter collector
    // keep running.
    fun onPause() {
        durationTimerJob?.cancel()
    }

    // Reloads without the swipe spinner. It is ignored, apart from hiding the spinner, if a full
    // load is already running.
    fun onRetryButtonPressed() {
        loadData()
        medicalEventManager.updateEventStatus(null)
    }

    // Passing true shows the spinner until all block loaders have been launched.
    fun onSwipeToRefresh() {
        loadData(true)
        medicalEventManager.updateEventStatus(null)
    }

    // Each emission reloads the future events and then the program list, one after the other in
    // this collecting coroutine. Both calls bypass the Job guards of loadFutureEvents and
    // loadPspList. The collector's scope is handed to getPspData, so its async requests run as
    // children of this collector. Failures go to the error lambda, which only prints them.
    private fun subscribeEvents() {
        viewModelScope.launch({ it.printStackTrace() }) {
            observeUpdatingEventsUseCase.execute(Unit).collect {
                handleUpdateFutureEvents()
                handleUpdatePspList(this)
            }
        }
    }

    // Both conditions are needed: a stored id is ignored unless the prefs also say the story
    // should be shown, and a blank id is never published.
    fun checkReleaseStory() {
        val releaseStoryId = appPrefsManager.releaseStoryId
        if (appPrefsManager.shouldShowReleaseStory() && releaseStoryId.isNotBlank()) {
            _releaseStoryIdLiveData.value = releaseStoryId
        }
    }

    // Publishes the program found by tag and resets the screen state to Content. On failure the
    // error state carries the tag, so the UI can retry the same lookup.
    fun loadPspByTag(pspTag: String) {
        viewModelScope.launch {
            getLightPspNativeByTagUseCase.executeWithResult(pspTag)
                .onSuccess { pspInfo ->
                    _pspInfoByTypeLiveData.value = pspInfo
                    _stateLiveData.value = MainDashboardContentState.Content
                }
                .onFailure { error ->
                    _stateLiveData.value = MainDashboardContentState.PspInfoByTagError(pspTag, error)
                }
        }
    }

    // Runs two dependent requests: the tag lookup supplies the pspId for the article query. A
    // failure in either reaches the error lambda, which sets UsefulArticleError with both the tag
    // and the article id.
    fun loadUsefulArticleInfo(pspTag: String, articleId: String) {
        viewModelScope.launch({
            _stateLiveData.value = MainDashboardContentState.UsefulArticleError(pspTag, articleId, it)
            it.printStackTrace()
        }) {
            val pspInfo = getLightPspNativeByTagUseCase.execute(pspTag)
            val articleData = getUsefulArticleInfoUseCase.execute(UsefulArticleInfoQuery(pspInfo.pspId, articleId))
            _usefulArticleInfoLiveData.value = articleData
            _stateLiveData.value = MainDashboardContentState.Content
        }
    }

    // The test request needs the pspId from the tag lookup, so the calls run in sequence. The id
    // is kept with the test data so the UI can link the test to its program.
    fun loadSelfDiagnosisTest(pspTag: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _stateLiveData.value = MainDashboardContentState.SelfDiagnosisTestError(pspTag, throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val pspId = getLightPspNativeByTagUseCase.execute(pspTag).pspId
            val testData = getSelfDiagnosisTestsDataUseCase.execute(pspId)
            _selfDiagnosisTestLiveData.value = SelfDiagnosisTestDataWithPspId(pspId, testData)
            _stateLiveData.value = MainDashboardContentState.Content
        }
    }

    // Like the self-diagnosis loader, this first resolves the program by tag, then asks for its
    // health diary filling status. It publishes both together as a one-shot event.
    fun loadHealthDiaryInfo(pspTag: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _stateLiveData.value = MainDashboardContentState.HealthDiaryError(pspTag, throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val pspInfo = getLightPspNativeByTagUseCase.execute(pspTag)
            val statusData = getLightPspSurveyHealthDiaryFillingStatusUseCase.execute(pspInfo.pspId)
            _healthDiaryInfoLiveData.setEvent(HealthDiaryInfoWithPspInfo(pspInfo, statusData))
            _stateLiveData.value = MainDashboardContentState.Content
        }
    }

    // The program is searched for by tag in the custom program list, not in the light list used by
    // the other tag loaders. If nothing matches, or the screen data has no health diary info, no
    // event is sent but the state is still set to Content.
    fun loadCustomPspHealthDiaryInfo(pspTag: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _stateLiveData.value = MainDashboardContentState.CustomPspHealthDiaryError(pspTag, throwable)
        }
        viewModelScope.launch(exceptionHandler) {
            val pspInfo = getCustomPspProgramsUseCase.execute(Unit).firstOrNull { it.tag == pspTag }
            // The tag equals the non-null pspTag when a program matched, so this block runs
            // exactly when a program was found.
            pspInfo?.tag?.let {
                // This global is written before the screen data request, and that request receives
                // only Unit, so the program it serves is selected by this value.
                CustomPspBaseUrlContainer.pspId = pspInfo.pspId
                // getOrThrow turns a failed Result into an exception, which the handler turns into
                // CustomPspHealthDiaryError.
                val screenData = getScreenDataUseCase.executeWithResult(Unit).getOrThrow()
                screenData.healthDiaryInfo?.let { healthDiaryInfo ->
                    _pspCustomHealthDiaryInfoLiveData.setEvent(
                        CustomPspHealthDiaryInfoWithPspInfo(pspInfo, healthDiaryInfo)
                    )
                }
            }
            _stateLiveData.value = MainDashboardContentState.Content
        }
    }

    // Skipped while a previous list load is running. The job's own scope is passed down so the
    // parallel program requests are its children.
    fun loadPspList() {
        if (loadPspListDataJob?.isActive == true) return
        loadPspListDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            handleUpdatePspList(this)
        }
    }

    fun loadFutureEvents() {
        // Skipped while a previous load is running. The update-event collector calls the handler
        // directly and does not go through this guard.
        if (loadFutureEventsDataJob?.isActive == true) return
        loadFutureEventsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            handleUpdateFutureEvents()
        }
    }

    // Publishes Loading first, so the block shows progress on every refresh. Any exception from
    // building the list becomes Error and stops there. An empty combined list becomes Empty, for
    // example when CUSTOM_PSP is off and no request is made.
    private suspend fun handleUpdatePspList(coroutineScope: CoroutineScope) {
        _pspListLiveData.value = ContentStateWithContentData.Loading
        val pspData = try {
            getPspData(featureToggles, coroutineScope)
        } catch (e: Exception) {
            _pspListLiveData.value = ContentStateWithContentData.Error(e)
            return
        }
        _pspListLiveData.value = if (pspData.pspList.isEmpty()) {
            ContentStateWithContentData.Empty
        } else {
            ContentStateWithContentData.Content(pspData)
        }
    }

    // Uses postValue, so it can run from any thread. Several posts issued before the main thread
    // runs are merged and observers see only the last, so Loading may never be visible. With
    // UPCOMING_EVENTS off, both blocks become Empty without any request.
    private suspend fun handleUpdateFutureEvents() {
        if (!featureToggles.isAvailable(FeatureToggleCode.UPCOMING_EVENTS)) {
            _futureMedicalEventsLiveData.postValue(ContentStateWithContentData.Empty)
            _telemedConsultationsLiveData.postValue(ContentStateWithContentData.Empty)
            return
        }
        _futureMedicalEventsLiveData.postValue(ContentStateWithContentData.Loading)
        _telemedConsultationsLiveData.postValue(ContentStateWithContentData.Loading)
        getMyHealthAndRmsEventsListUseCase.executeWithResult(
            MedcardEventsRequestParams(emptyList(), 1, 100, true)
        )
            .onSuccess { events ->
                _futureMedicalEventsLiveData.postValue(
                    if (events.isEmpty()) {
                        ContentStateWithContentData.Empty
                    } else {
                        ContentStateWithContentData.Content(events.map { FutureMedicalEventUi.fromDomain(it) })
                    }
                )
                // Example: three events with one ONLINE appointment give three future events and
                // one telemed consultation; with no ONLINE appointment the telemed block becomes
                // Empty.
                val onlineConsultations = events.filter { it.appointment?.type == ConsultationType.ONLINE }
                // The isNotEmpty check and any() together are true exactly when
                // onlineConsultations is non-empty.
                if (events.isNotEmpty() && events.any { it.appointment?.type == ConsultationType.ONLINE }) {
                    _telemedConsultationsLiveData.postValue(
                        ContentStateWithContentData.Content(onlineConsultations.map { FutureMedicalEventUi.fromDomain(it) })
                    )
                } else {
                    _telemedConsultationsLiveData.postValue(ContentStateWithContentData.Empty)
                }
            }
            .onFailure { error ->
                _futureMedicalEventsLiveData.postValue(ContentStateWithContentData.Error(error))
                // One failed request puts both blocks into Error with the same cause.
                _telemedConsultationsLiveData.postValue(ContentStateWithContentData.Error(error))
            }
    }

    // Stores the toggles and sets Content on success, or sets GeneralError on failure. The
    // returned flag lets loadData skip every block loader when the toggles could not be loaded.
    private suspend fun loadFeatureTogglesSuccessfully(): Boolean {
        val result = withContext(viewModelScope.coroutineContext) {
            getFeatureTogglesUseCase.executeWithResult(Unit)
                .onSuccess { toggles ->
                    featureToggles = toggles
                    _stateLiveData.value = MainDashboardContentState.Content
                }
                .onFailure { error ->
                    _stateLiveData.value = MainDashboardContentState.GeneralError(error)
                }
        }
        return result.isSuccess
    }

    // If a full load is running, the call only hides the spinner and returns, which also skips the
    // active-event setup below. After the toggles load, the loaders mostly launch their own
    // coroutines and return at once. So the spinner is hidden when all loads have started, not
    // when they finish.
    private fun loadData(isFromSwipeToRefresh: Boolean = false) {
        if (loadAllDataJob?.isActive == true) {
            setSwipeToRefreshVisibility(false)
            return
        }
        loadAllDataJob = viewModelScope.launch {
            setSwipeToRefreshVisibility(isFromSwipeToRefresh)
            // With failed toggles no block is reloaded, and the blocks keep their previous states.
            if (loadFeatureTogglesSuccessfully()) {
                checkSoftUpdateInfo()
                sendUserTimezoneOffset()
                loadStoriesFeedIfAvailable()
                loadDiscountsIfAvailable()
                loadProductsIfAvailable()
                loadCheckupsIfAvailable()
                getHealthServicesData()
                getMedPackReferralData()
                loadMedPacksIfAvailable()
                loadEmergencyPhoneIfAvailable()
                loadPillboxIfAvailable()
                loadStepCounter()
                loadOrders()
                loadPspList()
                loadFutureEvents()
            }
            setSwipeToRefreshVisibility(false)
        }
        // Launched once, separately from loadAllDataJob, so it keeps running after that job ends
        // and later loads do not add more collectors.
        if (activeEventJob?.isActive == true) return
        // Maps the first active medical event to consultation data and pairs it with the total
        // count. When there is no first event, or it cannot be mapped, the value becomes null.
        activeEventJob = viewModelScope.launch {
            medicalEventManager.activeEventObserver.collect { activeEventInfo ->
                _activeConsultation.value = activeEventInfo.firstMedicalEvent
                    ?.let { ConsultationEventData.createFrom(it) }
                    ?.let { ActiveConsultation(it, activeEventInfo.count) }
            }
        }
    }

    // Both program requests are gated by the same CUSTOM_PSP toggle and start in parallel through
    // async before either is awaited. Light programs come first in the result. Example: two light
    // programs and one custom program give three entries, in that order, all marked NATIVE. The
    // display type is derived from the final list.
    private suspend fun getPspData(
        featureToggles: FeatureToggles,
        coroutineScope: CoroutineScope,
    ): EntrancePspBlockData {
        val isCustomPspAvailable = featureToggles.isAvailable(FeatureToggleCode.CUSTOM_PSP)
        val lightPspProgramsDeferred = if (isCustomPspAvailable) {
            coroutineScope.async { getNewPspNativeListUseCase.executeWithResult(Unit) }
        } else {
            null
        }
        val customPspProgramsDeferred = if (isCustomPspAvailable) {
            coroutineScope.async { getCustomPspProgramsUseCase.executeWithResult(Unit) }
        } else {
            null
        }
        // A failed custom programs request leaves the list empty, a failed light programs request throws
        val customPspPrograms = customPspProgramsDeferred?.await()?.getOrNull()
            ?.map { PspInfoUi(it, PspRealizationType.NATIVE) } ?: emptyList()
        val lightPspPrograms = lightPspProgramsDeferred?.await()?.getOrThrow()
            ?.map { PspInfoUi(it, PspRealizationType.NATIVE) } ?: emptyList()
        // The list is stored in fullPspListInfo as well as returned.
        val pspList = lightPspPrograms + customPspPrograms
        fullPspListInfo = pspList
        return EntrancePspBlockData(pspList, PspBlockDisplayType.getPspBlockDisplayType(pspList))
    }

    // Delegates the tag to tapOnPspEventManager, which resolves the analytics event for it.
    fun sendAnalyticsEvent(pspTag: String) {
        tapOnPspEventManager.resolve(pspTag)
    }

    // With both TELEMEDICINE and OFFLINE_APPOINTMENT off, the block becomes Empty without a
    // request, even while an earlier load is still running. Empty is also chosen when the returned
    // list is empty and isHealthServiceAvailable is false. Otherwise the block gets Content
    // filtered by toggle, which can be an empty list. Example: TELECONSULTATION and PERSONAL_VISIT
    // returned with only TELEMEDICINE on give Content with TELECONSULTATION alone. UNKNOWN is
    // always dropped.
    fun getHealthServicesData() {
        if (!featureToggles.isAvailable(FeatureToggleCode.TELEMEDICINE) &&
            !featureToggles.isAvailable(FeatureToggleCode.OFFLINE_APPOINTMENT)
        ) {
            _healthServicesLiveData.value = ContentStateWithContentData.Empty
            return
        }
        if (loadHealthServicesDataJob?.isActive == true) return
        loadHealthServicesDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            _healthServicesLiveData.value = ContentStateWithContentData.Loading
            getDashboardHealthServicesUseCase.executeWithResult(Unit)
                .onSuccess { services ->
                    val healthServices = services.healthServices
                    _healthServicesLiveData.value =
                        if (healthServices.isEmpty() && !services.isHealthServiceAvailable()) {
                            ContentStateWithContentData.Empty
                        } else {
                            ContentStateWithContentData.Content(
                                healthServices.filter { service ->
                                    when (service.type) {
                                        DashboardHealthServiceType.TELECONSULTATION ->
                                            featureToggles.isAvailable(FeatureToggleCode.TELEMEDICINE)
                                        DashboardHealthServiceType.PERSONAL_VISIT ->
                                            featureToggles.isAvailable(FeatureToggleCode.OFFLINE_APPOINTMENT)
                                        DashboardHealthServiceType.UNKNOWN -> false
                                    }
                                }.map { it.type }
                            )
                        }
                }
                .onFailure { error ->
                    _healthServicesLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    // With PRODUCTS off the block is Empty. Otherwise only a successful request changes the value;
    // a failure leaves whatever was shown before.
    private fun loadProductsIfAvailable() {
        if (!featureToggles.isAvailable(FeatureToggleCode.PRODUCTS)) {
            _productsLiveData.value = ContentStateWithContentData.Empty
            return
        }
        if (loadProductsDataJob?.isActive == true) return
        loadProductsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            getDashboardProductsUseCase.executeWithResult(Unit)
                .onSuccess { products ->
                    _productsLiveData.value = ContentStateWithContentData.Content(products)
                }
        }
    }

    // Does nothing when no user is returned. The device offset is formatted with the "XXX"
    // pattern, which gives "Z" at a zero offset. The profile is updated only when the stored
    // offset is non-null and differs. Example: stored "+03:00" and device "+05:00" sends the
    // editable profile with "+05:00"; a null stored offset sends nothing. Failures are only
    // printed.
    private fun sendUserTimezoneOffset() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        viewModelScope.launch(exceptionHandler) {
            val user = getUserInfoUseCase.execute(Unit) ?: return@launch
            val timezoneOffset = user.profile.timezoneOffset
            val currentTimezoneOffset = SimpleDateFormat(TIME_ZONE_FORMAT, Locale.getDefault())
                .format(System.currentTimeMillis())
            if (timezoneOffset != null && currentTimezoneOffset != timezoneOffset) {
                changeUserInfoUseCase.execute(
                    user.editableProfile.copy(timezoneOffset = currentTimezoneOffset)
                )
            }
        }
    }

    // Runs synchronously inside the full load. It clears the text when the prefs turn the message
    // off or hold only a blank text.
    private fun checkSoftUpdateInfo() {
        _softUpdateTextLiveData.value =
            if (appPrefsManager.showSoftUpdate && appPrefsManager.softUpdateText.isNotBlank()) {
                appPrefsManager.softUpdateText
            } else {
                null
            }
    }

    // Mirrors the products loader: Empty when CHECKUPS is off, Content on success, and no change
    // on failure.
    private fun loadCheckupsIfAvailable() {
        if (!featureToggles.isAvailable(FeatureToggleCode.CHECKUPS)) {
            _checkupsLiveData.value = ContentStateWithContentData.Empty
            return
        }
        if (loadCheckupsDataJob?.isActive == true) return
        loadCheckupsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            getDashboardCheckupsUseCase.executeWithResult(Unit)
                .onSuccess { checkups ->
                    _checkupsLiveData.value = ContentStateWithContentData.Content(checkups)
                }
        }
    }

    // Decides once per full load whether the STORIES block is fetched or set to Empty.
    private fun loadStoriesFeedIfAvailable() {
        if (featureToggles.isAvailable(FeatureToggleCode.STORIES)) {
            getStoriesFeed()
        } else {
            _storiesFeedLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Public so the UI can reload stories alone. Only a non-null blank feed counts as Empty; a
    // null feed is still published as Content. Example: feed "" gives Empty, feed null gives
    // Content.
    fun getStoriesFeed() {
        if (loadStoriesFeedJob?.isActive == true) return
        loadStoriesFeedJob = viewModelScope.launch({ it.printStackTrace() }) {
            _storiesFeedLiveData.value = ContentStateWithContentData.Loading
            getDashboardStoriesFeedUseCase.executeWithResult(Unit)
                .onSuccess { storiesFeed ->
                    val feed = storiesFeed.feed
                    _storiesFeedLiveData.value = if (feed != null && feed.isBlank()) {
                        ContentStateWithContentData.Empty
                    } else {
                        ContentStateWithContentData.Content(storiesFeed)
                    }
                }
                .onFailure { error ->
                    _storiesFeedLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    // The DISCOUNTS toggle only gates the full-load path; getDiscountsData itself does not check
    // it.
    private fun loadDiscountsIfAvailable() {
        if (featureToggles.isAvailable(FeatureToggleCode.DISCOUNTS)) {
            getDiscountsData()
        } else {
            _discountsFeedLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Requests only confirmed teleconsultation orders. The order-show analytics event is logged
    // the first time a non-empty result is seen. The flag lives in AnalyticsEventOrderShowState,
    // outside this ViewModel, so later loads and later instances of this ViewModel skip it.
    fun loadOrders() {
        if (loadOrdersJob?.isActive == true) return
        loadOrdersJob = viewModelScope.launch({ it.printStackTrace() }) {
            _ordersLiveData.value = ContentStateWithContentData.Loading
            getOrdersUseCase.executeWithResult(
                OrdersQuery(OrderServiceType.TELECONSULTATION, OrderPositionStatus.CONFIRMED)
            )
                .onSuccess { orders ->
                    _ordersLiveData.value = if (orders.items.isEmpty()) {
                        ContentStateWithContentData.Empty
                    } else {
                        if (!AnalyticsEventOrderShowState.isEventAlreadySent) {
                            analyticsLog(AnalyticsEvent.AnalyticsEventOrderShow())
                            AnalyticsEventOrderShowState.isEventAlreadySent = true
                        }
                        ContentStateWithContentData.Content(orders)
                    }
                }
                .onFailure { error ->
                    _ordersLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    // Posts Loading, then either Empty when STEP_COUNTER is off, or pushes the current count and
    // restarts the collector. Each emission becomes Content, and a collector failure is posted as
    // Error.
    private fun loadStepCounter() {
        _stepCounterData.postValue(ContentStateWithContentData.Loading)
        if (featureToggles.isAvailable(FeatureToggleCode.STEP_COUNTER)) {
            sendStepsCountImmediate()
            stepCounterDataJob?.cancel()
            stepCounterDataJob = viewModelScope.launch({
                it.printStackTrace()
                _stepCounterData.postValue(ContentStateWithContentData.Error(it))
            }) {
                stepCounterManager.getStepCounterDataChanges().collect { data ->
                    _stepCounterData.postValue(ContentStateWithContentData.Content(data))
                }
            }
        } else {
            _stepCounterData.postValue(ContentStateWithContentData.Empty)
        }
    }

    // Sends DISCOUNTS_REQUEST_SOURCE to the discounts use case. A result with a null feed is shown
    // as Empty rather than Content.
    fun getDiscountsData() {
        if (loadDiscountsDataJob?.isActive == true) return
        loadDiscountsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            _discountsFeedLiveData.value = ContentStateWithContentData.Loading
            getDiscountsFeedDataUseCase.executeWithResult(DISCOUNTS_REQUEST_SOURCE)
                .onSuccess { discountsData ->
                    _discountsFeedLiveData.value = if (discountsData.feed == null) {
                        ContentStateWithContentData.Empty
                    } else {
                        ContentStateWithContentData.Content(discountsData)
                    }
                }
                .onFailure { error ->
                    _discountsFeedLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    // Always requests with featureToggleOn set to true, whatever the loaded toggles say. It has no
    // job guard, so each call makes a new request. A failure only prints and sends no event.
    fun loadMedPacksForDeeplinkIfAvailable() {
        viewModelScope.launch({ it.printStackTrace() }) {
            val medPacks = updateMedPackScreenStateUseCase.execute(
                MedPackOnboardingInfo(featureToggleOn = true)
            )
            _medPackDeepLinkLiveData.value = Event(medPacks)
        }
    }

    // The two toggles drive the two referral blocks independently; a block whose toggle is off is
    // left untouched. The slider gets only referrals not hidden by the patient, while the main
    // block gets all of them. Example: three referrals with one hidden give the slider Content
    // with two and the main block Content with three. If both are hidden, the slider is Empty but
    // the main block still shows two.
    fun getMedPackReferralData() {
        val isMedPackReferralAvailable = featureToggles.isAvailable(FeatureToggleCode.MED_PACKS_B2B)
        val isMedPackReferralSliderAvailable =
            featureToggles.isAvailable(FeatureToggleCode.MAIN_DASHBOARD_REFERRAL_SLIDER)
        if (!isMedPackReferralAvailable && !isMedPackReferralSliderAvailable) {
            _medPackActiveReferrals.value = ContentStateWithContentData.Empty
            _medPackActiveReferralsForSlider.value = ContentStateWithContentData.Empty
            return
        }
        if (loadMedPacsReferralsDataJob?.isActive == true) return
        loadMedPacsReferralsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            setMedPackReferralState(
                isMedPackReferralAvailable,
                isMedPackReferralSliderAvailable,
                ContentStateWithContentData.Loading
            )
            getMedPackActiveReferralsUseCase.executeWithResult(Unit)
                .onSuccess { referrals ->
                    val visibleReferrals = referrals.filter { !it.hiddenByPatient }
                    if (visibleReferrals.isEmpty()) {
                        if (isMedPackReferralSliderAvailable) {
                            _medPackActiveReferralsForSlider.value = ContentStateWithContentData.Empty
                        }
                    } else if (isMedPackReferralSliderAvailable) {
                        _medPackActiveReferralsForSlider.value = ContentStateWithContentData.Content(visibleReferrals)
                    }
                    if (referrals.isEmpty()) {
                        if (isMedPackReferralAvailable) {
                            _medPackActiveReferrals.value = ContentStateWithContentData.Empty
                        }
                    } else if (isMedPackReferralAvailable) {
                        _medPackActiveReferrals.value = ContentStateWithContentData.Content(referrals)
                    }
                }
                .onFailure { error ->
                    setMedPackReferralState(
                        isMedPackReferralAvailable,
                        isMedPackReferralSliderAvailable,
                        ContentStateWithContentData.Error(error)
                    )
                }
        }
    }

    // Writes the same state to every referral block whose toggle is on, used for the shared
    // Loading and Error states.
    private fun setMedPackReferralState(
        isMedPackReferralAvailable: Boolean,
        isMedPackReferralSliderAvailable: Boolean,
        state: ContentStateWithContentData<List<MedPackReferral>>,
    ) {
        if (isMedPackReferralAvailable) {
            _medPackActiveReferrals.value = state
        }
        if (isMedPackReferralSliderAvailable) {
            _medPackActiveReferralsForSlider.value = state
        }
    }

    // Gates the med pack block on MED_PACKS_B2B for the full-load path; getMedPacksData can also
    // be called directly.
    private fun loadMedPacksIfAvailable() {
        if (featureToggles.isAvailable(FeatureToggleCode.MED_PACKS_B2B)) {
            getMedPacksData()
        } else {
            _medPackLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Has no job guard, so every full load with EMERGENCY_HOSPITALIZATION_CALL_BUTTON on starts a
    // new phone request.
    private fun loadEmergencyPhoneIfAvailable() {
        if (featureToggles.isAvailable(FeatureToggleCode.EMERGENCY_HOSPITALIZATION_CALL_BUTTON)) {
            viewModelScope.launch({ it.printStackTrace() }) {
                _emergencyPhoneLiveData.value = ContentStateWithContentData.Loading
                getEmergencyPhoneUseCase.executeWithResult(Unit)
                    .onSuccess { phone ->
                        _emergencyPhoneLiveData.value = ContentStateWithContentData.Content(phone)
                    }
                    .onFailure { error ->
                        _emergencyPhoneLiveData.value = ContentStateWithContentData.Error(error)
                    }
            }
        } else {
            _emergencyPhoneLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // On success the first pack's policy number is saved to prefs, or an empty string when the
    // list is empty, so a later load without packs clears the stored number.
    fun getMedPacksData() {
        if (loadMedPacsDataJob?.isActive == true) return
        loadMedPacsDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            _medPackLiveData.value = ContentStateWithContentData.Loading
            updateMedPackScreenStateUseCase.executeWithResult(
                MedPackOnboardingInfo(
                    featureToggleOn = featureToggles.isAvailable(FeatureToggleCode.MED_PACKS_B2B)
                )
            )
                .onSuccess { medPacks ->
                    _medPackLiveData.value = ContentStateWithContentData.Content(medPacks)
                    appPrefsManager.policyNumber = medPacks.list.firstOrNull()?.policyNumber ?: ""
                }
                .onFailure { error ->
                    _medPackLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    private fun loadPillboxIfAvailable() {
        if (featureToggles.isAvailable(FeatureToggleCode.DRUG_SCHEDULE)) {
            getPillboxData()
        } else {
            _pillboxCardLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Public for direct reloads of the pillbox card and guarded by its own job. It passes true to
    // the card info use case on every call.
    fun getPillboxData() {
        if (loadPillboxDataJob?.isActive == true) return
        loadPillboxDataJob = viewModelScope.launch({ it.printStackTrace() }) {
            _pillboxCardLiveData.value = ContentStateWithContentData.Loading
            getPillboxCardInfoUseCase.executeWithResult(true)
                .onSuccess { cardInfo ->
                    _pillboxCardLiveData.value = ContentStateWithContentData.Content(cardInfo)
                }
                .onFailure { error ->
                    _pillboxCardLiveData.value = ContentStateWithContentData.Error(error)
                }
        }
    }

    // Fetches the toggles afresh instead of reading the cached featureToggles, and does not update
    // that field. The result is published only when the returned metadata confirms the toggle was
    // on; otherwise the block keeps its current state. Failures are only printed.
    fun loadMedPackStatus(policyNumber: String = "", showDialog: Boolean = false) {
        loadMedPackStatusJob?.cancel()
        loadMedPackStatusJob = viewModelScope.launch({ it.printStackTrace() }) {
            val toggles = getFeatureTogglesUseCase.execute(Unit)
            val medPacks = updateMedPackScreenStateUseCase.execute(
                MedPackOnboardingInfo(featureToggleOn = toggles.isAvailable(FeatureToggleCode.MED_PACKS_B2B))
            )
            // showActivationDialog is set on the returned object itself before it is published as
            // Content.
            if (medPacks.metadata?.medPackOnboardingInfo?.featureToggleOn == true) {
                // The dialog is shown only while the requested policy is being activated
                medPacks.showActivationDialog = showDialog &&
                    medPacks.list.firstOrNull { it.policyNumber == policyNumber }?.isActivationInProgress == true
                _medPackLiveData.value = ContentStateWithContentData.Content(medPacks)
            }
        }
    }

    private fun setSwipeToRefreshVisibility(isVisible: Boolean) {
        _swipeRefreshLiveData.value = isVisible
    }

    // Goes through oneTimeAnalyticsUseCase in a coroutine instead of calling analyticsLog
    // directly, unlike the other analytics helpers here.
    fun analyticsEventActivateMedPackFirstTapped() {
        viewModelScope.launch {
            oneTimeAnalyticsUseCase.execute(
                OneTimeAnalyticsModel(AnalyticsEvent.AnalyticsEventMedPackFirstTapped())
            )
        }
    }

    fun analyticsEventMedPackOpened() {
        analyticsLog(AnalyticsEvent.AnalyticsEventOpenMedPack())
    }

    fun analyticsEventOrderOpened() {
        analyticsLog(AnalyticsEvent.AnalyticsEventOrderOpened())
    }

    fun analyticsEventReferralsClicked(referralType: String?, specialization: String?) {
        analyticsLog(AnalyticsEvent.AnalyticsEventReferralsClicked(referralType, specialization))
    }

    // The launcher comes from the UI because only the fragment can register it; the manager only
    // triggers it.
    fun checkPermission(requestPermissionLauncher: ActivityResultLauncher<String>) {
        stepCounterManager.checkPermission(requestPermissionLauncher)
    }

    fun startTrackingStepsCount() {
        stepCounterManager.startTrackingStepsCount()
    }

    // Posts Loading before asking the manager to push the count. Loading is replaced only when the
    // collector started by loadStepCounter emits; nothing here posts new data.
    fun sendStepsCountImmediate() {
        _stepCounterData.postValue(ContentStateWithContentData.Loading)
        stepCounterManager.sendStepsCountImmediate()
    }

    // Only the in-memory store changes. The developer settings event posted in init is not
    // re-sent.
    fun updateRustoreSettings(isNotificationNeeded: Boolean) {
        InMemoryRustoreSettingsStore.isInstallerNotificationNeeded = isNotificationNeeded
    }

    // Acts only when the block currently shows Content: it republishes a copy with showPopup
    // false. A null metadata stays null, and any other state is left as it is.
    fun disableMedpackShowPopup() {
        val value = _medPackLiveData.value
        if (value is ContentStateWithContentData.Content) {
            _medPackLiveData.value = ContentStateWithContentData.Content(
                value.item.copy(
                    metadata = value.item.metadata?.copy(showPopup = false)
                )
            )
        }
    }

    companion object {
        /**
         * Passed as the request argument of the discounts feed use case.
         */
        private const val DISCOUNTS_REQUEST_SOURCE = "MyHealth"
        private const val TIME_ZONE_FORMAT = "XXX" // Adds ':' in the time zone format
    }
}
