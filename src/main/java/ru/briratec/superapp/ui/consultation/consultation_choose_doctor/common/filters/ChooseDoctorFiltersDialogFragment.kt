/*
 * Shows a bottom-sheet dialog where the user picks a sort order, doctor filters and clinic
 * networks, then hands the chosen set back to the host. showDialog packs the clinic filters, the
 * current active filters and the consultation type into one parcelable argument, and these seed
 * the view model through Koin parameters. Three adapters, each fed by its own view-model LiveData,
 * are joined in one list. Row taps go to the view model, and a ReturnFilters event delivers the
 * result to the listener and closes the dialog.
 */
package ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter

import by.kirich1409.viewbindingdelegate.viewBinding

import kotlinx.parcelize.Parcelize

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentChooseDoctorFilterBinding
import ru.briratec.superapp.domain.clinics.filters.model.ClinicNetworkFilter
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.med.doctor.model.DoctorAppointmentSort
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter.ChooseClinicNetworkFiltersAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter.DoctorFiltersAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.adapter.SortByFiltersAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.ChooseDoctorFiltersEvent
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorActiveFilterSetUi
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.filters.model.DoctorFilterTypeUi
import ru.briratec.superapp.ui.utils.Dimensions

class ChooseDoctorFiltersDialogFragment : AppBottomSheetDialogFragment() {

    /**
     * Holds all three launch values so they travel as a single bundle entry under
     * KEY_FRAGMENT_DATA.
     */
    @Parcelize
    private data class FragmentDataWrapper(
        val filterList: List<ClinicNetworkFilter>,
        val activeFilters: DoctorActiveFilterSetUi?,
        val consultationType: ConsultationType
    ) : Parcelable

    /**
     * Implemented by whichever host should receive the applied filters; the value passed may be
     * null.
     */
    interface Listener {
        fun onDialogFiltersApplied(filters: DoctorActiveFilterSetUi?)
    }

    override fun getTheme(): Int = R.style.Medicine_Dialog_Style

    /**
     * Read lazily on first use; requireArguments throws if the fragment was created without
     * arguments, and the cast fails if the entry holds another type.
     */
    private val fragmentData by lazy {requireArguments().get(KEY_FRAGMENT_DATA) as FragmentDataWrapper }
    /**
     * The three values are passed in this order, so the view model's Koin definition must take
     * them in the same order.
     */
    private val viewModel: ChooseDoctorFiltersViewModel by viewModel { parametersOf(fragmentData.filterList, fragmentData.activeFilters, fragmentData.consultationType) }

    /**
     * The parent fragment is checked before the activity; if neither implements Listener, the
     * result is dropped but the dialog still dismisses.
     */
    private val parentListener by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    private val binding by viewBinding(FragmentChooseDoctorFilterBinding::bind)

    /**
     * Each Rect adds only a top offset: 6dp above sort rows and 16dp above doctor-filter and
     * clinic-network rows.
     */
    private val sortByFilterAdapter =
        SortByFiltersAdapter(
            offsets = Rect(0, Dimensions.dpAsPx6, 0, 0),
            clickListener = ::onSortFilterTouch
        )

    private val doctorFiltersAdapter =
        DoctorFiltersAdapter(
            offset = Rect(0, Dimensions.dpAsPx16, 0, 0),
            clickListener = ::onFilterListFilterTouch,
        )

    private val filterClinicsAdapter =
        ChooseClinicNetworkFiltersAdapter(
            offset = Rect(0, Dimensions.dpAsPx16, 0, 0),
            onClickListener = ::onClinicNetworkFilterTouch
        )

    /**
     * Adapter order fixes the on-screen order: sort options first, then doctor filters, then
     * clinic networks.
     */
    private val concatAdapter =
        ConcatAdapter(sortByFilterAdapter, doctorFiltersAdapter, filterClinicsAdapter)

