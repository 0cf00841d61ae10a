/*
 * Backs a dashboard screen for the program named by pspTag: it fetches the screen data and splits
 * it into separate LiveData streams for the health diary, courses, services, info banners and
 * instructions, while contentStateData moves from Loading to Content or Error. Loading runs on
 * construction and again on retry. Courses can be refetched on their own, and a failed refetch is
 * ignored. Closing a banner moves it through LOADING to HIDDEN, or back to VISIBLE with an error
 * event. The analytics methods log events tagged with pspTag, and the screen-time event marks only
 * the first report of a first launch.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.custompsp.domain.dashboard.CloseCustomPspInfoBannerUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.CustomPspGetCoursesAndArticlesDataUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.GetSkinToxicityScreenDataUseCase
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerInfo
import ru.briratec.superapp.custompsp.domain.dashboard.model.CustomPspBannerState
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.PspCourseData
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryInfoUi
import ru.briratec.superapp.custompsp.presentation.dashboard.services.CustomPspServices
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class CustomPspDashboardViewModel(
    private val pspTag: String,
    isPspProgramLaunchedFirstTime: Boolean,
    private val getScreenDataUseCase: GetSkinToxicityScreenDataUseCase,
    private val closeCustomPspInfoBannerUseCase: CloseCustomPspInfoBannerUseCase,
    private val getCoursesAndArticlesDataUseCase: CustomPspGetCoursesAndArticlesDataUseCase
) : AppViewModel() {

    /**
     * Starts as Loading, so an observer sees the loading state before the init coroutine has set
     * anything.
     */
    internal val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _eventLiveData = MutableLiveData<Event<CustomPspDashboardEvent>>()
    val eventLiveData: LiveData<Event<CustomPspDashboardEvent>> = _eventLiveData.asLiveData()

    private val _healthDiaryInfo = MutableLiveData<HealthDiaryInfoUi?>()
    val healthDiaryInfoLiveData: LiveData<HealthDiaryInfoUi?> = _healthDiaryInfo.asLiveData()

    private val _coursesInfo = MutableLiveData<List<PspCourseData>?>()
    val coursesInfo: LiveData<List<PspCourseData>?> = _coursesInfo.asLiveData()

    private val _isMedCardVisible = MutableLiveData<Boolean>()
    val isMedCardVisible: LiveData<Boolean> = _isMedCardVisible.asLiveData()

    private val _servicesData = MutableLiveData<CustomPspServices>()
    val servicesData: LiveData<CustomPspServices> = _servicesData.asLiveData()

    private val _infoBannersData = MutableLiveData<List<CustomPspBannerInfo>?>()
    val infoBannersData: LiveData<List<CustomPspBannerInfo>?> = _infoBannersData.asLiveData()

    private val _instructions = MutableLiveData<PspInstructionsData?>()
    val instructions: LiveData<PspInstructionsData?> = _instructions.asLiveData()

    /**
     * Mutable copy of the constructor flag, cleared after the first screen-time report so that
     * only that report uses the first-dashboard event.
     */
    private var isLaunchedFirstTime = isPspProgramLaunchedFirstTime

    init {
        // Loading begins as soon as the ViewModel is built, so the view does not need to start it.
        loadAllData()
    }

    fun onRetryLoading() {
        loadAllData()
    }

    fun reloadArticles() {
        viewModelScope.launch {
            // Refetches only the courses; on failure the previously shown list stays in place.
            getCoursesAndArticlesDataUseCase.executeWithResult(Unit)
                .onSuccess { courses ->
                    val handledCourses = getCoursesAndArticlesData(courses)
                    // The whole list is replaced, and getCoursesAndArticlesData resets every
                    // reminder status to NOT_ACTIVE.
                    _coursesInfo.value = handledCourses
                }
                .onFailure {
                    // Do nothing
                }
        }
    }

    fun closeInfoBanner(id: Long) {
        // Logged before the request runs, so the event is recorded even when closing fails.
        analyticsCloseInfoBanner()

        viewModelScope.launch {
            try {
                // The banner shows LOADING while the request runs. getOrThrow turns a failed
                // result into an exception, and the catch below restores VISIBLE and emits an
                // Error event.
                updateBannersState(id, CustomPspBannerState.LOADING)
                closeCustomPspInfoBannerUseCase.executeWithResult(id).getOrThrow()
                updateBannersState(id, CustomPspBannerState.HIDDEN)
            } catch (exception: Exception) {
                updateBannersState(id, CustomPspBannerState.VISIBLE)
                _eventLiveData.setEvent(CustomPspDashboardEvent.Error(exception))
            }
        }
    }

    private fun updateBannersState(
        idBannerToUpdate: Long,
        bannerState: CustomPspBannerState
    ) {
        // Sets state on the existing banner objects and puts those same instances into a new list;
        // assigning the value notifies observers. A null list stays null, and an id that matches
        // no banner changes nothing.
        _infoBannersData.value = _infoBannersData.value?.map { bannerInfo ->
            if (bannerInfo.id == idBannerToUpdate) bannerInfo.state = bannerState
            bannerInfo
        }
    }

    private fun loadAllData() {
        // Any exception thrown inside the launched coroutine, including the one from getOrThrow,
        // ends the load and switches the screen to Error instead of Content.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            _contentStateData.value = ContentState.Error(throwable)
        }

        viewModelScope.launch(exceptionHandler) {
            // Resetting to Loading lets a retry after an error show the loading state again.
            _contentStateData.value = ContentState.Loading

            val screenData = getScreenDataUseCase.executeWithResult(Unit).getOrThrow()
            // A null healthDiaryInfo gives a null diary stream and also turns statistics off
            // below.
            val healthDiaryInfoData = screenData.healthDiaryInfo?.let { HealthDiaryInfoUi.getHealthDiaryInfo(it) }
            _healthDiaryInfo.value = healthDiaryInfoData

            val coursesArticlesData = getCoursesAndArticlesData(screenData.courses)
            _coursesInfo.value = coursesArticlesData

            // Statistics are enabled exactly when diary info exists. The free-consultation flag
            // also sets med card visibility further down.
            _servicesData.value = CustomPspServices(
                isStatisticsEnable = screenData.healthDiaryInfo != null,
                isFreeConsultationEnable = screenData.isFreeConsultationEnable
            )
            _infoBannersData.value = screenData.infoBanners

            _isMedCardVisible.value = screenData.isFreeConsultationEnable

            _instructions.value = screenData.instructions

            // Set last, so by the time the view switches to Content, every stream above has been
            // filled.
            _contentStateData.value = ContentState.Content
        }
    }

    fun analyticsArticleTapped(articleId: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspArticleTapped(pspTag = pspTag, articleId = articleId))
    }

    fun analyticsShowProgramInfoTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspAboutTapped(pspTag = pspTag))
    }

    fun analyticsRecommendationsTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspRecommendationsTapped(pspTag = pspTag))
    }

    fun analyticsDiaryTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDiaryTapped(pspTag = pspTag))
    }

    fun analyticsHealthCardTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspHealthCardTapped(pspTag = pspTag))
    }

    fun analyticsTelemedTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspTelemedTapped(pspTag = pspTag))
    }

    fun analyticsTelemedBannerTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspTelemedBannerTapped(pspTag = pspTag))
    }

    private fun analyticsCloseInfoBanner() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspBannerClosed(pspTag = pspTag))
    }

    fun analyticsDiaryDownloadTapped() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspDiaryDownloadTapped(pspTag = pspTag))
    }

    /**
     * Example: built with the flag true, the first call logs the first-dashboard event and clears
     * the flag, and every later call logs the regular event. Built with false, every call logs the
     * regular event.
     */
    fun analyticsDashboardScreenTime(timeInSeconds: String) {
        if (isLaunchedFirstTime) {
            analyticsLog(
                AnalyticsEvent.AnalyticsEventFirstDashboardScreenTime(
                    pspTag = pspTag,
                    timeInSeconds = timeInSeconds
                )
            )
            isLaunchedFirstTime = false
        } else {
            analyticsLog(
                AnalyticsEvent.AnalyticsEventDashboardScreenTime(
                    pspTag = pspTag,
                    timeInSeconds = timeInSeconds
                )
            )
        }
    }

    /**
     * A null course list stays null rather than becoming empty. Each course is wrapped with its
     * reminder status set to NOT_ACTIVE.
     */
    private fun getCoursesAndArticlesData(courses: List<PspCourse>?): List<PspCourseData>? =
        courses?.map { course ->
            PspCourseData(
                pspCourse = course,
                reminderStatus = PspCourseData.ReminderStatusUi.NOT_ACTIVE
            )
        }
}
