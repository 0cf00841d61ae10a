/*
 * Shows a full-screen, scrollable view of one past medical report section: a close link, a
 * heading, and the section's items joined into one block of text. The title and the item list
 * travel in the fragment arguments. newInstance puts them there, and the lazy properties read them
 * back on first use, so the fragment has to be built through newInstance before initViews runs.
 * initViews hosts Compose inside the layout's ComposeView and builds the whole screen there. The
 * close link hands control back to the activity's back-press handling.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.button.Icon
import ru.briratec.designsystem.compose.button.MzClickableTextWithIcon
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPastReportBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.past.medicalreport.model.ReportItemUi

class PastReportItemFragment : AppFragment(R.layout.fragment_past_report) {

    /**
     * Read from the arguments on first access; the cast throws if the key is missing or holds
     * something other than a String.
     */
    private val title: String by lazy {
        requireArguments().get(KEY_TITLE) as String
    }

    /**
     * The cast checks only that the value is a List, not its element types; element kinds are only
     * checked by the when block below.
     */
    private val reportItems: List<ReportItemUi> by lazy {
        requireArguments().get(KEY_REPORT) as List<ReportItemUi>
    }

    private val binding: FragmentPastReportBinding by viewBinding(FragmentPastReportBinding::bind)

    override fun initViews() {
        binding.composeView.apply {
            // Ties the disposal of the composition to the view's lifecycle, so it is released when
            // the fragment view is destroyed even if the fragment instance is kept.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // Closing goes through the back-press dispatcher, so any registered back
                    // callbacks run before the default back handling.
                    MzClickableTextWithIcon(
                        modifier = Modifier.padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding16Dp),
                        text = stringResource(R.string.common_close),
                        icon = Icon.None,
                        onClick = { requireActivity().onBackPressedDispatcher.onBackPressed() }
                    )
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        Text(
                            text = title,
                            modifier = Modifier.padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding16Dp, end = MzPaddings.padding24Dp),
                            style = MzTypography.headlineH3New
                        )
                        // The list is shown only when it holds items of a single kind
                        when {
                            // An empty list also satisfies all, so it takes this branch and draws
                            // an empty text. A mixed list matches neither branch and shows only
                            // the heading. For example, two Report items titled A and B render as
                            // "A\nB".
                            reportItems.all { it is ReportItemUi.Report } -> {
                                Text(
                                    text = reportItems.joinToString(separator = "\n", transform = { (it as ReportItemUi.Report).title }),
                                    modifier = Modifier.padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding28Dp, end = MzPaddings.padding24Dp),
                                    style = MzTypography.textL
                                )
                            }
                            // Drug items are shown by their appointment field, one per line.
                            reportItems.all { it is ReportItemUi.Drug } -> {
                                Text(
                                    text = reportItems.joinToString(separator = "\n", transform = { (it as ReportItemUi.Drug).appointment }),
                                    modifier = Modifier.padding(start = MzPaddings.padding24Dp, top = MzPaddings.padding28Dp, end = MzPaddings.padding24Dp),
                                    style = MzTypography.textL
                                )
                            }
                        }
                    }
                }
            }
        }
    }
    companion object{
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_REPORT = "KEY_REPORT"
        val TAG: String = PastReportItemFragment::class.java.simpleName
        /**
         * Stores both values under the private keys that the lazy properties read back. bundleOf
         * throws for a value whose type cannot be put into a Bundle, so the list's runtime type
         * must be one it accepts.
         */
        fun newInstance(title: String, reportItemUi: List<ReportItemUi>): PastReportItemFragment =
            PastReportItemFragment().apply {
                this.arguments = bundleOf(
                    KEY_TITLE to title,
                    KEY_REPORT to reportItemUi
                )
            }
    }
}
