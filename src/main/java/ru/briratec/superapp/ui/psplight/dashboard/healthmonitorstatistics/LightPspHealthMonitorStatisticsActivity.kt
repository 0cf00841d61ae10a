/*
 * Shows a PSP's health-monitor statistics as a month dropdown and two cards, and opens a PDF for
 * the chosen month when a card is tapped. The activity reads PspInfo from its launch intent and
 * hands it to the view model. It then observes four streams: available months, which statistics
 * exist, the overall content state, and PDF-request events. The chosen month goes back to the view
 * model through selectMonth. PDF events switch the progress indicator and then either launch the
 * PDF viewer or show an error snack.
 */
package ru.briratec.superapp.ui.psplight.dashboard.healthmonitorstatistics

import android.content.Context
import android.content.Intent
import android.widget.ArrayAdapter
import androidx.core.view.isGone
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspHealthMonitorStatisticsBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.pdfviewer.model.Initiator
import ru.briratec.superapp.ui.pdfviewer.model.Subject
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.setDropDownBackgroundWithColor
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.extensions.dpToPx

class LightPspHealthMonitorStatisticsActivity : AppActivity(R.layout.activity_light_psp_health_monitor_statistics) {

    /**
     * Expects the PspInfo extra stored under KEY_PSP_INFO, as newIntent puts it; if the extra is
     * absent, the non-null cast throws on first access.
     */
    private val pspInfo: PspInfo by lazy { intent?.extras?.get(KEY_PSP_INFO) as PspInfo }

    private val binding by viewBinding(ActivityLightPspHealthMonitorStatisticsBinding::bind)
    /**
     * Passing pspInfo as a Koin parameter means the intent extra is read when the view model is
     * first resolved.
     */
    private val viewModel: LightPspHealthMonitorStatisticsViewModel by viewModel { parametersOf(pspInfo) }

    override fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            errorView.setUpdateClickListener { viewModel.onRetry() }

            // The PDF file name embeds the dropdown's displayed, formatted month text, not the raw
            // month value sent to selectMonth.
            healthIndicatorsCv.setOnClickListener {
                viewModel.loadHealthIndicatorsStatisticPdf(
                    getString(
                        R.string.light_psp_health_indicators_pdf_file_name,
                        monthEt.text
                    )
                )
            }
            healthDiaryCv.setOnClickListener {
                viewModel.loadHealthDiaryStatisticPdf(
                    getString(
                        R.string.light_psp_health_diary_pdf_file_name,
                        monthEt.text
                    )
                )
            }
        }
    }

    override fun subscribeViewModel() {
        // Only a non-null result of getContentIfNotHandled reaches handleGetPdfEvent.
        viewModel.statisticPdfEvent.observe(this) { event ->
            event.getContentIfNotHandled()?.let(::handleGetPdfEvent)
        }
        viewModel.healthMonitorStatisticsMonths.observe(this, ::setupMonthDropdown)
        viewModel.healthMonitorStatisticsInfo.observe(this) { info ->
            binding.healthIndicatorsCv.isVisible = info.hasHealthIndicatorsStatistic
            binding.healthDiaryCv.isGone = !info.hasHealthDiaryStatistic
        }
        viewModel.contentStateData.observe(this, ::handleContentState)
    }

    private fun setupMonthDropdown(listMonthsDate: List<String>) {
        val list = getFormattedMonthsList(listMonthsDate)
        binding.monthEt.apply {
            // With more than two months, the popup height is fixed at DROPDOWN_CUSTOM_HEIGHT dp;
            // otherwise it keeps its default height.
            if (list.size > 2) dropDownHeight = DROPDOWN_CUSTOM_HEIGHT.dpToPx()
            setDropDownBackgroundWithColor(R.drawable.bg_rounded_15, R.color.deprecated_app_black)
            setAdapter(ArrayAdapter(this@LightPspHealthMonitorStatisticsActivity, R.layout.item_dropdown, list))
            dropDownVerticalOffset = Dimensions.dpAsPx15
            // The position indexes the raw list, which lines up because the formatted list has the
            // same size and order.
            setOnItemClickListener { _, _, position, _ -> viewModel.selectMonth(listMonthsDate[position]) }
            // Passing false to setText shows the last label without filtering the adapter; an
            // empty list makes last() throw NoSuchElementException.
            setText(list.last(), false)
        }
        // setText does not fire the item click listener, so the default selection of the last
        // month is reported to the view model here.
        viewModel.selectMonth(listMonthsDate.last())
    }

    private fun getFormattedMonthsList(monthsList: List<String>) = mutableListOf<String>().apply {
        monthsList.forEach { date ->
            val dateParsed = date.split(".")
            val localDate = UtcDate.parseDate(
                text = UtcDate.getIsoDateTimeStr(dateParsed[1].toInt(), dateParsed[0].toInt()),
                format = UtcDate.DateParseFormat.local_iso_date_time
            )
            add(localDate.format(UtcDate.DateFormat.local_MMMMyyyy))
        }
    }

    /**
     * Each state maps to one view: Content shows the group, Error passes its throwable to
     * errorView, and Loading shows the progress indicator; errorView gets null in the other
     * states.
     */
    private fun handleContentState(state: ContentState) {
        binding.apply {
            val isProgressVisible = state is ContentState.Loading
            val isErrorVisible = state is ContentState.Error
            val isContentVisible = state is ContentState.Content

            contentGroup.isVisible = isContentVisible
            errorView.setError(if (isErrorVisible) (state as ContentState.Error).th else null)
            progress.showProgress(isProgressVisible)
        }
    }

    /**
     * These events use the same progress indicator as handleContentState, so either path can hide
     * it.
     */
    private fun handleGetPdfEvent(event: LightPspHealthMonitorStatisticEvent) {
        when(event) {
            is LightPspHealthMonitorStatisticEvent.GetPdfLinkStarted -> {
                binding.progress.showProgress(true)
            }
            is LightPspHealthMonitorStatisticEvent.GetPdfLinkFinished -> {
                binding.progress.showProgress(false)
                showPdfInfo(event)
            }
            is LightPspHealthMonitorStatisticEvent.GetPdfLinkError -> {
                binding.progress.showProgress(false)
                showErrorSnack(event.throwable.message)
            }
        }
    }

    /**
     * The file path is opened as a web-view URL, and the viewer subject comes from the FileData
     * subtype; the when covers both subtypes.
     */
    private fun showPdfInfo(event: LightPspHealthMonitorStatisticEvent.GetPdfLinkFinished) {
        val descriptor = PdfFileLocationDescriptor(
            fileId = event.fileData.filePath,
            fileIdType = PdfFileIdType.WEB_VIEW_URL
        )
        startActivity(
            PdfViewerActivity.newInstance(
                context = this@LightPspHealthMonitorStatisticsActivity,
                title = event.fileData.fileName,
                pdfSource = descriptor,
                initiator = Initiator.Psp(
                    tag = pspInfo.tag,
                    subject = when(event.fileData) {
                        is FileData.HealthIndicatorsStatistic -> Subject.HEALTH_INDICATORS
                        is FileData.HealthDiaryStatistic -> Subject.HEALTH_DIARY
                    }
                )
            )
        )
    }

    companion object {
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"
        /**
         * Value in dp, converted with dpToPx before it is used as the dropdown height.
         */
        private const val DROPDOWN_CUSTOM_HEIGHT = 104

        fun newIntent(context: Context, pspInfo: PspInfo) =
            Intent(context, LightPspHealthMonitorStatisticsActivity::class.java).putExtra(
                KEY_PSP_INFO,
                pspInfo
            )
    }
}
