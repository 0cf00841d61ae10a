/*
 * Shows a bottom-sheet dialog listing a clinic's phone numbers, each of which opens the system
 * dialer when tapped. Callers go through showDialog, which packs the list into the fragment
 * arguments. The lazy clinicPhones property reads that list back on first use. The layout is
 * inflated from a binding, and initViews fills its ComposeView with a title and then a lazy list
 * of rows, each holding a number and its description.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.dimensions.MzSizes
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentClinicPhonesBinding
import ru.briratec.superapp.domain.medcard.model.ClinicPhone
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.utils.extensions.formatPhoneNumber
import ru.briratec.superapp.ui.utils.formatRussianPhoneNumber

class ClinicPhonesDialogFragment : AppBottomSheetDialogFragment() {

    companion object {
        private const val KEY_CLINIC_PHONES = "KEY_CLINIC_PHONES"

        /**
         * The list is copied into an ArrayList because putSerializable needs a Serializable value,
         * which the List interface does not promise. The dialog is shown with a null tag, so it
         * cannot be found again by tag. An empty list gives a sheet with only the title.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            clinicPhones: List<ClinicPhone>
        ) {
            ClinicPhonesDialogFragment().apply {
                arguments =
                    bundleOf().apply { putSerializable(KEY_CLINIC_PHONES, ArrayList(clinicPhones)) }
            }.show(fragmentManager, null)
        }
    }

    /**
     * Sets the dialog style used for this sheet.
     */
    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Reads the list on first access rather than at construction, because arguments are attached
     * only after the constructor runs. requireArguments throws if no arguments were set, so an
     * instance made without showDialog fails here. The cast is unchecked and relies on showDialog
     * having stored a list of ClinicPhone under this key.
     */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private val clinicPhones by lazy {
        requireArguments().get(KEY_CLINIC_PHONES) as List<ClinicPhone>
    }

    /**
     * Binds to the root view returned by onCreateView, so it is usable only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentClinicPhonesBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent, and the returned root is what the binding delegate later
        // binds to.
        return FragmentClinicPhonesBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.composeView.apply {
            // Ties disposal of the composition to the lifecycle of the view tree it sits in, so
            // the UI does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column {
                    Text(
                        text = stringResource(R.string.future_rms_event_choose_clinics_phone),
                        modifier = Modifier.padding(
                            start = MzPaddings.padding24Dp,
                            end = MzPaddings.padding24Dp,
                            top = MzPaddings.padding12Dp
                        ),
                        color = MzColors.black60,
                        style = MzTypography.headlineH5
                    )
                    LazyColumn(
                        verticalArrangement = Arrangement.spacedBy(
                            MzPaddings.padding1Dp
                        )
                    ) {
                        // Emits one row per phone, in list order.
                        items(clinicPhones) { clinicPhone ->
                            Column {
                                // Draws a 1 dp grey divider above every row, the first included,
                                // after 12 dp of top padding.
                                Spacer(
                                    modifier = Modifier
                                        .padding(top = MzPaddings.padding12Dp)
                                        .height(MzSizes.size1Dp)
                                        .fillMaxWidth()
                                        .background(MzColors.grey)
                                )
                                // The shown text goes through formatRussianPhoneNumber, while the
                                // dial URI below uses formatPhoneNumber, so what is displayed and
                                // what is dialed come from two separate formatters.
                                Text(
                                    text = formatRussianPhoneNumber(clinicPhone.number),
                                    modifier = Modifier
                                        .padding(
                                            start = MzPaddings.padding24Dp,
                                            end = MzPaddings.padding24Dp,
                                            top = MzPaddings.padding12Dp
                                        )
                                        .clickable {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in but does not place the call. Uri.fromParts
                                            // encodes the number as the scheme-specific part, so
                                            // characters such as '#' are kept as part of the
                                            // number.
                                            val intent = Intent(
                                                Intent.ACTION_DIAL,
                                                Uri.fromParts(
                                                    "tel",
                                                    clinicPhone.number.formatPhoneNumber(),
                                                    null
                                                )
                                            )
                                            startActivity(intent)
                                        },
                                    color = MzColors.blue,
                                    style = MzTypography.headlineH5
                                )
                                // The description sits under the number with a smaller text style
                                // and a 4 dp gap.
                                Text(
                                    text = clinicPhone.description,
                                    modifier = Modifier.padding(
                                        start = MzPaddings.padding24Dp,
                                        end = MzPaddings.padding24Dp,
                                        top = MzPaddings.padding4Dp
                                    ),
                                    color = MzColors.black60,
                                    style = MzTypography.textS
                                )
                            }
                        }
                    }
                }
            }
        }
    }

}
