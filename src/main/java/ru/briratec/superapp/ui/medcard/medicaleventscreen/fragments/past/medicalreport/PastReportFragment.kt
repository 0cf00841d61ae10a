/*
 * Shows a finished medical event as a Compose screen inside the fragment's ComposeView: a back
 * link, a notice the user can close while the report file is not ready, appointment facts, a card
 * of report sections when a protocol exists, and download and chat buttons pinned at the bottom.
 * The event is read once from the arguments bundle. The composables take it from the fragment
 * field, directly or as a parameter, not from Compose state, so nothing recomposes if it changes.
 * Taps on report sections and on the chat button go to a Listener on the parent fragment or
 * activity. The PDF download goes through the view model, behind a storage permission request
 * below API 33, and its progress comes back through LiveData as snackbars.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import android.Manifest
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.button.MzFilledButton
import ru.briratec.designsystem.compose.button.MzOutlinedButton
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzCornerRadius
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPastReportBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.medcard.model.protocol.RecommendedDrug
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.model.PastEventDownloadEvent
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar
import ru.briratec.superapp.ui.utils.helpers.PermissionHelper

class PastReportFragment : AppFragment(R.layout.fragment_past_report) {

    companion object {
        /**
         * Uses the class's simple name as the tag, so renaming the class changes the tag as well.
         */
        val TAG: String = PastReportFragment::class.java.simpleName
        private const val KEY_EVENT = "KEY_EVENT"

        /**
         * Callers create the screen here so that the event lands in the arguments under KEY_EVENT,
         * which is the key the event delegate reads back. bundleOf accepts only types a Bundle can
         * hold, so MedicalEvent must be one of them or this call throws.
         */
        fun newInstance(event: MedicalEvent): PastReportFragment {
            return PastReportFragment().apply {
                arguments = bundleOf(KEY_EVENT to event)
            }
        }
    }

    /**
     * Read from the arguments bundle under the key written by newInstance; building the fragment
     * any other way leaves the key unset for requireExtra.
     */
    private val event: MedicalEvent by requireExtra(KEY_EVENT)
    private val viewModel: PastReportViewModel by viewModel()

    /**
     * Resolved lazily, on the first tap that needs it, not when the fragment is created. It tries
     * the parent fragment first, then the activity, and throws if neither implements Listener, so
     * the host must implement it before any report section or the chat button is tapped.
     */
    private val listener by lazy {
        (parentFragment as? Listener)
            ?: (activity as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    private val binding: FragmentPastReportBinding by viewBinding(FragmentPastReportBinding::bind)

    /**
     * Callbacks the host must provide: one opens a report section with its title and items, the
     * other opens the chat for the event.
     */
    interface Listener {
        fun openReportItem(title: String, reportItems: List<ReportItemUi>)

        fun onGoToChatClick(event: MedicalEvent)
    }

    /**
     * Registered as a property initializer, so it is set up while the fragment is being
     * constructed, which the Activity Result API requires. The map of permission results goes to
     * onRequestStorageReadPermissionsResult.
     */
    private val requestStorageReadPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { onRequestStorageReadPermissionsResult(it) }

    override fun initViews() {
        binding.composeView.apply {
            // Ties the composition to the fragment view's lifecycle, so the composition is
            // disposed when the view is destroyed and not when the ComposeView is detached. Any
            // remembered state, such as the closed notice, is lost with it.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    MzClickableTextWithIcon(
                        text = stringResource(R.string.common_back),
                        icon = Icon.AtTheFirst(
                            ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_left_24)
                        ),
                        onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                        modifier = Modifier.padding(
                            start = MzPaddings.padding8Dp,
                            top = MzPaddings.padding16Dp,
                            bottom = MzPaddings.padding6Dp
                        )
                    )
                    // The scrolling content and the bottom buttons share this Box. The buttons are
                    // declared later, so they are drawn over the bottom of the content.
                    Box(modifier = Modifier.fillMaxSize()) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = MzPaddings.padding24Dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            Title(text = stringResource(id = R.string.past_event_title))
                            // False both when there is no protocol and when the protocol reports
                            // its file as not ready; either case shows the notice.
                            val fileReady = event.protocol?.isFileReady == true
                            if (!fileReady) {
                                Disclaimer()
                            }
                            AppointmentInfo(event = event)
                            // The report card depends only on a protocol existing, not on the file
                            // being ready, so report sections can show while the notice is also
                            // visible.
                            if (event.protocol != null) {
                                Report()
                            }
                            // Extra empty height at the end of the scroll, so the last content can
                            // be scrolled clear of the buttons drawn over the bottom of the Box.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(MzSizes.size170Dp)
                            )
                        }
                        // Pins the button block to the bottom of the full-size Box, not to the end
                        // of the scrolled content.
                        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
                            BottomButtons()
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun Title(
        text: String
    ) {
        Text(
            text = text,
            style = MzTypography.headlineH3New,
            modifier = Modifier
                .padding(top = MzPaddings.padding24Dp)
        )
    }

    /**
     * A yellow notice card with a close icon. Tapping the icon hides it for the life of this
     * composition only. The flag is held with remember, not rememberSaveable, so it shows again
     * after the view is recreated, for example on rotation.
     */
    @Composable
    private fun Disclaimer() {
        // Starts as visible every time the composable enters the composition.
        val isVisible = remember { mutableStateOf(true) }
        if (isVisible.value) {
            Spacer(
                modifier = Modifier
                    .padding(top = MzPaddings.padding24Dp)
            )
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
                colors = CardColors(
                    contentColor = MzColors.lightYellow,
                    containerColor = MzColors.lightYellow,
                    disabledContentColor = MzColors.lightYellow,
                    disabledContainerColor = MzColors.lightYellow
                )
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = MzPaddings.padding16Dp,
                            start = MzPaddings.padding16Dp,
                            bottom = MzPaddings.padding16Dp,
                            end = MzPaddings.padding12Dp
                        )
                ) {
                    // Weight 1 lets the text take the width left after the fixed 16dp icon, so
                    // long disclaimer text wraps instead of pushing the icon out.
                    Text(
                        text = stringResource(R.string.past_event_disclaimer),
                        style = MzTypography.textS,
                        modifier = Modifier
                            .padding(end = MzPaddings.padding10Dp)
                            .weight(1f)
                    )
                    Image(
                        imageVector = ImageVector.vectorResource(ru.briratec.designsystem.R.drawable.ic_close_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(MzSizes.size16Dp)
                            .background(
                                color = MzColors.lightColor,
                                shape = RoundedCornerShape(MzCornerRadius.radius4Dp)
                            )
                            .clickable { isVisible.value = false }
                    )
                }
            }
        }
    }

    /**
     * Lays out the status row and then five label-value rows, with a divider after each of the
     * first five rows. InfoRow draws nothing when a value is null or empty, but the dividers are
     * always drawn.
     */
    @Composable
    private fun AppointmentInfo(
        event: MedicalEvent
    ) {
        Spacer(modifier = Modifier.padding(top = MzPaddings.padding8Dp))
        StatusInfoRow(event)
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp
            ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        InfoRow(
            stringResource(id = R.string.past_event_type),
            stringResource(id = R.string.past_event_type_value)
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp
            ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        // Null when the appointment or its doctor is null. Otherwise the speciality names are
        // joined one per line, and the science degree, if present, follows after a newline. For
        // example, specialities "A" and "B" plus a degree give "A\nB\n" followed by the degree
        // text.
        val speciality = event.appointment?.doctor?.let { docInfo ->
            buildString {
                if (docInfo.specialities.isNotEmpty()) {
                    append(docInfo.specialities.joinToString(separator = "\n") { it.name })
                }

                if (docInfo.scienceDegree != null) {
                    append("\n")
                    // The degree holds a string resource id, which getString turns into text.
                    append(docInfo.scienceDegree.titleRes.getString())
                }
            }
        }
        InfoRow(
            stringResource(id = R.string.past_event_doctor),
            event.appointment?.doctor?.shortNameWithInitials
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp
            ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        // orEmpty turns a missing doctor into "", which makes InfoRow skip this row.
        InfoRow(
            stringResource(id = R.string.past_event_speciality),
            speciality.orEmpty()
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp
            ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        // The date row and the time row below both format the same event.date, with different
        // patterns.
        InfoRow(
            stringResource(id = R.string.past_event_date),
            event.date.format(UtcDate.DateFormat.local_ddMMMMyyyy)
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                top = MzPaddings.padding16Dp
            ),
            thickness = MzSizes.size1Dp,
            color = MzColors.black5
        )
        InfoRow(
            stringResource(id = R.string.past_event_time),
            event.date.format(UtcDate.DateFormat.local_HHmm),
        )
    }

    /**
     * A two-column row, like InfoRow, but its value column shows the report status text next to a
     * 24dp status icon. Both are chosen from the same readiness check.
     */
    @Composable
    private fun StatusInfoRow(event: MedicalEvent) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding16Dp
                )
        ) {
            // Both columns use weight 1, so the label and the value each take half of the width
            // left after the 16dp spacer.
            Text(
                text = stringResource(id = R.string.past_event_status),
                style = MzTypography.textS,
                color = MzColors.black60,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Spacer(
                modifier = Modifier.width(
                    MzPaddings.padding16Dp
                )
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterVertically)
                    .weight(1f)
            ) {
                Text(
                    text = getStatus(event = event),
                    style = MzTypography.textM,
                    color = MzColors.blue,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            end = MzPaddings.padding16Dp,
                            top = MzPaddings.padding2Dp
                        )
                )
                Image(
                    imageVector = getStatusIcon(event = event),
                    contentDescription = null,
                    modifier = Modifier
                        .size(MzSizes.size24Dp)
                )
            }
        }
    }

    /**
     * Draws nothing when either the title or the subtitle is null or empty, so callers can pass
     * values that may be missing without checking them first.
     */
    @Composable
    private fun InfoRow(title: String?, subTitle: String?) {
        if (title.isNullOrEmpty() || subTitle.isNullOrEmpty()) return
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = MzPaddings.padding16Dp
                )
        ) {
            Text(
                text = title,
                style = MzTypography.textS,
                color = MzColors.black60,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
            Spacer(
                modifier = Modifier.width(
                    MzPaddings.padding16Dp
                )
            )
            Text(
                text = subTitle,
                style = MzTypography.textM,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            )
        }
    }

    @Composable
    private fun getStatus(event: MedicalEvent): String {
        val fileReady = event.protocol?.isFileReady == true
        return if (fileReady)
            stringResource(R.string.med_card_conclusion_is_ready)
        else
            stringResource(R.string.med_card_conclusion_waiting)
    }

    /**
     * Uses the same readiness rule as getStatus, so the icon always matches the status text: a
     * blue check when ready, a blue clock otherwise.
     */
    @Composable
    private fun getStatusIcon(event: MedicalEvent): ImageVector {
        val fileReady = event.protocol?.isFileReady == true
        return if (fileReady)
            ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_blue_ok)
        else
            ImageVector.vectorResource(id = ru.briratec.designsystem.R.drawable.ic_blue_clock)
    }

    /**
     * A dark card with up to six report sections, in a fixed order. A section is drawn only when
     * its list is non-null and non-empty. The first section has no divider; each later section
     * draws a divider above itself, whether or not the sections before it were drawn.
     */
    @Composable
    private fun Report() {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = MzPaddings.padding24Dp),
            shape = RoundedCornerShape(MzCornerRadius.radius16Dp),
            colors = CardColors(
                contentColor = MzColors.darkBlue,
                containerColor = MzColors.darkBlue,
                disabledContentColor = MzColors.darkBlue,
                disabledContainerColor = MzColors.darkBlue
            )
        ) {
            Column(
                modifier = Modifier
                    .padding(
                        start = MzPaddings.padding16Dp,
                        end = MzPaddings.padding16Dp,
                        top = MzPaddings.padding24Dp,
                        bottom = MzPaddings.padding24Dp
                    )
            ) {
                // Each diagnosis becomes a plain report item holding only its description.
                event.protocol?.diagnoses?.takeIf { it.isNotEmpty() }?.let { diagnoses ->
                    ReportItem(
                        text = stringResource(R.string.medical_report_doctor_conclusion),
                        reports = diagnoses.map {
                            ReportItemUi.Report(
                                it.description
                            )
                        }
                    )
                }
                // The recommendation lists below follow the same pattern as diagnoses: each entry
                // becomes a report item built from its description.
                event.protocol?.recommendedConsultations?.takeIf { it.isNotEmpty() }?.let { consultation ->
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                top = MzPaddings.padding24Dp,
                                bottom = MzPaddings.padding24Dp
                            ),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black5
                    )
                    ReportItem(
                        text = stringResource(R.string.medical_report_recommended_consultations),
                        reports = consultation.map {
                            ReportItemUi.Report(
                                it.description
                            )
                        }
                    )
                }
                event.protocol?.recommendedDiagnostics?.takeIf { it.isNotEmpty() }?.let { researches ->
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                top = MzPaddings.padding24Dp,
                                bottom = MzPaddings.padding24Dp
                            ),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black5
                    )
                    ReportItem(
                        text = stringResource(R.string.medical_report_recommended_researches),
                        reports = researches.map {
                            ReportItemUi.Report(
                                it.description
                            )
                        }
                    )
                }
                event.protocol?.recommendedLaboratoryTests?.takeIf { it.isNotEmpty() }?.let { analyzes ->
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                top = MzPaddings.padding24Dp,
                                bottom = MzPaddings.padding24Dp
                            ),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black5
                    )
                    ReportItem(
                        text = stringResource(R.string.medical_report_recommended_analyzes),
                        reports = analyzes.map {
                            ReportItemUi.Report(
                                it.description
                            )
                        }
                    )
                }
                // Drugs go through convertDrugsList to keep both name and recommendation. A null
                // list gives null, so the section is skipped.
                convertDrugsList(event.protocol?.recommendedDrugs)?.takeIf { it.isNotEmpty() }?.let { drugs ->
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                top = MzPaddings.padding24Dp,
                                bottom = MzPaddings.padding24Dp
                            ),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black5
                    )
                    ReportItem(
                        text = stringResource(R.string.medical_report_designated_drugs),
                        reports = drugs
                    )
                }
                event.protocol?.generalRecommendations?.takeIf { it.isNotEmpty() }?.let { recommendations ->
                    HorizontalDivider(
                        modifier = Modifier
                            .padding(
                                top = MzPaddings.padding24Dp,
                                bottom = MzPaddings.padding24Dp
                            ),
                        thickness = MzSizes.size1Dp,
                        color = MzColors.black5
                    )
                    // General recommendations come last, with the same emptiness check and
                    // description-only mapping as the other text sections.
                    ReportItem(
                        text = stringResource(R.string.medical_report_general_recommendations),
                        reports = recommendations.map {
                            ReportItemUi.Report(
                                it.description
                            )
                        }
                    )
                }
            }
        }
        // Space below the card, outside it, before the scroll spacer.
        Spacer(
            modifier = Modifier
                .height(MzPaddings.padding32Dp)
        )
    }

    /**
     * A section heading with an arrow. The row, the text and the icon each have their own click
     * handler, and all three pass the same title and items to the listener.
     */
    @Composable
    private fun ReportItem(
        text: String,
        reports: List<ReportItemUi>,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { listener.openReportItem(text, reports) },
        ) {
            Text(
                text = text,
                style = MzTypography.headlineH5,
                color = MzColors.black100,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .clickable { listener.openReportItem(text, reports) }
            )
            Spacer(
                modifier = Modifier.width(
                    MzPaddings.padding16Dp
                )
            )
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_right_blue),
                contentDescription = null,
                modifier = Modifier
                    .size(MzSizes.size24Dp)
                    .clickable { listener.openReportItem(text, reports) },
                colorFilter = ColorFilter.tint(MzColors.black100)
            )
        }
    }

    /**
     * A 24dp gradient from transparent to white fades the scrolled content into the solid white
     * button area below it.
     */
    @Composable
    private fun BottomButtons() {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(MzSizes.size24Dp)
                    .background(
                        brush = Brush.verticalGradient(
                            listOf(
                                MzColors.transparent,
                                MzColors.white
                            )
                        )
                    )
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MzColors.white)
            ) {
                MzFilledButton(
                    text = stringResource(R.string.past_event_download_file),
                    enabled = event.protocol?.isFileReady == true,
                    height = MzSizes.size56Dp,
                    onClick = {
                        analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentDownloadPdfPressed())
                        run {
                            // Below API 33 the storage read permission has to be granted first
                            if (Build.VERSION.SDK_INT < 33) {
                                // A one-element array is used because both the helper and the
                                // launcher's contract take several permissions at once.
                                val permissions =
                                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                                when {
                                    PermissionHelper.isPermissionGranted(
                                        requireContext(),
                                        permissions
                                    ) -> {
                                        // Already granted, so the download starts at once with the
                                        // event's id.
                                        viewModel.onDownloadPDFClick(event.id)
                                    }

                                    else -> {
                                        // Not granted: the system dialog is shown and the download
                                        // continues, or not, in
                                        // onRequestStorageReadPermissionsResult.
                                        requestStorageReadPermissionLauncher.launch(
                                            permissions
                                        )
                                    }
                                }
                            } else {
                                // On API 33 and above no permission is requested before starting
                                // the download.
                                viewModel.onDownloadPDFClick(event.id)
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = MzPaddings.padding24Dp,
                            end = MzPaddings.padding24Dp
                        )
                )
                Spacer(
                    modifier = Modifier
                        .height(MzSizes.size12Dp)
                )
                MzOutlinedButton(
                    text = stringResource(R.string.past_event_show_chat),
                    enabled = event.appointment?.type == ConsultationType.ONLINE,
                    borderColor = MzColors.blue,
                    contentColor = MzColors.blue,
                    height = MzSizes.size56Dp,
                    onClick = {
                        analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentChatHistoryPressed())
                        listener.onGoToChatClick(event)
                    },
                    modifier = Modifier
                        .padding(
                            start = MzPaddings.padding24Dp,
                            end = MzPaddings.padding24Dp
                        )
                )
            }
        }
    }

    /**
     * Turns each recommended drug into a drug item, replacing a null name with an empty string and
     * passing the recommendation through as it is. Null input gives null, and an empty list gives
     * an empty list, which Report then skips.
     */
    private fun convertDrugsList(drugs: List<RecommendedDrug>?): List<ReportItemUi.Drug>? {
        return drugs?.map { drug ->
            ReportItemUi.Drug(
                name = drug.name ?: "",
                appointment = drug.recommendation
            )
        }
    }

    /**
     * Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start again
     * on the new view. The lambda parameter named event hides the fragment's event field inside
     * this block. Only a non-null result from getContentIfNotHandled is shown, as an info snackbar
     * for each of the three download states, including the error state.
     */
    override fun subscribeViewModel() {
        viewModel.downloadEventLiveData.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let { downloadEvent ->
                when (downloadEvent) {
                    PastEventDownloadEvent.DownloadStarted -> showInfoSnackBar(R.string.medical_report_download_started)
                    PastEventDownloadEvent.DownloadCompleted -> showInfoSnackBar(R.string.medical_report_download_completed)
                    PastEventDownloadEvent.DownloadError -> showInfoSnackBar(R.string.medical_report_download_error)
                }
            }
        }
    }

    /**
     * Logs the return analytics event on every back press and returns false; what false means is
     * decided by whoever calls this override.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventEndedAppointmentReturnBtnPressed())
        return false
    }

    /**
     * Goes through every entry in the result map. Each granted permission starts a download and
     * each denied one shows a declined snackbar. The launcher here asks only for the storage read
     * permission, so one tap leads to at most one download call or one error message.
     */
    private fun onRequestStorageReadPermissionsResult(permissionsGranted: Map<String, Boolean>) {
        for ((_, result) in permissionsGranted) {
            if (!result) {
                showErrorSnack(resources.getString(R.string.common_permission_declined))
            } else {
                viewModel.onDownloadPDFClick(event.id)
            }
        }
    }

}