    companion object {
        private const val KEY_FRAGMENT_DATA = "KEY_FRAGMENT_DATA"

        // Entry point for callers; the dialog is shown with a null tag.
        fun showDialog(clinicFilters: List<ClinicNetworkFilter>, activeFilters: DoctorActiveFilterSetUi?,
                       consultationType: ConsultationType, fragmentManager: FragmentManager) {
            ChooseDoctorFiltersDialogFragment().apply {
                arguments = bundleOf(
                    KEY_FRAGMENT_DATA to FragmentDataWrapper(clinicFilters, activeFilters, consultationType)
                )
            }.show(fragmentManager, null)
        }
    }

    /**
     * Inflated without a parent; the viewBinding delegate later binds to this root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentChooseDoctorFilterBinding.inflate(inflater).root
    }

    /**
     * Observers are tied to the view lifecycle, so they stop when the view is destroyed and each
     * list stream simply replaces its adapter's data.
     */
    override fun subscribeViewModel() {
        viewModel.sortingFilterLiveData.observe(viewLifecycleOwner) { filterList -> sortByFilterAdapter.setData(filterList) }
        viewModel.doctorFiltersLiveData.observe(viewLifecycleOwner) { filterList -> doctorFiltersAdapter.setData(filterList) }
        viewModel.clinicNetworkFiltersLiveData.observe(viewLifecycleOwner) { filterList -> filterClinicsAdapter.setData(filterList) }
        viewModel.isEnabledButtonLiveData.observe(viewLifecycleOwner) { isEnabled -> setActionButtonsEnabled(isEnabled) }
        // The event wrapper yields its content once, so observing again after the view is
        // recreated does not deliver ReturnFilters a second time.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            event.getContentIfNotHandled()?.let { handleEvent(it) }
        }
    }

    private fun handleEvent(event: ChooseDoctorFiltersEvent) {
        when (event) {
            is ChooseDoctorFiltersEvent.ReturnFilters -> {
                parentListener?.onDialogFiltersApplied(event.filters)
                // Dismissed only after notifying the listener, so the result is handed over before
                // the dialog goes away.
                dismiss()
            }
        }
    }

    override fun initViews() {
        setFullscreenExpanding()
        binding.apply {
            // Both buttons log an analytics event tagged with the consultation type before calling
            // the view model; applied filters come back later through eventLiveData, not from this
            // call.
            resetBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.getAnalyticsEventDoctorsFiltersCleanBtnPressed(fragmentData.consultationType))
                viewModel.onResetButtonClick()
            }
            applyBtn.setOnClickListener{
                analyticsLog(AnalyticsEvent.getAnalyticsEventDoctorsFiltersApplyBtnPressed(fragmentData.consultationType))
                viewModel.onApplyPressed()
            }

            filtersRv.adapter = concatAdapter
            filtersRv.addItemDecoration(
                DividerItemDecoration(
                    false,
                    colorRes = R.color.deprecated_app_gray_dark
                )
            )
            filtersRv.addItemDecoration(
                ItemOffsetDecorator()
            )
            // The header is marked selected whenever the list is scrolled away from its top, and
            // unselected once it is back at the top.
            filtersRv.setOnScrollChangeListener { _, _, _, _, _ ->
                // -1 checks whether the list can still scroll up
                headerFl.isSelected = filtersRv.canScrollVertically(-1)
            }
        }
    }

    /**
     * The tap handlers wired into the adapters each forward the item to the view model with a
     * context; requireContext throws if the fragment is detached.
     */
    private fun onSortFilterTouch(sort: DoctorAppointmentSort) {
        viewModel.onSortFilterTouch(sort, requireContext())
    }

    private fun onFilterListFilterTouch(filterType: DoctorFilterTypeUi) {
        viewModel.onDoctorFilterTouch(filterType, requireContext())
    }

    private fun onClinicNetworkFilterTouch(filter: ClinicNetworkFilter) {
        viewModel.onClinicNetworkFilterTouch(filter, requireContext())
    }

    /**
     * Only the reset button follows this flag; the apply button's enabled state is not changed
     * here.
     */
    private fun setActionButtonsEnabled(isEnabled: Boolean) {
        binding.resetBtn.isEnabled = isEnabled
    }

}
