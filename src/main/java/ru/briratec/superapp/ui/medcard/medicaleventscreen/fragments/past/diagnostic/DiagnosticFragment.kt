/*
 * Shows one past diagnostic event. The event arrives in the arguments set by newInstance;
 * initViews converts it to a DiagnosticEventUi and setReport builds a list from it: a header, then
 * either the conclusion section or a coming-soon placeholder. The header's download action logs
 * analytics and asks for write-storage permission. When permission is granted, the view model
 * starts the PDF download only if the last download state it reported said no download was
 * running; isDownloadAllowed carries that state between the observer and the permission callback.
 * Download events from the view model are shown as snackbars.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic

import android.Manifest

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDiagnosticBinding
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.adapters.DiagnosticHeaderAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.diagnostic.model.DiagnosticEventUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters.MedicalReportComingSoonAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.adapters.MedicalReportConclusionAdapter
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadState
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar

class DiagnosticFragment : AppFragment(R.layout.fragment_diagnostic) {

    companion object {
        val TAG = DiagnosticFragment::class.java.simpleName

        private const val KEY_EVENT = "KEY_EVENT"

        private const val DIVIDER_MARGIN = 15
        /**
         * bundleOf accepts only types a Bundle can store, so MedicalEvent must be one of them or
         * this call throws.
         */
        fun newInstance(event: MedicalEvent) =
            DiagnosticFragment().apply {
                arguments = bundleOf(
                    KEY_EVENT to event
                )
            }
    }

    /**
     * Reading it throws if the fragment was created without arguments, and the non-null cast
     * throws if the key is missing.
     */
    private val event: MedicalEvent by lazy {
        requireArguments()[KEY_EVENT] as MedicalEvent
    }

    private val binding by viewBinding(FragmentDiagnosticBinding::bind)
    private val viewModel: DiagnosticViewModel by viewModel()

    /**
     * Starts as true, so a download is allowed before the first state is observed.
     */
    private var isDownloadAllowed = true

    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onRequestPermissionResult(isGranted)
        }
    /**
     * The adapters belong to the fragment instance, not to its view, and setReport attaches them
     * to the concatAdapter.
     */
    private val conclusionAdapter = MedicalReportConclusionAdapter { item, name ->
        analyticsLog(AnalyticsEvent.getEndedAppointmentResultSectionEvent(item, name))
    }

    private val comingSoonAdapter = MedicalReportComingSoonAdapter()
    private val concatAdapter = ConcatAdapter()

    override fun initViews() {
        // Forces the view binding to be created
        binding
        setReport(convertEventToReport(event))
    }

    override fun subscribeViewModel() {
        // Any state other than DownloadNotInProgress blocks a new download request.
        viewModel.downloadStateLiveData.observe(viewLifecycleOwner) { state ->
            isDownloadAllowed = state == PastEventDownloadState.DownloadNotInProgress
        }

        viewModel.downloadEventLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { content ->
                when (content) {
                    PastEventDownloadEvent.DownloadStarted -> {
                        showInfoSnackBar(R.string.medical_report_download_started)
                    }
                    PastEventDownloadEvent.DownloadCompleted -> {
                        showInfoSnackBar(R.string.medical_report_download_completed)
                    }
                    PastEventDownloadEvent.DownloadError -> {
                        showInfoSnackBar(R.string.medical_report_download_error)
                    }
                }
            }
        }
    }

    /**
     * hasConclusion needs a conclusion that is non-null and not blank. For example, "  " gives
     * false even though the text is still copied into conclusion. isFileReady is false when there
     * is no protocol.
     */
    private fun convertEventToReport(event: MedicalEvent): DiagnosticEventUi {
        return DiagnosticEventUi(
            id = event.id,
            title = event.title,
            photoUrl = "",
            date = event.date,
            hasConclusion = event.protocol?.conclusion.isNullOrBlank().not(),
            conclusion = event.protocol?.conclusion,
            isFileReady = event.protocol?.isFileReady ?: false
        )
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentReturnBtnPressed())
        // Returns false after logging, so the back press is not reported as consumed.
        return false
    }

    private fun setReport(event: DiagnosticEventUi) {
        binding.apply {
            val headerAdapter = DiagnosticHeaderAdapter {
                analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentDownloadPdfPressed())
                requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The header always comes first; exactly one of the two section adapters follows it.
            contentRv.adapter = concatAdapter.apply {
                addAdapter(headerAdapter)
                if (event.hasConclusion) {
                    // With a conclusion, the list gets the past-event bottom padding from
                    // resources; otherwise its bottom padding is set to 0.
                    contentRv.setPadding(
                        contentRv.paddingLeft,
                        contentRv.paddingTop,
                        contentRv.paddingRight,
                        contentRv.context.resources.getDimension(R.dimen.past_event_bottom_padding).toInt()
                    )
                    addAdapter(conclusionAdapter)
                } else {
                    contentRv.setPadding(
                        contentRv.paddingLeft,
                        contentRv.paddingTop,
                        contentRv.paddingRight,
                        0
                    )
                    // Both branches end up with one full divider decoration (isBetweenOnly =
                    // false); in the conclusion case it is added below.
                    contentRv.addItemDecoration(
                        DividerItemDecoration(
                            isBetweenOnly = false
                        )
                    )
                    addAdapter(comingSoonAdapter)
                }

            }
            if (event.hasConclusion) {
                contentRv.addItemDecoration(
                    DividerItemDecoration(
                        isBetweenOnly = false
                    )
                )
            }

            headerAdapter.setData(event)
            // The conclusion list is submitted even when conclusionAdapter was not added, so in
            // that case it is not shown.
            conclusionAdapter.submitList(
                event.getReportItemLists(requireContext())
            )
        }
    }

    private fun onRequestPermissionResult(isGranted: Boolean) {
        // A denied permission does nothing. A granted permission also does nothing while the last
        // state showed a download in progress.
        if (isGranted) {
            if (isDownloadAllowed) {
                viewModel.onDownloadPDFClick(event.id)
            }
        }
    }
}
