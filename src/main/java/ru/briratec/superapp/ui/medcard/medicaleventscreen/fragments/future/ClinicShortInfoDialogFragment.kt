/*
 * Shows a bottom-sheet dialog with a clinic's name and address, drawn with Compose inside a
 * view-binding layout, and notifies a host listener when it closes. Callers open it through
 * showDialog, which stores both strings in the arguments bundle. The lazy properties read them
 * back on first use, so the fragment must be created with those arguments. On dismissal, the
 * listener is looked up on the parent fragment first and then on the activity.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.designsystem.compose.color.MzColors
import ru.briratec.designsystem.compose.dimensions.MzPaddings
import ru.briratec.designsystem.compose.typography.MzTypography
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentClinicInfoBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class ClinicShortInfoDialogFragment : AppBottomSheetDialogFragment() {

    private val clinicName by lazy {
        // requireArguments throws when no bundle is set, and a missing key makes the cast to
        // String fail, so create the fragment only through showDialog.
        requireArguments().get(KEY_CLINIC_NAME) as String
    }

    private val clinicAddress by lazy {
        requireArguments().get(KEY_CLINIC_ADDRESS) as String
    }

    private val listener: ClinicShortInfoDialogFragment.Listener? by lazy {
        // The parent fragment takes priority over the activity; if neither implements Listener,
        // the dismissal notification is silently skipped.
        parentFragment as? Listener ?: activity as? Listener
    }

    private val binding by viewBinding(FragmentClinicInfoBinding::bind)

    override fun getTheme(): Int = R.style.Medicine_Dialog_Style

    /**
     * The layout is inflated without a parent container; the binding delegate later binds to the
     * view returned here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentClinicInfoBinding.inflate(inflater).root

    override fun initViews() {

        binding.composeView.apply {
            // Ties disposal of the composition to the fragment view's lifecycle, so the Compose
            // content is released when the view is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = clinicName,
                        modifier = Modifier.padding(start = MzPaddings.padding24Dp, end = MzPaddings.padding24Dp),
                        color = MzColors.black100,
                        style = MzTypography.headlineH5
                    )
                    Text(
                        text = clinicAddress,
                        modifier = Modifier.padding(
                            start = MzPaddings.padding24Dp,
                            top = MzPaddings.padding8Dp,
                            end = MzPaddings.padding24Dp,
                            bottom = MzPaddings.padding24Dp
                        ),
                        color = MzColors.black60,
                        style = MzTypography.textS
                    )
                }
            }
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base class handles the dismissal, so the host is told only once the
        // dialog has closed.
        listener?.dialogDismissed()
    }

    interface Listener {
        fun dialogDismissed()
    }

    companion object {

        private const val KEY_CLINIC_NAME = "KEY_CLINIC_NAME"
        private const val KEY_CLINIC_ADDRESS = "KEY_CLINIC_ADDRESS"

        fun showDialog(
            fragmentManager: FragmentManager,
            clinicName: String,
            clinicAddress: String
        ) {
            ClinicShortInfoDialogFragment()
                .apply {
                    arguments = bundleOf().apply {
                        putString(KEY_CLINIC_NAME, clinicName)
                        putString(KEY_CLINIC_ADDRESS, clinicAddress)
                    }
                }.show(fragmentManager, null)
        }

    }

}
