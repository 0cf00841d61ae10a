/*
 * Drives a dashboard screen for one program identified by pspInfo. It first loads the feature list
 * for pspInfo.pspId, then, when asked, loads a separate card for each element type that list
 * contains, and publishes each card as its own LiveData of Loading, Empty or Content. The feature
 * items are cached in featuresItemsList so every card loader can take its section title from the
 * first item of its element type. Each asynchronous card has its own Job, so a repeat call while a
 * load runs is ignored, and a CoroutineExceptionHandler turns that load's failures into Empty.
 * onStart refreshes some cards that already show content, keeping the old content if a refresh
 * fails, and the remaining methods forward step counter calls and log analytics events tagged with
 * pspInfo.tag.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventDashboardScreenTime
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventDiscountCopied
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventEditDoctorClicked
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventEditDrugsClicked
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventFirstDashboardScreenTime
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineCourseAllDashboardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineCourseAllFirstDashboardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineCourseDashboardFirstTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOnlineCourseDashboardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOpenBuyDrugsSite
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventOpenInstruction
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspAboutTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspArticleTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspChatTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspDiaryTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspDoctorChatTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspHealthCardTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspHealthIndexTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspHealthStatisticsTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspLawConsultTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspPediatristChatTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspRecommendationsTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventPspTelemedTapped
import ru.briratec.app.analytics.AnalyticsEvent.AnalyticsEventSelfDiagnosisTestsEntryBlockClicked
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsModel
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCase
import ru.briratec.superapp.domain.chat.newmessage.usecase.GetNewMessageChangesUseCase
import ru.briratec.superapp.domain.dashboard.GetPspStoriesFeedUseCase
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.discount.GetDiscountsDataUseCase
import ru.briratec.superapp.domain.discount.GetDiscountsFeedDataUseCase
import ru.briratec.superapp.domain.discount.GetLightPspCommonDiscountsUseCase
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.domain.discount.model.FeedDiscountsInfo
import ru.briratec.superapp.domain.events.SendUpdatingEventUseCase
import ru.briratec.superapp.domain.events.UpdatingEvent
import ru.briratec.superapp.domain.lightpsp.dashboard.GetHealthMonitorInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspCoursesUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspFeaturesInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspInstructionsUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.GetMyConsultationsInfoUseCase
import ru.briratec.superapp.domain.lightpsp.dashboard.SendLightPspInfoBannerCloseUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.GetLightPspDrugsUseCase
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DoctorAndDrugs
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DrugInfo
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.GetLightPspDoctorUseCase
import ru.briratec.superapp.domain.lightpsp.healthdiary.GetLightPspSurveyHealthDiaryFillingStatusUseCase
import ru.briratec.superapp.domain.lightpsp.healthindicators.GetLightPspHealthIndicatorsStatusUseCase
import ru.briratec.superapp.domain.lightpsp.model.CourseInfo
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfo
import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfoParams
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspBannerInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeaturesItems
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspTrainingCoursesInfo
import ru.briratec.superapp.domain.lightpsp.model.MyConsultationsInfo
import ru.briratec.superapp.domain.lightpsp.model.RecommendationSectionInfo
import ru.briratec.superapp.domain.lightpsp.model.SelfDiagnosisTestsInfo
import ru.briratec.superapp.domain.lightpsp.recommendations.GetLightPspRecommendationsDataUseCase
import ru.briratec.superapp.domain.lightpsp.selfdiagnosistests.GetSelfDiagnosisTestsStatusUseCase
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.domain.userflow.GetUserFlowFromRuntimeUseCase
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.pspnative.dashboard.model.PspDashboardEvent
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.card.GetPillboxCardInfoUseCase
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxInfo
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterManager
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

/**
 * The use cases are called only from the methods below. pspInfo supplies pspId for most loads, and
 * tag for training courses, secret and story discounts, new-message changes and every analytics
 * event.
 */
