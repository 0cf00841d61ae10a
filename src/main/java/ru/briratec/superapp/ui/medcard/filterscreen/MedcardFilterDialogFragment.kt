/*
 * Shows the medical-card filter options as a bottom sheet and returns the chosen filters to
 * whoever opened it. showDialog packs the request attributes, the current filters and the feature
 * toggles into the arguments, which the view model receives as Koin parameters. Each filter
 * section is its own adapter inside one ConcatAdapter, fed by a matching view-model LiveData, and
 * each adapter reports clicks back to the view model through a forwarding method. When the view
 * model emits ApplyFiltersAndDismiss, the filters go to the Listener found on attach and the sheet
 * closes.
 */
package ru.briratec.superapp.ui.medcard.filterscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedcardFilterBinding
import ru.briratec.superapp.domain.common.model.ConsultationType
import ru.briratec.superapp.domain.common.model.DatePeriod
import ru.briratec.superapp.domain.featuretoggle.FeatureToggles
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardAnalysesFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardCalendarFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardConsultationTypeFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardDiagnosticsFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardDoctorFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardOnlyUnreadFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.adapter.MedcardPspFilterAdapter
import ru.briratec.superapp.ui.medcard.filterscreen.model.MedcardFiltersEvent
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi

class MedcardFilterDialogFragment : AppBottomSheetDialogFragment() {

    /**
     * Implemented by the parent fragment or the host activity to receive the filters the user
     * applied.
     */
    interface Listener {
        fun setNewFilters(filters: MedcardFiltersUi)
    }

    companion object {

        val TAG: String = MedcardFilterDialogFragment::class.java.simpleName
        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_FILTERS = "KEY_FILTERS"
        private const val KEY_FEATURE_TOGGLES = "KEY_FEATURE_TOGGLES"

        /**
         * Attributes and toggles are required because the fragment casts them out of the arguments
         * with requireArguments; filters may be null.
         */
        fun showDialog(
            attributes: RequestAttributes,
            filters: MedcardFiltersUi?,
            featureToggles: FeatureToggles,
            fragmentManager: FragmentManager
        ) {
            MedcardFilterDialogFragment().apply {
                this.arguments = bundleOf(
                    KEY_ATTRIBUTES to attributes,
                    KEY_FILTERS to filters,
                    KEY_FEATURE_TOGGLES to featureToggles
                )
            }.show(fragmentManager, null)
        }

    }

    override fun getTheme() = R.style.Medicine_Dialog_Style

    private val binding: FragmentMedcardFilterBinding by viewBinding(FragmentMedcardFilterBinding::bind)

    /**
     * Lazy because showDialog sets arguments only after the constructor runs, so an eager read
     * here would find no arguments.
     */
    private val attributes: RequestAttributes by lazy { requireArguments()[KEY_ATTRIBUTES] as RequestAttributes }
    /**
     * Null when the key is absent or holds a different type, so the view model gets null instead
     * of a crash.
     */
    private val filters: MedcardFiltersUi? by lazy { arguments?.get(KEY_FILTERS) as? MedcardFiltersUi }
    private val featureToggles: FeatureToggles by lazy { requireArguments()[KEY_FEATURE_TOGGLES] as FeatureToggles }

