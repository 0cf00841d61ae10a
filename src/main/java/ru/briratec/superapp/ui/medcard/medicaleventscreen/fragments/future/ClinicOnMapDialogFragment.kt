/*
 * Shows one clinic's location in a bottom-sheet dialog. showDialog stores the clinic data as a
 * Parcelable argument. When the view is created, the dialog reads it back lazily and places a
 * ClinicOnMapFragment in container_view, and that fragment draws the map.
 */
package ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogFragmentClinicOnMapBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.medcard.medicaleventscreen.fragments.future.model.ClinicOnMapDataUi

class ClinicOnMapDialogFragment : AppBottomSheetDialogFragment() {

    /**
     * Read on first access. requireArguments throws if the dialog has no arguments, for example
     * when it is built without showDialog, and the cast fails if the stored value is not a
     * ClinicOnMapDataUi.
     */
    private val clinicData: ClinicOnMapDataUi by lazy {
        requireArguments().get(KEY_CLINIC_DATA) as ClinicOnMapDataUi
    }

    private val binding by viewBinding(DialogFragmentClinicOnMapBinding::bind)

    companion object {

        private const val KEY_CLINIC_DATA = "KEY_CLINIC_DATA"

        // This is the entry point callers use. The data goes into the arguments rather than a
        // field, so it is still there when the system recreates the dialog.
        fun showDialog(fragmentManager: FragmentManager, clinicData: ClinicOnMapDataUi) {
            val fragment = ClinicOnMapDialogFragment()
            fragment.arguments = bundleOf().apply {
                putParcelable(KEY_CLINIC_DATA, clinicData)
            }
            // With a null tag, this dialog cannot later be found by findFragmentByTag.
            fragment.show(fragmentManager, null)
        }
    }

    /**
     * Sets the dialog's style to Medicine_Dialog_Style.
     */
    override fun getTheme(): Int = R.style.Medicine_Dialog_Style

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFragmentClinicOnMapBinding.inflate(inflater).root

    override fun initViews() {
        with(binding) {
            setFullscreenExpanding()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child fragment manager restores the map fragment itself. Adding
        // the fragment only when there is no saved state keeps a second copy from being stacked in
        // container_view.
        if (savedInstanceState == null) {
            val fragment = ClinicOnMapFragment.newInstance(clinicData = clinicData)
            childFragmentManager
                .beginTransaction()
                .replace(R.id.container_view, fragment)
                .commit()
        }
    }
}