class LightPspDashboardViewModel(
    private val pspInfo: PspInfo,
    private val isPspProgramLaunchedFirstTime: Boolean,
    private val sendLightPspInfoBannerCloseUseCase: SendLightPspInfoBannerCloseUseCase,
    private val getLightPspSurveyHealthDiaryFillingStatusUseCase: GetLightPspSurveyHealthDiaryFillingStatusUseCase,
    private val getLightPspHealthIndicatorsStatusUseCase: GetLightPspHealthIndicatorsStatusUseCase,
    private val getNewMessageChangesUseCase: GetNewMessageChangesUseCase,
    private val getLightPspDrugsUseCase: GetLightPspDrugsUseCase,
    private val getLightPspDiscountsUseCase: GetDiscountsDataUseCase,
    private val getPillboxCardInfoUseCase: GetPillboxCardInfoUseCase,
    private val getLightPspCommonDiscountsUseCase: GetLightPspCommonDiscountsUseCase,
    private val getLightPspDoctorUseCase: GetLightPspDoctorUseCase,
    private val stepCounterManager: StepCounterManager,
    private val sendUpdatingEventUseCase: SendUpdatingEventUseCase,
    private val getUserFlowFromRuntimeUseCase: GetUserFlowFromRuntimeUseCase,
    private val oneTimeAnalyticsUseCase: OneTimeAnalyticsUseCase,
    private val getCoursesListUseCase: GetCoursesListUseCase,
    private val getLightPspFeaturesInfoUseCase: GetLightPspFeaturesInfoUseCase,
    private val getLightPspCoursesUseCase: GetLightPspCoursesUseCase,
    private val getLightPspRecommendationsDataUseCase: GetLightPspRecommendationsDataUseCase,
    private val getMyConsultationsInfoUseCase: GetMyConsultationsInfoUseCase,
    private val getHealthMonitorInfoUseCase: GetHealthMonitorInfoUseCase,
    private val getLightPspInstructionsUseCase: GetLightPspInstructionsUseCase,
    private val getSelfDiagnosisTestsStatusUseCase: GetSelfDiagnosisTestsStatusUseCase,
    private val getDiscountsFeedDataUseCase: GetDiscountsFeedDataUseCase,
    private val getPspStoriesFeedUseCase: GetPspStoriesFeedUseCase,
) : AppViewModel() {

    // Mutable copy of the constructor flag. analyticsDashboardScreenTime clears it after its first
    // use, so only the first screen-time report of this instance can log the first-time event.
    private var isLaunchedFirstTime = isPspProgramLaunchedFirstTime

    // Screen-level state. It starts as Loading, becomes Content after loadScreenAndFeaturesInfo
    // succeeds and becomes Empty on any failure. loadAllFeatures and onStart read its current
    // value and do nothing unless it is Content.
    private val _screenAndFeatureInfoLiveData =
        MutableLiveData<ContentStateWithContentData<LightPspScreenAndFeaturesInfo>>(ContentStateWithContentData.Loading)
    val screenAndFeatureInfoStateLiveData: LiveData<ContentStateWithContentData<LightPspScreenAndFeaturesInfo>> =
        _screenAndFeatureInfoLiveData.asLiveData()
    // Items from the screen load, used by the card loaders to look up section titles and nested
    // items. It stays null until the features call first returns. It is written as soon as that
    // call returns, so a later failure in the same load leaves it updated while the screen state
    // turns Empty.
    private var featuresItemsList: List<LightPspFeaturesItems>? = null

    // There is one Job field per asynchronous card. A getXInfo call returns at once while its
    // previous Job is still active. A finished or failed Job is no longer active, so the next call
    // may load again.
    private var loadCourseDataJob: Job? = null
    private val _courseInfoStateLiveData =
        MutableLiveData<ContentStateWithContentData<CourseInfo>>(ContentStateWithContentData.Loading)
    val courseInfoStateLiveData: LiveData<ContentStateWithContentData<CourseInfo>> =
        _courseInfoStateLiveData.asLiveData()

    private var loadRecommendationDataJob: Job? = null
    private val _recommendationInfoStateLiveData =
        MutableLiveData<ContentStateWithContentData<RecommendationSectionInfo>>(ContentStateWithContentData.Loading)
    val recommendationInfoStateLiveData: LiveData<ContentStateWithContentData<RecommendationSectionInfo>> =
        _recommendationInfoStateLiveData.asLiveData()

    private val _infoBannerStateLiveData =
        MutableLiveData<ContentStateWithContentData<LightPspBannerInfo>>(ContentStateWithContentData.Loading)
    val infoBannerStateLiveData: LiveData<ContentStateWithContentData<LightPspBannerInfo>> =
        _infoBannerStateLiveData.asLiveData()

    private val _myConsultationCardStateLiveData =
        MutableLiveData<ContentStateWithContentData<MyConsultationsInfo>>(ContentStateWithContentData.Loading)
    val myConsultationCardLiveData: LiveData<ContentStateWithContentData<MyConsultationsInfo>> =
        _myConsultationCardStateLiveData.asLiveData()

    // Set only by loadMyConsultationCard and read through hasMedicalConcierge.
    private var hasMedConcierge = false

    private var loadHealthMonitorDataJob: Job? = null
    private val _healthMonitorStateLiveData =
        MutableLiveData<ContentStateWithContentData<HealthMonitorInfo>>(ContentStateWithContentData.Loading)
    val healthMonitorStateLiveData: LiveData<ContentStateWithContentData<HealthMonitorInfo>> =
        _healthMonitorStateLiveData.asLiveData()

    private var loadTrainingCoursesDataJob: Job? = null
    private val _trainingCoursesStateLiveData =
        MutableLiveData<ContentStateWithContentData<LightPspTrainingCoursesInfo>>(ContentStateWithContentData.Loading)
    val trainingCoursesStateLiveData: LiveData<ContentStateWithContentData<LightPspTrainingCoursesInfo>> =
        _trainingCoursesStateLiveData.asLiveData()

    private var loadPillboxDataJob: Job? = null
    private val _pillboxStateLiveData =
        MutableLiveData<ContentStateWithContentData<PillboxInfo>>(ContentStateWithContentData.Loading)
    val pillboxStateLiveData: LiveData<ContentStateWithContentData<PillboxInfo>> =
        _pillboxStateLiveData.asLiveData()

    private var loadDiscountsDataJob: Job? = null
    private val _commonDiscountsStateLiveData =
        MutableLiveData<ContentStateWithContentData<List<CommonDiscountsData>>>(ContentStateWithContentData.Loading)
    val commonDiscountsStateLiveData: LiveData<ContentStateWithContentData<List<CommonDiscountsData>>> =
        _commonDiscountsStateLiveData.asLiveData()

    private val _aboutCompanyStateLiveData =
        MutableLiveData<ContentStateWithContentData<LightPspAboutCompanyInfo>>(ContentStateWithContentData.Loading)
    val aboutCompanyStateLiveData: LiveData<ContentStateWithContentData<LightPspAboutCompanyInfo>> =
        _aboutCompanyStateLiveData.asLiveData()

    private var loadDoctorAndDrugsDataJob: Job? = null
    private val _doctorAndDrugsStateLiveData =
        MutableLiveData<ContentStateWithContentData<DoctorAndDrugs>>(ContentStateWithContentData.Loading)
    val doctorAndDrugsStateLiveData: LiveData<ContentStateWithContentData<DoctorAndDrugs>> =
        _doctorAndDrugsStateLiveData.asLiveData()

    private var loadInstructionDataJob: Job? = null
    private val _instructionsStateLiveData =
        MutableLiveData<ContentStateWithContentData<LightPspInstructionsData>>(ContentStateWithContentData.Loading)
    val instructionsStateLiveData: LiveData<ContentStateWithContentData<LightPspInstructionsData>> =
        _instructionsStateLiveData.asLiveData()

    private var loadDiagnosticTestDataJob: Job? = null
    private val _diagnosticTestStateLiveData =
        MutableLiveData<ContentStateWithContentData<SelfDiagnosisTestsInfo>>(ContentStateWithContentData.Loading)
    val diagnosticTestStateLiveData: LiveData<ContentStateWithContentData<SelfDiagnosisTestsInfo>> =
        _diagnosticTestStateLiveData.asLiveData()

    private var loadSecretDiscountsDataJob: Job? = null
    private val _secretDiscountsStateLiveData =
        MutableLiveData<ContentStateWithContentData<FeedDiscountsInfo>>(ContentStateWithContentData.Loading)
    val secretDiscountsStateLiveData: LiveData<ContentStateWithContentData<FeedDiscountsInfo>> =
        _secretDiscountsStateLiveData.asLiveData()

    private var loadInAppStoryDiscountsDataJob: Job? = null
    private val _inAppStoryDiscountsStateLiveData =
        MutableLiveData<ContentStateWithContentData<FeedDiscountsInfo>>(ContentStateWithContentData.Loading)
    val inAppStoryDiscountsStateLiveData: LiveData<ContentStateWithContentData<FeedDiscountsInfo>> =
        _inAppStoryDiscountsStateLiveData.asLiveData()

    private var loadDrugsDataJob: Job? = null
    private val _drugsStateLiveData =
        MutableLiveData<ContentStateWithContentData<DrugInfo>>(ContentStateWithContentData.Loading)
    val drugsStateLiveData: LiveData<ContentStateWithContentData<DrugInfo>> =
        _drugsStateLiveData.asLiveData()

    private var loadStoriesDataJob: Job? = null
    private val _storiesStateLiveData =
        MutableLiveData<ContentStateWithContentData<StoriesFeed>>(ContentStateWithContentData.Loading)
    val storiesStateLiveData: LiveData<ContentStateWithContentData<StoriesFeed>> =
        _storiesStateLiveData.asLiveData()

    private var stepCounterJob: Job? = null
    // No load method ever sets this card to Empty. It stays Loading until the flow collected by
    // updateStepCounter emits its first value.
    private val _stepCounterStateLiveData =
        MutableLiveData<ContentStateWithContentData<StepCounterData>>(ContentStateWithContentData.Loading)
    val stepCounterStateLiveData: LiveData<ContentStateWithContentData<StepCounterData>> =
        _stepCounterStateLiveData.asLiveData()

    // One-shot UI events wrapped in Event. closeInfoBanner is the only method that posts here.
    private val _eventLiveData: MutableLiveData<Event<PspDashboardEvent>> = MutableLiveData()
    val eventLiveData = _eventLiveData.asLiveData()

    // Receives the consultations card content each time the new-message flow emits. Nothing else
    // writes to it.
    private val _newMessageDataLiveData: MutableLiveData<MyConsultationsInfo> = MutableLiveData()
    val newMessageDataLiveData = _newMessageDataLiveData.asLiveData()
    // Set by collectNewMessageStatus and read by collectNewMessageReceivedStatus, which clears it
    // right after starting a collector. At most one collector therefore starts each time the flag
    // is raised.
    private var shouldCollectNewMessageStatus = false

    private var healthMonitorStatuses: Pair<Boolean, Boolean>? = null


    // Written during each successful screen load before the screen state switches to Content, so
    // the user flow is already set when observers see that Content.
    private val _userFlowLiveData = MutableLiveData<UserFlow>()
    val userFlowLiveData: LiveData<UserFlow> = _userFlowLiveData.asLiveData()

    // Starts the screen load as soon as the ViewModel is built. The card loads wait for
    // loadAllFeatures.
    init {
        loadScreenAndFeaturesInfo()
    }

    // There is no Job guard here, so several quick calls start parallel screen loads, and
    // whichever finishes last sets the state.
    fun onRetryLoading() {
        loadScreenAndFeaturesInfo()
    }

    // Delegates to stepCounterManager on every resume. This ViewModel reads nothing back from the
    // call.
    fun onResume() {
        stepCounterManager.checkStepCounterStatus()
    }

    // Reads the doctor-and-drugs card synchronously. It returns null unless the card holds
    // Content, otherwise the titles of its drugs, which both loaders filter to selected ones. A
    // card holding two selected drugs yields their two titles, and a card still loading yields
    // null.
    fun getAppointmentsDrugsList(): List<String>? {
        val drugsDataState = _doctorAndDrugsStateLiveData.value
        val drugsData = drugsDataState?.contentOrNull
        return drugsData?.drugsInfo?.drugs?.map { it.drugTitle }
    }

    // Only records the wish to collect. Collection starts on the next
    // collectNewMessageReceivedStatus call, which loadMyConsultationCard makes after publishing
    // the card. The flag must therefore be true before that for message changes to be tracked.
    fun collectNewMessageStatus(status: Boolean) {
        shouldCollectNewMessageStatus = status
    }

    // Refreshes the cards that react to the screen starting again. It walks the top-level items of
    // the current screen content in order. An element type listed twice triggers its refresh
    // twice, and types without a case are skipped. Nothing runs while the screen state is Loading
    // or Empty.
    fun onStart() {
        screenAndFeatureInfoStateLiveData.value?.contentOrNull?.content?.items?.let { items ->
            items.forEach { featureInfo ->
                when (featureInfo.elementType) {
                    ElementType.DRUG_SCHEDULES -> updatePillboxStatus()
                    ElementType.IN_APP_STORY_DISCOUNTS -> updateInAppStoryDiscounts()
                    ElementType.STEP_COUNTER -> updateStepCounter()
                    ElementType.TRAINING_COURSES -> updateCoursesEntryBlock()
                    ElementType.DISCOUNTS -> updateDiscounts()
                    else -> Unit
                }
            }
            // Runs once per onStart, after the loop, whatever item types are present. It changes
            // nothing unless the health monitor card already holds Content.
            updateHealthMonitorStatuses()
        }
    }

    // Loads the feature list for pspInfo.pspId, then sends UpdatingEvent.PspList and fetches the
    // user flow before publishing Content. Content is posted last, so a failure in any of the
    // three calls leaves the state Empty, and loadAllFeatures then does nothing.
    private fun loadScreenAndFeaturesInfo() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _screenAndFeatureInfoLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _screenAndFeatureInfoLiveData.value = ContentStateWithContentData.Loading

                val screenAndFeatureInfo = getLightPspFeaturesInfoUseCase.execute(pspInfo.pspId)
                featuresItemsList = screenAndFeatureInfo.content.items
                sendUpdatingEventUseCase.execute(UpdatingEvent.PspList)

                val userFlow = getUserFlowFromRuntimeUseCase.execute(Unit)
                _userFlowLiveData.value = userFlow

                _screenAndFeatureInfoLiveData.value =
                    ContentStateWithContentData.Content(screenAndFeatureInfo)
            },
        )
    }

    // Decides for every card whether to load it or mark it Empty, using hasElementType on the
    // current screen content. It does nothing unless the screen state is Content, so it has to be
    // called after that state arrives. Calling it again restarts every shown card whose load is
    // not running, and rebuilds the synchronous cards.
    fun loadAllFeatures() {
        _screenAndFeatureInfoLiveData.value?.contentOrNull?.content?.let {
            val isCoursesEntryBlockFeatureSet =
                it.hasElementType(ElementType.CONTENT)
            val isRecommendationCardsEntryBlockFeatureSet =
                it.hasElementType(ElementType.RECOMMENDED_MED_TESTS)
            val isPspBannerSet = it.hasElementType(ElementType.INFO_BANNER)
            val isMyConsultationCardSet =
                it.hasElementType(ElementType.MY_CONSULTATIONS_CARD)
            val isHealthMonitorCardSet =
                it.hasElementType(ElementType.HEALTH_MONITORING_CARD)
            val isTrainingCoursesSet =
                it.hasElementType(ElementType.TRAINING_COURSES)
            val isPillboxCardSet =
                it.hasElementType(ElementType.DRUG_SCHEDULES)
            val isDiscountsSet = it.hasElementType(ElementType.DISCOUNTS)
            val isAboutCompanySet =
                it.hasElementType(ElementType.ABOUT_COMPANY)
            val isDoctorAndDrugsFeatureSet =
                it.hasElementType(ElementType.DOCTOR_AND_DRUGS)
            val isInstructionFeatureSet =
                it.hasElementType(ElementType.INSTRUCTION)
            val isDiagnosticTestFeatureSet =
                it.hasElementType(ElementType.DIAGNOSTIC_TEST)
            val isSecretDiscountsSet =
                it.hasElementType(ElementType.SECRET_DISCOUNTS)
            val isInAppStoryDiscountsSet =
                it.hasElementType(ElementType.IN_APP_STORY_DISCOUNTS)
            val isDrugsFeatureSet =
                it.hasElementType(ElementType.DRUGS)
            val isStoriesFeedSet =
                it.hasElementType(ElementType.STORIES)
            // Order affects only when each load starts. The banner, consultations and
            // about-company cards are set within this call. The others run in their own coroutines
            // and may finish in any order.
            loadCourses(isCoursesEntryBlockFeatureSet)
            loadRecommendation(isRecommendationCardsEntryBlockFeatureSet)
            loadPspBanner(isPspBannerSet)
            loadMyConsultationCard(isMyConsultationCardSet)
            loadHealthMonitorCard(isHealthMonitorCardSet)
            loadTrainingCourses(isTrainingCoursesSet)
            loadPillbox(isPillboxCardSet)
            loadDiscounts(isDiscountsSet)
            loadAboutCompany(isAboutCompanySet)
            loadDoctorAndDrugs(isDoctorAndDrugsFeatureSet)
            loadInstruction(isInstructionFeatureSet)
            loadDiagnosticTest(isDiagnosticTestFeatureSet)
            loadSecretDiscounts(isSecretDiscountsSet)
            loadInAppStoryDiscounts(isInAppStoryDiscountsSet)
            loadDrugs(isDrugsFeatureSet)
            loadStories(isStoriesFeedSet)
        }
    }

    // Each loadX(flag) helper follows the same pattern. A true flag starts the matching getXInfo,
    // and a false one publishes Empty so the card's observer stops seeing the initial Loading.
    private fun loadCourses(isCoursesEntryBlockFeatureSet: Boolean) {
        if (isCoursesEntryBlockFeatureSet) {
            getCoursesInfo()
        } else {
            _courseInfoStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the content-course card. The section title comes from the first CONTENT item, and a
    // missing item only leaves the title null. An empty course list from the use case becomes
    // Empty rather than Content.
    fun getCoursesInfo() {
        // Returns at once if a course load is still running, so repeated calls do not stack
        // coroutines.
        if (loadCourseDataJob?.isActive == true) return
        val coursesItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.CONTENT
        }
        // The handler turns any exception from the use case into Empty. viewModelScope runs on the
        // main thread, so the LiveData values can be set directly.
        loadCourseDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _courseInfoStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {

                _courseInfoStateLiveData.value = ContentStateWithContentData.Loading
                val infoList = getLightPspCoursesUseCase.execute(pspInfo.pspId)
                val course = if (infoList.isNotEmpty()) {
                    // The count is the total number of articles across all returned courses. For
                    // example, courses holding 3 and 4 articles give 7.
                    val courseInfo =
                        CourseInfo(
                            coursesItem?.sectionTitle,
                            infoList.sumOf { it.articles.size },
                            infoList,
                        )
                    ContentStateWithContentData.Content(courseInfo)
                } else {
                    ContentStateWithContentData.Empty
                }

                _courseInfoStateLiveData.value = course
            },
        )
    }

    private fun loadRecommendation(isRecommendationCardsEntryBlockFeatureSet: Boolean) {
        if (isRecommendationCardsEntryBlockFeatureSet) {
            getRecommendationInfo()
        } else {
            _recommendationInfoStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads recommendations for pspId under the title of the first RECOMMENDED_MED_TESTS item. No
    // emptiness check is made, so any returned data is published as Content.
    fun getRecommendationInfo() {
        if (loadRecommendationDataJob?.isActive == true) return
        val recommendationsItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.RECOMMENDED_MED_TESTS
        }
        loadRecommendationDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _recommendationInfoStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _recommendationInfoStateLiveData.value = ContentStateWithContentData.Loading
                val recommendationsData = getLightPspRecommendationsDataUseCase.execute(pspInfo.pspId)
                val recommendations =
                    RecommendationSectionInfo(
                        recommendationsItem?.sectionTitle,
                        recommendationsData,
                    )
                _recommendationInfoStateLiveData.value = ContentStateWithContentData.Content(
                    recommendations,
                )
            },
        )
    }

    // Builds the banner card synchronously from the cached INFO_BANNER item, with no use case
    // call. The card is Empty if the flag is false or that item has no content.
    fun loadPspBanner(isPspBannerSet: Boolean) {
        val bannerDataFeature = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.INFO_BANNER
        }
        val bannerContent = bannerDataFeature?.content
        if (isPspBannerSet && bannerContent != null) {
            _infoBannerStateLiveData.value =
                ContentStateWithContentData.Content(
                    LightPspBannerInfo(
                        bannerContent.text,
                        bannerContent.title,
                        bannerContent.backgroundColor,
                    ),
                )
        } else {
            _infoBannerStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Builds the consultations card synchronously from the nested items of the first
    // MY_CONSULTATIONS_CARD entry, then may start new-message tracking.
    fun loadMyConsultationCard(isMyConsultationCardSet: Boolean) {
        val myConsultationCard = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.MY_CONSULTATIONS_CARD
        }
        val consultationsItems = myConsultationCard?.items
        // Recomputed on every call, even when the card is not shown. It is true only if a nested
        // item has type PERSONAL_ASSISTANT, and false when the entry or its items are absent,
        // because null == true is false.
        hasMedConcierge =
            consultationsItems?.any { item ->
                item.elementType == ElementType.PERSONAL_ASSISTANT
            } == true
        if (isMyConsultationCardSet && consultationsItems != null) {
            // This use case is called outside any coroutine, so it runs on the caller's thread
            // before this method returns.
            val consultationList =
                getMyConsultationsInfoUseCase.execute(consultationsItems)
            _myConsultationCardStateLiveData.value =
                ContentStateWithContentData.Content(
                    MyConsultationsInfo(
                        myConsultationCard.sectionTitle,
                        consultationList,
                    ),
                )
            // Called only after the Content is set, so any emission the collector receives can
            // find the card content to forward.
            collectNewMessageReceivedStatus()
        } else {
            _myConsultationCardStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    private fun loadHealthMonitorCard(isHealthMonitorCardSet: Boolean) {
        if (isHealthMonitorCardSet) {
            getHealthMonitorCard()
        } else {
            _healthMonitorStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the health monitor card. The nested items of the first HEALTH_MONITORING_CARD entry
    // are passed with pspId to the use case, and the answer is wrapped with that entry's section
    // title.
    fun getHealthMonitorCard() {
        if (loadHealthMonitorDataJob?.isActive == true) return
        val healthMonitorItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.HEALTH_MONITORING_CARD
        }
        // Without nested items there is nothing to query, so the card is set Empty synchronously
        // and no Job is started.
        val healthMonitorCard = healthMonitorItem?.items ?: run {
            _healthMonitorStateLiveData.value = ContentStateWithContentData.Empty
            return
        }

        loadHealthMonitorDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _healthMonitorStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _healthMonitorStateLiveData.value = ContentStateWithContentData.Loading
                val data =
                    HealthMonitorInfoParams(
                        healthMonitorCard,
                        pspInfo.pspId,
                    )
                val healthMonitorInfo = getHealthMonitorInfoUseCase.execute(data)
                _healthMonitorStateLiveData.value =
                    ContentStateWithContentData.Content(
                        HealthMonitorInfo(healthMonitorItem.sectionTitle, healthMonitorInfo),
                    )
            },
        )
    }

    private fun loadTrainingCourses(isTrainingCoursesSet: Boolean) {
        if (isTrainingCoursesSet) {
            getTrainingCoursesInfo()
        } else {
            _trainingCoursesStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads training courses by pspInfo.tag, not pspId, and an empty list becomes Empty. Later,
    // onStart refreshes the list through updateCoursesEntryBlock and keeps this section title.
    fun getTrainingCoursesInfo() {
        if (loadTrainingCoursesDataJob?.isActive == true) return
        val trainingCoursesItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.TRAINING_COURSES
        }
        loadTrainingCoursesDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _trainingCoursesStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _trainingCoursesStateLiveData.value = ContentStateWithContentData.Loading
                val pspTag = pspInfo.tag
                val info = getCoursesListUseCase.execute(pspTag)
                if (info.isNotEmpty()) {
                    _trainingCoursesStateLiveData.value =
                        ContentStateWithContentData.Content(
                            LightPspTrainingCoursesInfo(
                                trainingCoursesItem?.sectionTitle,
                                info,
                            ),
                        )
                } else {
                    _trainingCoursesStateLiveData.value = ContentStateWithContentData.Empty
                }
            },
        )
    }

    private fun loadPillbox(isPillboxCardSet: Boolean) {
        if (isPillboxCardSet) {
            getPillboxInfo()
        } else {
            _pillboxStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the pillbox card. The use case gets the literal false, the same argument
    // updatePillboxStatus passes on refresh.
    fun getPillboxInfo() {
        if (loadPillboxDataJob?.isActive == true) return
        val pillboxCardItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.DRUG_SCHEDULES
        }
        loadPillboxDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _pillboxStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _pillboxStateLiveData.value = ContentStateWithContentData.Loading
                val pillboxCard = getPillboxCardInfoUseCase.execute(false)
                _pillboxStateLiveData.value =
                    ContentStateWithContentData.Content(
                        PillboxInfo(
                            sectionTitle = pillboxCardItem?.sectionTitle,
                            pillboxCard,
                        ),
                    )
            },
        )
    }

    private fun loadDiscounts(isDiscountsSet: Boolean) {
        if (isDiscountsSet) {
            getDiscountsInfo()
        } else {
            _commonDiscountsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the discounts list for pspId and publishes it as returned. Unlike most cards, it has
    // no section title lookup.
    fun getDiscountsInfo() {
        if (loadDiscountsDataJob?.isActive == true) return
        loadDiscountsDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _commonDiscountsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _commonDiscountsStateLiveData.value = ContentStateWithContentData.Loading
                val pspDiscountsData = getLightPspDiscountsUseCase.execute(pspInfo.pspId)
                _commonDiscountsStateLiveData.value =
                    ContentStateWithContentData.Content(pspDiscountsData)
            },
        )
    }

    // Builds the about-company card synchronously from the first ABOUT_COMPANY item's content. The
    // card is Empty unless the flag is set and the item, its title and its text are all present.
    // The constructor takes the text before the title.
    fun loadAboutCompany(isAboutCompanySet: Boolean) {
        val aboutCompanyItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.ABOUT_COMPANY
        }
        val aboutCompanyTitle = aboutCompanyItem?.content?.title
        val aboutCompanyText = aboutCompanyItem?.content?.text
        if (isAboutCompanySet && aboutCompanyItem != null && aboutCompanyTitle != null && aboutCompanyText != null) {
            _aboutCompanyStateLiveData.value =
                ContentStateWithContentData.Content(
                    LightPspAboutCompanyInfo(
                        aboutCompanyItem.sectionTitle,
                        aboutCompanyText,
                        aboutCompanyTitle,
                    ),
                )
        } else {
            _aboutCompanyStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    private fun loadDoctorAndDrugs(isDoctorAndDrugsFeatureSet: Boolean) {
        if (isDoctorAndDrugsFeatureSet) {
            getDoctorAndDrugsInfo()
        } else {
            _doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the doctor and then the drugs for pspId, one after the other. If either call throws,
    // the handler sets the whole card Empty. The same section title goes to the outer card and to
    // its inner DrugInfo.
    fun getDoctorAndDrugsInfo() {
        if (loadDoctorAndDrugsDataJob?.isActive == true) return
        val doctorAndDrugsItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.DOCTOR_AND_DRUGS
        }
        loadDoctorAndDrugsDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Loading

                val doctorData = getLightPspDoctorUseCase.execute(pspInfo.pspId)
                val drugsData = getLightPspDrugsUseCase.execute(pspInfo.pspId)
                val doctorAndDrugs =
                    DoctorAndDrugs(
                        doctorAndDrugsItem?.sectionTitle,
                        DrugInfo(
                            doctorAndDrugsItem?.sectionTitle,
                            drugsData.filter {
                                // Only selected drugs are kept, which is why
                                // getAppointmentsDrugsList returns selected titles only.
                                it.isSelected
                            },
                        ),
                        doctorData,
                    )
                _doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Content(
                    doctorAndDrugs,
                )
            },
        )
    }

    private fun loadInstruction(isInstructionFeatureSet: Boolean) {
        if (isInstructionFeatureSet) {
            getInstructionInfo()
        } else {
            _instructionsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the instructions for pspId and publishes the result directly, with no section title
    // lookup and no emptiness check.
    fun getInstructionInfo() {
        if (loadInstructionDataJob?.isActive == true) return
        loadInstructionDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _instructionsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _instructionsStateLiveData.value = ContentStateWithContentData.Loading
                val instructionData = getLightPspInstructionsUseCase.execute(pspInfo.pspId)
                _instructionsStateLiveData.value = ContentStateWithContentData.Content(
                    instructionData,
                )
            },
        )
    }

    private fun loadDiagnosticTest(isDiagnosticTestFeatureSet: Boolean) {
        if (isDiagnosticTestFeatureSet) {
            getDiagnosticTestInfo()
        } else {
            _diagnosticTestStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the self-diagnosis card. The title and text come from the cached DIAGNOSTIC_TEST item,
    // and only the status is fetched.
    fun getDiagnosticTestInfo() {
        if (loadDiagnosticTestDataJob?.isActive == true) return
        val diagnosticTestItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.DIAGNOSTIC_TEST
        }
        val electionalTestTitle = diagnosticTestItem?.content?.title
        val electionalTestText = diagnosticTestItem?.content?.text
        // A missing title, which includes a missing item, makes the card Empty synchronously
        // without starting a Job. A missing text does not, and is passed on as null. A non-null
        // title implies the item exists, which the coroutine relies on when it reads the item's
        // section title.
        if (electionalTestTitle == null) {
            _diagnosticTestStateLiveData.value = ContentStateWithContentData.Empty
        } else {
            loadDiagnosticTestDataJob = viewModelScope.launch(
                context = CoroutineExceptionHandler { _, _ ->
                    _diagnosticTestStateLiveData.value = ContentStateWithContentData.Empty
                },
                block = {
                    _diagnosticTestStateLiveData.value = ContentStateWithContentData.Loading
                    val diagnosticTestStatus = getSelfDiagnosisTestsStatusUseCase.execute(
                        pspInfo.pspId,
                    )
                    _diagnosticTestStateLiveData.value =
                        ContentStateWithContentData.Content(
                            SelfDiagnosisTestsInfo(
                                diagnosticTestItem.sectionTitle,
                                electionalTestText,
                                electionalTestTitle,
                                diagnosticTestStatus,
                            ),
                        )
                },
            )
        }
    }

    private fun loadSecretDiscounts(isSecretDiscountsSet: Boolean) {
        if (isSecretDiscountsSet) {
            getSecretDiscountsInfo()
        } else {
            _secretDiscountsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads secret discounts by pspInfo.tag and wraps them with the first SECRET_DISCOUNTS item's
    // title. A successful call always yields Content.
    fun getSecretDiscountsInfo() {
        if (loadSecretDiscountsDataJob?.isActive == true) return
        val secretDiscountsItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.SECRET_DISCOUNTS
        }
        loadSecretDiscountsDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _secretDiscountsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _secretDiscountsStateLiveData.value = ContentStateWithContentData.Loading
                val secretDiscounts = getDiscountsFeedDataUseCase.execute(pspInfo.tag)
                _secretDiscountsStateLiveData.value =
                    ContentStateWithContentData.Content(
                        FeedDiscountsInfo(
                            secretDiscountsItem?.sectionTitle,
                            secretDiscounts,
                        ),
                    )
            },
        )
    }

    private fun loadInAppStoryDiscounts(isInAppStoryDiscountsSet: Boolean) {
        if (isInAppStoryDiscountsSet) {
            getInAppStoryDiscountsInfo()
        } else {
            _inAppStoryDiscountsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads story discounts by pspInfo.tag. The card becomes Empty when the returned data has no
    // feed, so this path never publishes Content whose feed is null.
    fun getInAppStoryDiscountsInfo() {
        if (loadInAppStoryDiscountsDataJob?.isActive == true) return
        val inAppStoryDiscountsItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.IN_APP_STORY_DISCOUNTS
        }
        loadInAppStoryDiscountsDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _inAppStoryDiscountsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _inAppStoryDiscountsStateLiveData.value = ContentStateWithContentData.Loading
                val inAppStoryDiscounts =
                    getLightPspCommonDiscountsUseCase.execute(pspInfo.tag)
                if (inAppStoryDiscounts.feed != null) {
                    _inAppStoryDiscountsStateLiveData.value =
                        ContentStateWithContentData.Content(
                            FeedDiscountsInfo(
                                inAppStoryDiscountsItem?.sectionTitle,
                                inAppStoryDiscounts,
                            ),
                        )
                } else {
                    _inAppStoryDiscountsStateLiveData.value = ContentStateWithContentData.Empty
                }
            },
        )
    }

    private fun loadDrugs(isDrugsFeatureSet: Boolean) {
        if (isDrugsFeatureSet) {
            getDrugsInfo()
        } else {
            _drugsStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Loads the standalone drugs card with the same drugs use case as the doctor-and-drugs card.
    // Only selected drugs are kept, under the first DRUGS item's title.
    fun getDrugsInfo() {
        if (loadDrugsDataJob?.isActive == true) return
        val drugItem = featuresItemsList?.firstOrNull { item ->
            item.elementType == ElementType.DRUGS
        }
        loadDrugsDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _drugsStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _drugsStateLiveData.value = ContentStateWithContentData.Loading
                val drugs = getLightPspDrugsUseCase.execute(pspInfo.pspId)
                _drugsStateLiveData.value =
                    ContentStateWithContentData.Content(
                        DrugInfo(
                            drugItem?.sectionTitle,
                            drugs.filter { it.isSelected },
                        ),
                    )
            },
        )
    }

    // Public entry that either starts the stories load or marks the card Empty. getStoriesInfo is
    // private, so this is the only way in from outside.
    fun loadStories(isStoriesFeedSet: Boolean) {
        if (isStoriesFeedSet) {
            getStoriesInfo()
        } else {
            _storiesStateLiveData.value = ContentStateWithContentData.Empty
        }
    }

    // Guarded like the other loads. It publishes the stories feed for pspId without a section
    // title.
    private fun getStoriesInfo() {
        if (loadStoriesDataJob?.isActive == true) return
        loadStoriesDataJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ ->
                _storiesStateLiveData.value = ContentStateWithContentData.Empty
            },
            block = {
                _storiesStateLiveData.value = ContentStateWithContentData.Loading
                val stories = getPspStoriesFeedUseCase.execute(pspInfo.pspId)
                _storiesStateLiveData.value =
                    ContentStateWithContentData.Content(stories)
            },
        )
    }

    // Reports the banner close for pspId and emits CloseInfoBanner only after the call succeeds.
    // getOrThrow turns a failed result into an exception that the empty handler swallows. On
    // failure no event is sent and the banner state stays as it was.
    fun closeInfoBanner() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                sendLightPspInfoBannerCloseUseCase.executeWithResult(param = pspInfo.pspId).getOrThrow()
                _eventLiveData.setEvent(PspDashboardEvent.CloseInfoBanner)
            },
        )
    }

    // Starts a collector on the new-message flow for pspInfo.tag, at most once per raised flag.
    // The collector lives as long as viewModelScope. Each emission republishes the consultations
    // card content currently held, if any, to newMessageDataLiveData; the emitted value itself is
    // not used.
    fun collectNewMessageReceivedStatus() {
        if (shouldCollectNewMessageStatus) {
            viewModelScope.launch {
                getNewMessageChangesUseCase.execute(param = pspInfo.tag)
                    .collect {
                        // The card state is read at emission time, so nothing is forwarded while
                        // the card is Loading or Empty.
                        _myConsultationCardStateLiveData.value?.contentOrNull?.let { consultationsInfo ->
                            _newMessageDataLiveData.value = consultationsInfo
                        }
                    }
            }
            // Clearing the flag right after the launch keeps a later loadMyConsultationCard from
            // starting a second collector on the same flow.
            collectNewMessageStatus(false)
        }
    }

    // Refreshes the fill statuses on an already shown health monitor card. If either status call
    // fails, getOrThrow throws, the whole update is dropped and the card keeps its old content.
    private fun updateHealthMonitorStatuses() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val currentHealthMonitorCard = _healthMonitorStateLiveData.value
                    ?: return@launch

                val healthMonitorCardData = currentHealthMonitorCard.contentOrNull
                    ?: return@launch

                val updatedStatuses = buildList {
                    // The list order follows the checks: diary status first, then health
                    // indicators. A card with only a diary yields a one-element list and one with
                    // both yields two. A card with neither replaces the statuses with an empty
                    // list.
                    if (healthMonitorCardData.hasHealthDiary()) {
                        val diaryFillStatus = getLightPspSurveyHealthDiaryFillingStatusUseCase
                            .executeWithResult(param = pspInfo.pspId)
                            .getOrThrow()
                        add(diaryFillStatus)
                    }
                    // The indicators status takes no program argument and is called with Unit.
                    if (healthMonitorCardData.hasHealthIndicators()) {
                        val healthIndicatorsFillStatus =
                            getLightPspHealthIndicatorsStatusUseCase.executeWithResult(Unit).getOrThrow()
                        add(healthIndicatorsFillStatus)
                    }
                }
                _healthMonitorStateLiveData.value?.let {
                    // The state is read again after the calls. If it stopped being Content in the
                    // meantime, the new statuses are dropped; otherwise only monitorInfo is
                    // replaced and the section title stays.
                    it.contentOrNull?.let { healthMonitorInfo ->
                        _healthMonitorStateLiveData.value =
                            ContentStateWithContentData.Content(
                                healthMonitorInfo.copy(monitorInfo = updatedStatuses),
                            )
                    }
                }
            },
        )
    }

    // Refreshes the pillbox card only when it already holds Content, and keeps its section title.
    // A failing call is swallowed and the old content stays.
    private fun updatePillboxStatus() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val currentPillboxUiState = _pillboxStateLiveData.value
                    ?: return@launch
                val currentPillboxData = currentPillboxUiState.contentOrNull
                    ?: return@launch

                val updatedPillboxStatus = getPillboxCardInfoUseCase.execute(false)
                _pillboxStateLiveData.value =
                    ContentStateWithContentData.Content(
                        currentPillboxData.copy(pillboxInfo = updatedPillboxStatus),
                    )
            },
        )
    }

    // Refreshes story discounts only when that card already holds Content, replacing just
    // feedDiscountsData. Failures leave the old content in place.
    private fun updateInAppStoryDiscounts() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val currentStoryDiscountsUiState = _inAppStoryDiscountsStateLiveData.value
                    ?: return@launch
                val currentStoryDiscountsData = currentStoryDiscountsUiState.contentOrNull
                    ?: return@launch

                val updatedStoryDiscountsData =
                    getLightPspCommonDiscountsUseCase.execute(pspInfo.tag)
                _inAppStoryDiscountsStateLiveData.value =
                    ContentStateWithContentData.Content(
                        currentStoryDiscountsData.copy(feedDiscountsData = updatedStoryDiscountsData),
                    )
            },
        )
    }

    // Pushes the current step count on every call, then starts the step data collector only if
    // none is running. Each emission becomes Content. If the flow fails, the empty handler ends
    // the Job silently, and the next call starts a new collector.
    fun updateStepCounter() {
        sendStepsCountImmediate()
        if (stepCounterJob?.isActive == true) return
        stepCounterJob = viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                stepCounterManager.getStepCounterDataChanges()
                    .collect { stepCounterData ->
                        _stepCounterStateLiveData.value = ContentStateWithContentData.Content(stepCounterData)
                    }
            },
        )
    }

    // Refreshes the training courses card by tag when it holds Content, replacing only its course
    // list. getOrThrow turns a failed result into an exception that the handler swallows.
    private fun updateCoursesEntryBlock() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val currentCoursesDataUiState = _trainingCoursesStateLiveData.value
                    ?: return@launch
                val currentCoursesData = currentCoursesDataUiState.contentOrNull
                    ?: return@launch

                val updatedCourses = getCoursesListUseCase.executeWithResult(pspInfo.tag).getOrThrow()
                _trainingCoursesStateLiveData.value =
                    ContentStateWithContentData.Content(
                        currentCoursesData.copy(courses = updatedCourses),
                    )
            },
        )
    }

    // Reloads doctor and drugs for an already shown card. Both calls run before the state is
    // checked, and their results are used only if the card holds Content. A failure in either call
    // leaves the card unchanged.
    fun updateDoctorAndDrugs() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val doctorData = getLightPspDoctorUseCase.execute(pspInfo.pspId)
                val drugsData = getLightPspDrugsUseCase.execute(pspInfo.pspId)

                val currentDoctorAndDrugsUiState = _doctorAndDrugsStateLiveData.value
                if (currentDoctorAndDrugsUiState == null) {
                    return@launch
                } else {
                    val currentDoctorAndDrugsData =
                        currentDoctorAndDrugsUiState.contentOrNull
                            ?: return@launch
                    // Sets the outer section title and the new doctor data. The inner DrugInfo is
                    // rebuilt with only the selected drugs passed, so its other fields take their
                    // default values.
                    val updatedDoctorAndDrugsData =
                        currentDoctorAndDrugsData.copy(
                            currentDoctorAndDrugsData.sectionTitle,
                            drugsInfo = DrugInfo(
                                drugs = drugsData.filter { it.isSelected },
                            ),
                            doctorData,
                        )
                    _doctorAndDrugsStateLiveData.value = ContentStateWithContentData.Content(
                        updatedDoctorAndDrugsData,
                    )
                }
            },
        )
    }

    // Reloads the discounts for pspId and publishes Content on success without checking the
    // current state. onStart calls it only when a DISCOUNTS item is on screen, and a failure keeps
    // the old value.
    private fun updateDiscounts() {
        viewModelScope.launch(
            context = CoroutineExceptionHandler { _, _ -> },
            block = {
                val updatedPspDiscountsData =
                    getLightPspDiscountsUseCase.execute(pspInfo.pspId)
                _commonDiscountsStateLiveData.value =
                    ContentStateWithContentData.Content(updatedPspDiscountsData)
            },
        )
    }

    // Puts copiedText on the clipboard as plain text, using the same string as the clip label.
    fun copyToClipboard(
        clipboardManager: ClipboardManager,
        copiedText: String,
    ) {
        val clip = ClipData.newPlainText(copiedText, copiedText)
        clipboardManager.setPrimaryClip(clip)
    }

    // Passes the launcher through so stepCounterManager can request the permission. This ViewModel
    // keeps no permission state.
    fun checkPermission(requestPermissionLauncher: ActivityResultLauncher<String>) {
        stepCounterManager.checkPermission(requestPermissionLauncher)
    }

    // Readings reach stepCounterStateLiveData only while the collector started by
    // updateStepCounter is running.
    fun startTrackingStepsCount() {
        stepCounterManager.startTrackingStepsCount()
    }

    // Every updateStepCounter call also makes this call first.
    fun sendStepsCountImmediate() {
        stepCounterManager.sendStepsCountImmediate()
    }

    // Reflects the last loadMyConsultationCard call, and is false until that runs.
    fun hasMedicalConcierge() = hasMedConcierge

    // Each analytics method below logs one event tagged with pspInfo.tag through analyticsLog.
    // Only this one, analyticsDashboardScreenTime and onOpenCourse add a second value.
    fun analyticsArticleTapped(articleId: String) {
        analyticsLog(AnalyticsEventPspArticleTapped(pspInfo.tag, articleId))
    }

    fun analyticsRecommendationsTapped() {
        analyticsLog(AnalyticsEventPspRecommendationsTapped(pspInfo.tag))
    }

    fun analyticsChatTapped() {
        analyticsLog(AnalyticsEventPspChatTapped(pspInfo.tag))
    }

    fun analyticsOnlineAssistantChatTapped() {
        analyticsLog(AnalyticsEventPspDoctorChatTapped(pspInfo.tag))
    }

    fun analyticsOnlinePediatristChatTapped() {
        analyticsLog(AnalyticsEventPspPediatristChatTapped(pspInfo.tag))
    }

    fun analyticsProgramInfoTapped() {
        analyticsLog(AnalyticsEventPspAboutTapped(pspInfo.tag))
    }

    fun analyticsLawyerContactTapped() {
        analyticsLog(AnalyticsEventPspLawConsultTapped(pspInfo.tag))
    }

    fun analyticsHealthCardTapped() {
        analyticsLog(AnalyticsEventPspHealthCardTapped(pspInfo.tag))
    }

    // Despite its click-handler name, this method only logs an analytics event.
    fun onSelfDiagnosisTestsEntryBlockClick() {
        analyticsLog(AnalyticsEventSelfDiagnosisTestsEntryBlockClicked(pspInfo.tag))
    }

    fun analyticsTelemedTapped() {
        analyticsLog(AnalyticsEventPspTelemedTapped(pspInfo.tag))
    }

    fun analyticsDiscountCopied() {
        analyticsLog(AnalyticsEventDiscountCopied(pspInfo.tag))
    }

    fun analyticsEventPspHealthIndexTapped() {
        analyticsLog(AnalyticsEventPspHealthIndexTapped(pspInfo.tag))
    }

    fun analyticsEventPspHealthStatisticsTapped() {
        analyticsLog(AnalyticsEventPspHealthStatisticsTapped(pspInfo.tag))
    }

    fun analyticsOpenBuyDrugsSite() {
        analyticsLog(AnalyticsEventOpenBuyDrugsSite(pspInfo.tag))
    }

    fun analyticsOpenInstruction() {
        analyticsLog(AnalyticsEventOpenInstruction(pspInfo.tag))
    }

    fun analyticsEditDrugsClicked() {
        analyticsLog(AnalyticsEventEditDrugsClicked(pspInfo.tag))
    }

    fun analyticsEditDoctorClicked() {
        analyticsLog(AnalyticsEventEditDoctorClicked(pspInfo.tag))
    }

    fun analyticsDiaryTapped() {
        analyticsLog(AnalyticsEventPspDiaryTapped(pspInfo.tag))
    }

    // Chooses between two events. The first call on an instance created with
    // isPspProgramLaunchedFirstTime true logs the first-dashboard event and clears the flag. Every
    // other call logs the regular event. timeInSeconds is passed through unchanged as a string.
    fun analyticsDashboardScreenTime(timeInSeconds: String) {
        if (isLaunchedFirstTime) {
            analyticsLog(AnalyticsEventFirstDashboardScreenTime(pspInfo.tag, timeInSeconds))
            isLaunchedFirstTime = false
        } else {
            analyticsLog(AnalyticsEventDashboardScreenTime(pspInfo.tag, timeInSeconds))
        }
    }

    // Logs the regular course tap on every call. It also hands a first-tap event to
    // oneTimeAnalyticsUseCase, with courseName as the model's second argument.
    fun onOpenCourse(courseName: String) {
        analyticsLog(
            AnalyticsEventOnlineCourseDashboardTapped(
                pspInfo.tag,
                courseName,
            ),
        )

        // The regular event above is logged synchronously before this launch. The first-tap event
        // goes through oneTimeAnalyticsUseCase instead of analyticsLog.
        viewModelScope.launch {
            oneTimeAnalyticsUseCase.execute(
                param = OneTimeAnalyticsModel(
                    AnalyticsEventOnlineCourseDashboardFirstTapped(
                        pspInfo.tag,
                        courseName,
                    ),
                    courseName,
                ),
            )
        }
    }

    // Works like onOpenCourse for the all-courses action, but the one-time model gets only the
    // event and no course name.
    fun onAllCourses() {
        analyticsLog(AnalyticsEventOnlineCourseAllDashboardTapped(pspInfo.tag))

        viewModelScope.launch {
            oneTimeAnalyticsUseCase.execute(
                param = OneTimeAnalyticsModel(
                    AnalyticsEventOnlineCourseAllFirstDashboardTapped(pspInfo.tag),
                ),
            )
        }
    }
}