    /**
     * The view model is built on first access, reading all three argument-backed properties in
     * this order.
     */
    private val viewModel: MedcardFilterViewModel by viewModel { parametersOf(attributes, filters, featureToggles) }

    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is checked before the activity; if neither implements Listener,
        // applied filters are not delivered anywhere.
        listener = parentFragment as? Listener ?: activity as? Listener
    }

    /**
     * Built with the fragment, before any view exists; each takes a method reference that forwards
     * user input to the view model.
     */
    private val onlyUnreadFilterAdapter = MedcardOnlyUnreadFilterAdapter(::onOnlyUnreadFilterChanged)
    private val doctorFilterAdapter = MedcardDoctorFilterAdapter(::onDoctorFilterClick)
    private val consultationFilterAdapter = MedcardConsultationTypeFilterAdapter(::onConsultationFilterClick)
    private val calendarFilterAdapter = MedcardCalendarFilterAdapter(::onCalendarFilterClick)
    private val analysesFilterAdapter = MedcardAnalysesFilterAdapter(::onAnalysesFilterClick)
    private val diagnosticsFilterAdapter = MedcardDiagnosticsFilterAdapter(::onDiagnosticsFilterClick)
    private val pspFilterAdapter = MedcardPspFilterAdapter(::onPspFilterClick)

    /**
     * Adapters are concatenated in the order the sections appear on screen. Lazy so attributes is
     * read only when initViews first uses it.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            onlyUnreadFilterAdapter,
            doctorFilterAdapter,
            consultationFilterAdapter,
            calendarFilterAdapter,
            analysesFilterAdapter,
            diagnosticsFilterAdapter
        ).apply {
            // The PSP section is added only when attributes.isPsp is false; its observer still
            // updates the adapter either way.
            if (!attributes.isPsp) addAdapter(pspFilterAdapter)
        }
    }

    /**
     * Inflated without a parent; the viewBinding delegate later binds to this root view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMedcardFilterBinding.inflate(inflater).root

    override fun subscribeViewModel() {
        // Visibility of the only-unread section comes from its own LiveData, not from list
        // emptiness.
        viewModel.onlyUnreadFilterVisible.observe(viewLifecycleOwner) { onlyUnreadFilterAdapter.setVisible(it) }
        viewModel.onlyUnreadFilter.observe(viewLifecycleOwner) { onlyUnreadFilterAdapter.setData(it) }
        // For doctors, consultation types, analyses, diagnostics and PSP, an empty list hides the
        // section, and a non-empty list shows it.
        viewModel.doctorFilterItems.observe(viewLifecycleOwner) { filters ->
            doctorFilterAdapter.setVisible(filters.isNotEmpty())
            doctorFilterAdapter.setData(filters)
        }
        viewModel.consultationTypeFilterItems.observe(viewLifecycleOwner) { filters ->
            consultationFilterAdapter.setVisible(filters.isNotEmpty())
            consultationFilterAdapter.setData(filters)
        }
        // The calendar section never changes visibility here; only its data is replaced.
        viewModel.calendarFilterItems.observe(viewLifecycleOwner) { filters ->
            calendarFilterAdapter.setData(filters)
        }
        viewModel.analysesFilterItems.observe(viewLifecycleOwner) { filters ->
            analysesFilterAdapter.setVisible(filters.isNotEmpty())
            analysesFilterAdapter.setData(filters)
        }
        viewModel.diagnosticsFilterItems.observe(viewLifecycleOwner) { filters ->
            diagnosticsFilterAdapter.setVisible(filters.isNotEmpty())
            diagnosticsFilterAdapter.setData(filters)
        }
        viewModel.pspFilterItems.observe(viewLifecycleOwner) { filters ->
            pspFilterAdapter.setVisible(filters.isNotEmpty())
            pspFilterAdapter.setData(filters)
        }

        // Returns early when the wrapper or its content is null, so handleEvent only ever receives
        // a real event.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { handleEvent(it?.getContentIfNotHandled() ?: return@observe) }

        viewModel.isEnabledButtonLiveData.observe(viewLifecycleOwner) { setActionButtonsEnabled(it) }
    }

    /**
     * Only the reset button follows this flag; the apply button stays enabled.
     */
    private fun setActionButtonsEnabled(isEnabled: Boolean) {
        binding.resetBtn.isEnabled = isEnabled
    }

    private fun handleEvent(event: MedcardFiltersEvent) = when (event) {
        is MedcardFiltersEvent.ApplyFiltersAndDismiss -> {
            // Delivered before dismiss, while the fragment is still attached and the listener
            // reference is set.
            listener?.setNewFilters(event.filters)
            dismiss()
        }
    }

    override fun initViews() {
        binding.apply {
            setFullscreenExpanding()

            filtersRv.adapter = concatAdapter

            // The sheet closes right after the view model is asked to apply, without waiting for
            // its event.
            applyBtn.setOnClickListener {
                viewModel.onApplyChangesPressed()
                dismiss()
            }

            // Reset keeps the sheet open so the user can see the cleared filters before applying
            // them.
            resetBtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFilterCleanBtnPressed())
                viewModel.onResetFiltersPressed()
            }
        }
    }

    /**
     * Thin forwarders with the signatures each adapter expects, keeping adapters unaware of the
     * view model.
     */
    private fun onOnlyUnreadFilterChanged(isChecked: Boolean) = viewModel.onOnlyUnreadFilterChanged(isChecked)

    private fun onDoctorFilterClick(specialityId: Int) = viewModel.onDoctorFilterClick(specialityId)

    private fun onConsultationFilterClick(consultationType: ConsultationType) = viewModel.onConsultationFilterClick(consultationType)

    private fun onCalendarFilterClick(datePeriod: DatePeriod)  = viewModel.onCalendarFilterClick(datePeriod)

    private fun onAnalysesFilterClick(analysisId: String) = viewModel.onAnalysesFilterClick(analysisId)

    private fun onDiagnosticsFilterClick(diagnosticsId: String) = viewModel.onDiagnosticsFilterClick(diagnosticsId)

    private fun onPspFilterClick(pspId: String) = viewModel.onPspFilterClick(pspId)
}
