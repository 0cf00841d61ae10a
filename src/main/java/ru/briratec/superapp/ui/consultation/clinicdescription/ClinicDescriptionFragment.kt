/*
 * Shows a clinic card (name, address, working hours with a call action and a list of doctors) as
 * sections of one RecyclerView joined by a ConcatAdapter. The values passed to newInstance are
 * read lazily from the arguments bundle and also become the Koin view model's parameters. The view
 * model's content LiveData fills the adapters, and its state LiveData decides whether the loader,
 * the list or the error view is visible. A phone tap opens the dialer, and its return shows a
 * call-question dialog; doctor taps and the dialog's close are passed to a Listener found on the
 * parent fragment or the activity.
 */
package ru.briratec.superapp.ui.consultation.clinicdescription

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.LogBottomMenuEventGetter
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentClinicDescriptionBinding
import ru.briratec.superapp.domain.clinics.model.ClinicInfo
import ru.briratec.superapp.domain.med.doctor.model.DoctorInfo
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.adapter.concat.TitleConcatAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.common.itemdecorators.VerticalItemDecorator
import ru.briratec.superapp.ui.consultation.callquestionpopup.CallQuestionDialogFragment
import ru.briratec.superapp.ui.consultation.clinicdescription.adapter.ClinicAddressAdapter
import ru.briratec.superapp.ui.consultation.clinicdescription.adapter.ClinicDescriptionDecorator
import ru.briratec.superapp.ui.consultation.clinicdescription.adapter.ClinicNameAdapter
import ru.briratec.superapp.ui.consultation.clinicdescription.adapter.ClinicWorkingHoursAdapter
import ru.briratec.superapp.ui.consultation.consultation_choose_doctor.common.ui.DoctorsListAdapter
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class ClinicDescriptionFragment : AppFragment(R.layout.fragment_clinic_description),
    CallQuestionDialogFragment.Listener,
    LogBottomMenuEventGetter
{

    companion object {

        val TAG: String = ClinicDescriptionFragment::class.java.simpleName
        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"
        private const val KEY_CLINIC_INFO = "KEY_CLINIC_INFO"
        private const val KEY_DOCTOR_SPECIALTY = "KEY_DOCTOR_SPECIALTY"

        /**
         * Packs the three values into the arguments bundle; bundleOf throws
         * IllegalArgumentException if a value's type cannot go into a Bundle.
         */
        fun newInstance(
            attributes: RequestAttributes,
            clinicInfo: ClinicInfo,
            doctorSpeciality: Int,
        ) = ClinicDescriptionFragment().apply {
            arguments = bundleOf(
                KEY_ATTRIBUTES to attributes,
                KEY_CLINIC_INFO to clinicInfo,
                KEY_DOCTOR_SPECIALTY to doctorSpeciality,
            )
        }
    }

    private val binding by viewBinding(FragmentClinicDescriptionBinding::bind)

    // Read on first access only; a missing or wrongly typed argument throws at that moment instead
    // of at creation.
    private val attributes: RequestAttributes by lazy {
        requireArguments()[KEY_ATTRIBUTES] as RequestAttributes
    }

    private val clinicInfo: ClinicInfo by lazy {
        requireArguments()[KEY_CLINIC_INFO] as ClinicInfo
    }

    private val doctorSpeciality: Int by lazy {
        requireArguments()[KEY_DOCTOR_SPECIALTY] as Int
    }

    // Adapters are built with the fragment, not the view, so they keep their data when the view is
    // recreated. Each Rect gives left, top, right and bottom offsets in pixels.
    private val clinicNameAdapter: ClinicNameAdapter = ClinicNameAdapter(
        Rect(
            Dimensions.dpAsPx15, 0,
            Dimensions.dpAsPx15, 0
        )
    )

    private val clinicAddressAdapter: ClinicAddressAdapter = ClinicAddressAdapter(
        Rect(
            Dimensions.dpAsPx15, Dimensions.dpAsPx10,
            Dimensions.dpAsPx15, 0
        )
    )

    // The click lambda passes the tapped phone string straight to onCallClick.
    private val clinicWorkingHoursAdapter: ClinicWorkingHoursAdapter =
        ClinicWorkingHoursAdapter(
            Rect(
                Dimensions.dpAsPx15, Dimensions.dpAsPx20,
                Dimensions.dpAsPx15, Dimensions.dpAsPx20
            )
        ) {
            onCallClick(it)
        }

    // Title row placed between the working hours and the doctor list; the anonymous subclass only
    // supplies text, alignment, style and offsets.
    private val makeAppointmentTitleAdapter by lazy {
        object : TitleConcatAdapter() {
            override val titleRes: Int = R.string.clinic_details_doctor_list_title
            override val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START
            override val styleResId: Int = R.style.Text_Medium_T1
            override val offsets: Rect = Rect(
                Dimensions.dpAsPx15, Dimensions.dpAsPx20,
                Dimensions.dpAsPx15, Dimensions.dpAsPx10
            )
        }
    }

    private val doctorListAdapter: DoctorsListAdapter =
        DoctorsListAdapter(Rect(0, 0, 0, Dimensions.dpAsPx14), false) {
            onDoctorClick(it)
        }

    // The adapter order here is the order of the sections on screen.
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            clinicNameAdapter,
            clinicAddressAdapter,
            clinicWorkingHoursAdapter,
            makeAppointmentTitleAdapter,
            doctorListAdapter,
        )
    }

    // Only the clinic id is passed from ClinicInfo. Address, hours and doctors come back through
    // contentLiveData.
    private val viewModel: ClinicDescriptionViewModel by viewModel {
        parametersOf(
            attributes,
            clinicInfo.id,
            doctorSpeciality
        )
    }

    // Resolved on first use, and the parent fragment wins over the activity. If neither implements
    // Listener, the exception comes at the first doctor tap or dialog close, not when the fragment
    // attaches.
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    // Registered as a field initializer, so it happens before the fragment is created, as the
    // Activity Result API requires. The callback ignores the result, so the dialog shows however
    // the dialer returns, cancellation included.
    private val launchDialerForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        CallQuestionDialogFragment.newInstance().show(childFragmentManager, CallQuestionDialogFragment.TAG)
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventClinicCardReturnBtnPressed())
        return super.onBackPressed()
    }

    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)
        // The name is set right away so the header shows before the view model's first content
        // arrives.
        clinicNameAdapter.setData(clinicInfo.name)
        binding.contentRv.let { view ->
            view.adapter = concatAdapter
            // Decorators stack in the order they are added, and each call adds another one. This
            // stays correct only because each view creation brings a new RecyclerView.
            view.addItemDecoration(
                ClinicDescriptionDecorator()
            )
            view.addItemDecoration(
                ItemOffsetDecorator()
            )
            view.addItemDecoration(
                VerticalItemDecorator(
                    space = Dimensions.dpAsPx20,
                    top = Dimensions.dpAsPx6,
                )
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            // Routes the toolbar arrow through the activity's back handling.
            requireActivity().onBackPressed()
        }
        binding.toolbarTitleTv.text = clinicInfo.name
        // Retry asks the view model to load again; the resulting state changes arrive through
        // stateLiveData.
        binding.errorView.setUpdateClickListener {
            viewModel.onReloadClick()
        }
    }

    override fun subscribeViewModel() {
        // Observing on viewLifecycleOwner stops updates once the view is destroyed, so the binding
        // is never touched without a view.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { content ->
            clinicNameAdapter.setData(clinicInfo.name)
            clinicAddressAdapter.setData(content.clinicAddress)
            clinicWorkingHoursAdapter.setData(content.clinicWorkingHours)
            doctorListAdapter.submitList(content.doctorList)
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    // Maps bottom menu item ids to clinic-card events; any other id gives null.
    override fun getEvent(menuId: Int): AnalyticsEvent? {
        return when (menuId) {
            R.id.menu_medcard -> AnalyticsEvent.AnalyticsEventClinicCardMedcardTapped()
            R.id.menu_other -> AnalyticsEvent.AnalyticsEventClinicCardElseTapped()
            else -> null
        }
    }

    // Each handled state leaves exactly one of loader, list and error view shown; for example,
    // Error hides the loader and list and passes state.th to the error view. Any other state
    // changes nothing.
    private fun handleState(state: ContentState) {
        val contentRv = binding.contentRv
        val errorView = binding.errorView
        when (state) {
            ContentState.Loading -> {
                binding.loadingIndicator.show()
                contentRv.visibility = View.GONE
                errorView.visibility = View.GONE
            }
            ContentState.Content -> {
                binding.loadingIndicator.hide()
                contentRv.visibility = View.VISIBLE
                errorView.visibility = View.GONE
            }
            is ContentState.Error -> {
                binding.loadingIndicator.hide()
                contentRv.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                errorView.setError(state.th)
            }
            else -> Unit
        }
    }

    // Logs the event before launching, so the tap is counted even if the dialer never reports
    // back.
    private fun onCallClick(phone: String) {
        analyticsLog(AnalyticsEvent.AnalyticsEventClinicCardBookBtnPressed())
        launchDialerForResult.launch(IntentHelper.getOpenDialerIntent(phone))
    }

    private fun onDoctorClick(doctorModel: DoctorInfo) {
        analyticsLog(
            AnalyticsEvent.AnalyticsEventClinicCardDoctorCardTapped(
                doctorName = doctorModel.name,
                specialization = doctorModel.specialities.firstOrNull()?.name.orEmpty()
            )
        )
        // Passes the fragment's own RequestAttributes along with the doctor id, so the host does
        // not have to keep them.
        listener.onOfflineDoctorClick(attributes, doctorModel.id)
    }

    // Called by CallQuestionDialogFragment when it closes; it goes through the same lazily found
    // listener.
    override fun onCloseDialog() {
        listener.onOfflineCallQuestionPopupClosed()
    }

    // Must be implemented by the parent fragment or the hosting activity; see the listener field.
    interface Listener {

        fun onOfflineDoctorClick(attributes: RequestAttributes, doctorId: Int)

        fun onOfflineCallQuestionPopupClosed()

    }
}
