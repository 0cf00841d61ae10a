/*
 * Shows one finished lab analysis from a MedicalEvent passed in the fragment arguments. It builds
 * a header model and one indicator model per protocol parameter, and fills three adapters that
 * share a single RecyclerView. The header's PDF button logs an analytics event and asks for
 * storage permission. The view model download starts only when permission is granted and the last
 * observed download state says no download is running. Tapping a PDF row opens the viewer, and
 * download progress events from the view model appear as snackbars.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPastAnalysisBinding
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters.AnalysisHeaderAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters.AnalysisIndicatorListAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.adapters.AnalysisPdfListAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisEventUI
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisIndicatorUI
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.AnalysisReferenceValueUI
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.IndicatorType
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.analysis.model.ReferenceValueDataUI
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadState
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.dpToPx
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar

class PastAnalysisFragment : AppFragment(R.layout.fragment_past_analysis) {

    /**
     * Read lazily on first use; throws if the fragment was not created through newInstance or the
     * stored value is not a MedicalEvent.
     */
    private val event: MedicalEvent by lazy { requireArguments().get(KEY_EVENT) as MedicalEvent }

    private val viewModel: PastAnalysisViewModel by viewModel()

    private val binding: FragmentPastAnalysisBinding by viewBinding(FragmentPastAnalysisBinding::bind)

    /**
     * Starts as true, so a download is allowed before the first state arrives; only the
     * downloadStateLiveData observer changes it.
     */
    private var isDownloadAllowed = true

    /**
     * Registered in a property initializer, so it exists before the fragment is created, which
     * registerForActivityResult requires; the callback receives whether the permission was
     * granted.
     */
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()){ it ->
        onRequestPermissionResult(it)
    }
    /**
     * The tap does not download anything itself; the download is decided later in
     * onRequestPermissionResult.
     */
    private val analysisHeaderAdapter =
        AnalysisHeaderAdapter(
            onPDFClickListener = {
                analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentDownloadPdfPressed())
                requestPermissionLauncher.launch(WRITE_EXTERNAL_STORAGE)
            }
        )

    /**
     * The viewer title combines the event title, the formatted PDF date and a one-based position,
     * so index 0 appears as "1"; the event id becomes the provider id for the file.
     */
    private val pdfListAdapter = AnalysisPdfListAdapter(
        onPdfClickListener = { analysisEvent, index ->
            val pdfInfo = analysisEvent.pdfInfoList[index]
            val pdfDate = pdfInfo.date.format(UtcDate.DateFormat.local_ddMMyyyyHHmm)

            startActivity(
                PdfViewerActivity.newInstance(
                    context = requireContext(),
                    title = getString(
                        R.string.med_card_pdf_title_template,
                        analysisEvent.title,
                        pdfDate,
                        "${index + 1}"
                    ),
                    pdfSource = PdfFileLocationDescriptor(
                        fileId = pdfInfo.id,
                        fileIdType = PdfFileIdType.MED_CARD_URL,
                        providerId = analysisEvent.id.toString()
                    )
                )
            )
        }
    )

    private val indicatorListAdapter = AnalysisIndicatorListAdapter()

    /**
     * The header adapter comes first, then the indicators, so both always come before the PDF list.
     */
    private val concatAdapter = ConcatAdapter(analysisHeaderAdapter, indicatorListAdapter, pdfListAdapter)

    /**
     * The divider is configured with isBeforeFirst = true and isBetweenOnly = false, with 15dp
     * margins on both sides. setAnalysis runs after the adapter is attached.
     */
    override fun initViews() {
        binding.analysisItemsRv.run {
            this.adapter = concatAdapter
            addItemDecoration(
                DividerItemDecoration(
                    isBetweenOnly = false,
                    colorRes = R.color.deprecated_app_black_10,
                    isBeforeFirst = true,
                    marginLeft = 15.dpToPx(),
                    marginRight = 15.dpToPx(),
                )
            )
        }

        setAnalysis(event)
    }

    /**
     * Logs the return press and returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentReturnBtnPressed())
        return false
    }

    override fun subscribeViewModel() {
        viewModel.run {
            // Downloads are allowed only while the state equals DownloadNotInProgress.
            downloadStateLiveData.observe(viewLifecycleOwner) { downloadState ->
                isDownloadAllowed = (downloadState == PastEventDownloadState.DownloadNotInProgress)
            }

            // Content comes through getContentIfNotHandled; a null event or a null result shows no
            // snackbar.
            downloadEventLiveData.observe(viewLifecycleOwner) { downloadEvent ->
                downloadEvent?.getContentIfNotHandled()?.let { event ->
                    when (event) {
                        PastEventDownloadEvent.DownloadStarted ->
                            showInfoSnackBar(R.string.medical_report_download_started)

                        PastEventDownloadEvent.DownloadCompleted ->
                            showInfoSnackBar(R.string.medical_report_download_completed)

                        PastEventDownloadEvent.DownloadError ->
                            showInfoSnackBar(R.string.medical_report_download_error)
                    }
                }
            }
        }
    }

    private fun setAnalysis(event: MedicalEvent) {
        binding.run {
            val protocol = event.protocol

            // A missing protocol or params list gives null here, and the header then uses an empty
            // list. A parameter gets one reference entry only when formattedResult is present. Its
            // text prefers calculatedResult; for example, with 5.2 and no calculated result it
            // shows "5.2".
            val indicators = protocol?.params?.map { indicator ->

                val references = if (indicator.formattedResult != null)
                    listOf(
                        ReferenceValueDataUI(
                            value = if (indicator.calculatedResult != null) indicator.calculatedResult!!
                            else indicator.formattedResult!!.toString(),
                            formattedValue = indicator.formattedResult!!.toFloat(),
                            date = event.protocol!!.date
                        )
                    )
                else
                    listOf()

                // NONE unless both the result and the range exist. The bounds count as normal:
                // with range 3.5..5.0, a result of 5.0 is NORMAL and 5.2 is BEYOND.
                val indicatorType =
                    if (indicator.formattedResult != null && indicator.availableRange != null)
                        if (indicator.formattedResult!! > indicator.availableRange!!.max
                            || indicator.formattedResult!! < indicator.availableRange!!.min
                        )
                            IndicatorType.BEYOND
                        else
                            IndicatorType.NORMAL
                    else IndicatorType.NONE

                // Missing data falls back to 0F for the number, "0" for the text and 0..0 for the
                // range, so a model is still built for each parameter.
                AnalysisIndicatorUI(
                    name = indicator.name,
                    formattedValue = indicator.formattedResult ?: 0F,
                    value = if (indicator.calculatedResult != null) indicator.calculatedResult!!
                    else indicator.formattedResult?.toString() ?: "0",
                    clarification = indicator.clarification ?: "",
                    description = indicator.description ?: "",
                    type = indicatorType,

                    referenceValue = AnalysisReferenceValueUI(
                        min = indicator.availableRange?.min ?: 0F,
                        max = indicator.availableRange?.max ?: 0F,
                        data = references,
                    )
                )
            }

            // The doctor name falls back to the protocol name, then to "". The clinic text is
            // "name, station" only when both exist, otherwise the name alone, and "" when there is
            // no clinic or no clinic name.
            val analysisHeader = AnalysisEventUI(
                eventId = event.id,
                isFileReady = protocol?.isFileReady ?: false,
                pdfInfoList = event.pdfInfoList,

                title = event.title,
                doctorName = event.appointment?.doctor?.name ?: protocol?.name ?: "",
                eventDate = event.date,
                eventName = event.appointment?.doctor?.specialities?.firstOrNull()?.name.orEmpty(),
                clinic = event.appointment?.clinic?.let { clinic ->
                    if (clinic.name != null && clinic.nearestMetroStation?.name != null)
                        clinic.name + ", " + clinic.nearestMetroStation?.name
                    else
                        clinic.name
                } ?: "",

                photoUrl = event.appointment?.doctor?.images?.firstOrNull()?.url,
                indicators = indicators ?: listOf(),
            )

            // The header and indicator adapters take the built model, while the PDF list takes the
            // raw event.
            analysisHeaderAdapter.setData(newItem = analysisHeader)
            indicatorListAdapter.setData(analysisHeader.indicators)
            pdfListAdapter.setData(event)
        }
    }

    /**
     * When permission is denied or a download is already running, nothing happens and no message
     * is shown. The event title is passed as the file name prefix.
     */
    private fun onRequestPermissionResult(isGranted: Boolean) {
        if (isGranted && isDownloadAllowed)
            viewModel.onDownloadPDFClick(id = event.id, fileNamePrefix = event.title)
    }

    companion object {
        private const val KEY_EVENT = "KEY_EVENT"
        val TAG: String = PastAnalysisFragment::class.java.simpleName

        /**
         * Stores the event under KEY_EVENT, the key the lazy event property reads back; bundleOf
         * accepts it only if a Bundle can hold its type.
         */
        fun newInstance(event: MedicalEvent) = PastAnalysisFragment().apply {
            arguments = bundleOf(
                KEY_EVENT to event
            )
        }
    }
}
