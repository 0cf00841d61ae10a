/*
 * Loads the months that have health statistics and works out whether the health monitoring card
 * offers diary and indicator statistics, exposing the result as a loading, content or error state.
 * After the user picks a month, it fetches a PDF link for one of the two statistics and reports
 * progress through started, finished and error events. selectMonth must run before either PDF
 * loader, because both read the month it stores.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.domain.lightpsp.dashboard.GetLightPspScreenAndFeaturesInfoUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthDiaryStatisticPdfUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthIndicatorsStatisticPdfUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.GetLightPspHealthMonitorStatisticsMonthsUseCase
import ru.briratec.superapp.domain.lightpsp.healthmonitorstatistics.LightPspHealthMonitorStatisticPdfData
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics.model.HealthMonitorStatisticsInfo
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.setEvent

class LightPspHealthMonitorStatisticsViewModel(
    private val pspInfo: PspInfo,
    private val getLightPspHealthMonitorStatisticsMonthsUseCase: GetLightPspHealthMonitorStatisticsMonthsUseCase,
    private val getLightPspHealthDiaryStatisticPdfUseCase: GetLightPspHealthDiaryStatisticPdfUseCase,
    private val getLightPspHealthIndicatorsStatisticPdfUseCase: GetLightPspHealthIndicatorsStatisticPdfUseCase,
    private val getLightPspScreenAndFeaturesInfoUseCase: GetLightPspScreenAndFeaturesInfoUseCase
): AppViewModel() {
    /**
     * Starts as Loading so observers show a loading state before the first coroutine in init has
     * run.
     */
    private val _contentStateData = MutableLiveData<ContentState>(ContentState.Loading)
    val contentStateData: LiveData<ContentState> = _contentStateData.asLiveData()

    private val _healthMonitorStatisticsMonths = MutableLiveData<List<String>>()
    val healthMonitorStatisticsMonths: LiveData<List<String>> = _healthMonitorStatisticsMonths.asLiveData()

    /**
     * Carries the started, finished and error steps of a PDF link request; setEvent wraps each
     * value in Event.
     */
    private val _statisticPdfEvent = MutableLiveData<Event<LightPspHealthMonitorStatisticEvent>>()
    val statisticPdfEvent: LiveData<Event<LightPspHealthMonitorStatisticEvent>> = _statisticPdfEvent.asLiveData()

    private val _healthMonitorStatisticsInfo = MutableLiveData<HealthMonitorStatisticsInfo>()
    val healthMonitorStatisticsInfo: LiveData<HealthMonitorStatisticsInfo> = _healthMonitorStatisticsInfo.asLiveData()

    /**
     * Set only by selectMonth; if a PDF loader runs first, reading it throws inside the loader's
     * try and surfaces as GetPdfLinkError.
     */
    private lateinit var selectedMonth: String

    init {
        loadAllData()
    }

    /**
     * Reruns the full load, which first puts the state back to Loading.
     */
    fun onRetry() = loadAllData()

    /**
     * The months request runs first and the screen info second; an exception from either one ends
     * in Error. Months that were already posted stay published even if the screen info request
     * then fails.
     */
    private fun loadAllData() {
        viewModelScope.launch {
            try {
                _contentStateData.value = ContentState.Loading

                // getOrThrow turns a failed result into an exception, so the catch below reports
                // it as Error.
                _healthMonitorStatisticsMonths.value =
                    getLightPspHealthMonitorStatisticsMonthsUseCase.executeWithResult(pspInfo.pspId).getOrThrow()

                // Takes the first item that is the health monitoring card and maps its child items
                // to their element types. This is null when there is no such card or when the item
                // lists are null.
                val lightPspScreenAndFeaturesInfo =
                    getLightPspScreenAndFeaturesInfoUseCase.execute(pspInfo.pspId)
                // Element types available inside the health monitoring card, if present
                val healthMonitoringTypes = lightPspScreenAndFeaturesInfo.content.items
                    ?.find { it.elementType == ElementType.HEALTH_MONITORING_CARD }?.items
                    ?.map { it.elementType }

                // Example: a card whose children are DIARY and another type gives true for the
                // diary statistic and false for the indicators statistic. A missing card gives
                // false for both.
                _healthMonitorStatisticsInfo.value = HealthMonitorStatisticsInfo(
                    hasHealthDiaryStatistic = healthMonitoringTypes?.contains(ElementType.DIARY) ?: false,
                    hasHealthIndicatorsStatistic = healthMonitoringTypes?.contains(ElementType.INDICATORS) ?: false
                )

                // Content is set only after both pieces of data have been published.
                _contentStateData.value = ContentState.Content
            } catch (e: Exception) {
                _contentStateData.value = ContentState.Error(e)
            }
        }
    }

    /**
     * Emits Started, then either Finished with the link and the caller's fileName or Error. The
     * request is built from the psp id and the selected month.
     */
    fun loadHealthDiaryStatisticPdf(fileName: String) {
        viewModelScope.launch {
            try {
                _statisticPdfEvent.setEvent(LightPspHealthMonitorStatisticEvent.GetPdfLinkStarted)
                val linkUrl = getLightPspHealthDiaryStatisticPdfUseCase.executeWithResult(
                    LightPspHealthMonitorStatisticPdfData(pspInfo.pspId, selectedMonth)
                ).getOrThrow()
                _statisticPdfEvent.setEvent(
                    LightPspHealthMonitorStatisticEvent.GetPdfLinkFinished(
                        FileData.HealthDiaryStatistic(linkUrl, fileName)
                    )
                )
            } catch (e: Exception) {
                _statisticPdfEvent.setEvent(LightPspHealthMonitorStatisticEvent.GetPdfLinkError(
                    e
                ))
            }
        }
    }

    fun loadHealthIndicatorsStatisticPdf(fileName: String) {
        viewModelScope.launch {
            try {
                _statisticPdfEvent.setEvent(LightPspHealthMonitorStatisticEvent.GetPdfLinkStarted)
                // Unlike the diary request, this one receives only the selected month and no psp
                // id.
                val linkUrl = getLightPspHealthIndicatorsStatisticPdfUseCase.executeWithResult(selectedMonth).getOrThrow()
                _statisticPdfEvent.setEvent(
                    LightPspHealthMonitorStatisticEvent.GetPdfLinkFinished(
                        FileData.HealthIndicatorsStatistic(linkUrl, fileName)
                    )
                )
            } catch (e: Exception) {
                _statisticPdfEvent.setEvent(LightPspHealthMonitorStatisticEvent.GetPdfLinkError(
                    e
                ))
            }
        }
    }

    /**
     * Logs the analytics event before storing the month; the event carries only the psp tag, not
     * the chosen month.
     */
    fun selectMonth(monthDate: String) {
        analyticsEventPspHealthStatisticsPeriodChosen()
        selectedMonth = monthDate
    }

    private fun analyticsEventPspHealthStatisticsPeriodChosen() {
        analyticsLog(AnalyticsEvent.AnalyticsEventPspHealthStatisticsPeriodChosen(pspInfo.tag))
    }
}
