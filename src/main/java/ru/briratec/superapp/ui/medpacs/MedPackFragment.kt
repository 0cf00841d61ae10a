/*
 * Shows the dashboard for one MedPack passed in the fragment arguments as a RecyclerView fed by a
 * ConcatAdapter of section adapters. handleContent fills the sections, first from the argument
 * pack and later from the first pack emitted by the view model after a load or swipe refresh. Past
 * events come in as paged data with a load-state footer. Each click logs analytics and then hands
 * navigation to a Listener, which the parent fragment or the activity must implement. Click
 * handlers read policy data, colours and attributes from the argument pack, even after refreshed
 * content has been shown.
 */
package ru.briratec.superapp.ui.medpacs

import android.graphics.Rect
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import java.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedpacsDashboardBinding
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.medcard.model.MedPackActionType
import ru.briratec.superapp.domain.medcard.model.MedicalEventType
import ru.briratec.superapp.domain.medpacs.model.MedPackReferralType
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.FooterLoadStateAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.PastEventsAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.RmsMedicalEventUi
import ru.briratec.superapp.ui.medpacs.adapter.MedPackTextButtonAdapter
import ru.briratec.superapp.ui.medpacs.adapter.MedPackTextCardButtonAdapter
import ru.briratec.superapp.ui.medpacs.adapter.MedPacsFutureEventsContentAdapter
import ru.briratec.superapp.ui.medpacs.adapter.MedPacsMainInfoAdapter
import ru.briratec.superapp.ui.medpacs.adapter.MedPacsReferralsContentAdapter
import ru.briratec.superapp.ui.medpacs.adapter.MedpackHeaderUniversalAdapter
import ru.briratec.superapp.ui.medpacs.dialogs.notifications.RequestEnablePushNotificationBottomSheetDialog
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPackTextButtonInfo
import ru.briratec.superapp.ui.medpacs.model.MedPackTextCardButtonInfo
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui.utils.snakeToLowerCamelCase
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.parseColor
import ru.briratec.superapp.ui.utils.extensions.setStatusBarColor

class MedPackFragment : AppFragment(R.layout.fragment_medpacs_dashboard) {

    /**
     * Resolved on first access, so a missing argument or a value that is not a MedPack fails only
     * when the pack is first read; newInstance is the only code shown that sets it.
     */
    private val medPack by lazy {
        requireArguments().get(KEY_MED_PACK) as MedPack
    }
    private val binding by viewBinding(FragmentMedpacsDashboardBinding::bind)
    /**
     * The parent fragment is checked before the activity. Because this is lazy, a host without a
     * Listener is detected at the first click rather than at creation.
     */
    private val listener by lazy {
        (parentFragment as? Listener)
            ?: (activity as? Listener)
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }
    private val viewModel: MedPackViewModel by viewModel()
    private val notificationManagerCompact by lazy {
        NotificationManagerCompat.from(requireContext())
    }

    /**
     * Section order in the list is fixed here: main info, referrals, future events, services, the
     * past-events title, then paged past events with their footer.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            medPacsMainInfoAdapter,
            referralsAdapter,
            futureEventsAdapter,
            medPackServicesAdapter,
            pastEventsTitle,
            pastEventsWithLoadStateAdapter
        )
    }

    /**
     * Clicks on future events pass an RMS event model only for RMS_CONSULTATION events. For every
     * other event type, rmsEvent is null.
     */
    private val futureEventsAdapter = MedPacsFutureEventsContentAdapter(
        layoutOffsets = Rect(0, Dimensions.dpAsPx30, 0, 0),
        onEventClick = {
            analyticsLog(AnalyticsEvent.AnalyticsEventFutureEventFromMedPackClicked(it.referralType))
            listener.openMedicalEvent(
                medPack.attributes,
                eventId = it.eventId,
                title = it.title,
                rmsEvent = if (it.eventType == MedicalEventType.RMS_CONSULTATION)
                    RmsMedicalEventUi.fromRmsFutureEvent(it, medPack.policyNumber)
                else null,
            )
        },
    )
    private val referralsAdapter = MedPacsReferralsContentAdapter(
        layoutOffsets = Rect(Dimensions.dpAsPx16, Dimensions.dpAsPx30, 0, 0),
        onItemClick = { referral ->
            // Analytics name: the serial name of the referral type, or its name in lowerCamelCase
            val analyticsEventName =
                MedPackReferralType::class.java.declaredFields.filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .filter { it.first != null }
                    .firstOrNull { it.second == referral.referralType.name }?.first
                    ?: referral.referralType.name.snakeToLowerCamelCase()
            viewModel.analyticsEventReferralsClicked(
                referralType = analyticsEventName,
                specialization = referral.analyticsSpecialization,
            )
            listener.openReferral(referralId = referral.id)
        }
    )
    private val pastEventsAdapter = PastEventsAdapter(
        onEventClick = { item: PastMedicalEventUi, position: Int ->
            openPastEvent(medPack.attributes, item, position)
        },
    )
    /**
     * withLoadStateFooter returns a ConcatAdapter that appends the footer after the paged items.
     * The footer's reload button calls retry on the same paging adapter, so a failed page is
     * requested again.
     */
    private val pastEventsWithLoadStateAdapter: ConcatAdapter = pastEventsAdapter.withLoadStateFooter(
        footer = FooterLoadStateAdapter(
            onReloadClickListener = { pastEventsAdapter.retry() },
        ),
    )
    private val featureTitle by lazy { MedPackFeatureTitleAdapter() }
    private val pastEventsTitle by lazy { MedPackPastEventsTitleAdapter() }

    private val medPacsMainInfoAdapter = MedPacsMainInfoAdapter(
        openAboutMedPackage = {
            val pack = viewModel.medPacksLiveData.value?.list?.firstOrNull() ?: medPack
            viewModel.analyticsEventMedPackDescriptionOpened()
            listener.openAboutMedPackage(medPack = pack)
        }
    )
    private val medicalConciergeAdapter = MedPackTextButtonAdapter(
        padding = Rect(Dimensions.dpAsPx16, 0, Dimensions.dpAsPx16, Dimensions.dpAsPx16),
        onClick = {
            viewModel.analyticsEventConciergeChatOpened()
            listener.openConciergeChat()
        }
    )
    private val medicalInsuranceAdapter = MedPackTextCardButtonAdapter(
        padding = Rect(0, 0, 0, 0),
        onClick = {
            viewModel.analyticsEventDrugInsuranceOpened()
            listener.openDrugInsurance()
        }
    )
    private val cancerInsuranceAdapter = MedPackTextCardButtonAdapter(
        padding = Rect(0, 0, 0, 0),
        onClick = {
            listener.openCancerInsurance()
        }
    )
    /**
     * Receives the action headers built in handleContent, and newMessageDataLiveData can replace
     * them later; whichever list is submitted last is the one shown.
     */
    private val medPackServicesAdapter = MedpackHeaderUniversalAdapter(
        dimensOffsets = Rect(0, Dimensions.dpAsPx16, 0, 0),
        onClick = ::onMedPackServicesClick
    )

    override fun initViews() {
        setStatusBarColor(medPack.color.parseColor(), true)
        binding.toolbar.setBackgroundColor(medPack.color.parseColor())
        binding.contentMedpackRv.adapter = concatAdapter
        binding.contentMedpackRv.addItemDecoration(ItemOffsetDecorator())
        // With no item animator, sections re-bound by handleContent on each refresh change without
        // animations.
        binding.contentMedpackRv.itemAnimator = null
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        // A swipe only starts loadMedPacks. The spinner is cleared in handleState, which runs only
        // when the view model emits Content or Error.
        binding.contentSrl.setOnRefreshListener {
            viewModel.loadMedPacks()
        }
    }


    override fun subscribeViewModel() {
        // Starts the paged past-events load for the argument pack, then renders that pack right
        // away and forces the Content state, so the list appears without waiting for a network
        // load.
        viewModel.loadPastEvents(medPack)
        handleContent(medPack)
        handleState(ContentState.Content)

        viewModel.isRequestedEnablePushNotificationLiveData.observe(viewLifecycleOwner) { isRequested ->
            if (!isRequested && !notificationManagerCompact.areNotificationsEnabled()) {
                openRequestEnablePushNotificationDialog()
            }
        }
        viewModel.medPacksLiveData.observe(viewLifecycleOwner) { pack ->
            pack.list.firstOrNull()?.let { handleContent(it) }
        }
        viewModel.pastMedicalEventsLiveData.observe(viewLifecycleOwner) {
            pastEventsAdapter.submitData(lifecycle, it)
        }
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.newMessageDataLiveData.observe(viewLifecycleOwner) {
            medPackServicesAdapter.submitList(it)
        }
    }

    private fun openRequestEnablePushNotificationDialog() {
        RequestEnablePushNotificationBottomSheetDialog.create().show(
            childFragmentManager,
            RequestEnablePushNotificationBottomSheetDialog.TAG
        )
    }

    /**
     * Rebuilds every section from one pack and is called again on each reload, so each visibility
     * flag is recomputed every time rather than only being switched on.
     */
    private fun handleContent(content: MedPack) {
        medPacsMainInfoAdapter.setData(content)

        binding.toolbar.title = R.string.medpacs_title.getString()
        // Features are matched by their literal type strings. If a type appears more than once,
        // firstOrNull takes the first entry.
        val hasMedConcierge = content.features.map { it.type }.contains("medConcierge")
        val drugsInsurance =
            content.features.firstOrNull { it.type == "drugsInsurance" }
        val cancerInsurance =
            content.features.firstOrNull { it.type == "cancerInsurance" }
        val futureEvents = content.futureMedicalEvents
        val referrals = content.referrals

        medPackServicesAdapter.submitList(
            viewModel.getMedPacksUiActionHeaders(content.medPackActionsHeaders)
        )
        medicalConciergeAdapter.setVisible(hasMedConcierge)
        featureTitle.setVisible(
            drugsInsurance != null || cancerInsurance != null,
        )
        medicalInsuranceAdapter.setVisible(drugsInsurance != null)
        cancerInsuranceAdapter.setVisible(cancerInsurance != null)
        // Title visibility depends on the pack's own pastMedicalEvents list, not on the paged data
        // that fills the list below it.
        pastEventsTitle.setVisible(content.pastMedicalEvents.isNotEmpty())

        if (hasMedConcierge) {
            medicalConciergeAdapter.setData(
                newItem = MedPackTextButtonInfo(
                    title = R.string.medpacs_contact_medical_concierge.getString(),
                    subtitle = R.string.medpacs_medical_concierge_full_support.getString(),
                    backgroundDrawable = R.drawable.bg_med_pack_text_button,
                    selector = R.drawable.bg_rounded_ripple_16
                )
            )
        }
        if (drugsInsurance != null) {
            medicalInsuranceAdapter.setData(
                newItem = MedPackTextCardButtonInfo(
                    title = R.string.medpacs_drugs_insurance.getString(),
                    subtitle = R.string.medpacs_drugs_insurance_subtitle.getString()
                )
            )
        }
        if (cancerInsurance != null) {
            cancerInsuranceAdapter.setData(
                newItem = MedPackTextCardButtonInfo(
                    title = R.string.medpacs_cancer_insurance.getString(),
                    subtitle = R.string.medpacs_cancer_insurance_subtitle.getString()
                )
            )
        }
        // An event is dropped only when its guarantee flag is true; events with no referral data
        // or a null flag are kept. For example, three events where one has guaranteeUsedByPatient
        // = true leave two in the section.
        val filterFutureEvents = futureEvents.filter {
            !(it.additionalReferralData?.guaranteeUsedByPatient ?: false)
        }
        futureEventsAdapter.setVisible(
            filterFutureEvents.isNotEmpty(),
        )
        // setData is skipped when the filtered list is empty, so the adapter keeps its previous
        // items while setVisible(false) hides the section.
        if (filterFutureEvents.isNotEmpty()) {
            futureEventsAdapter.setData(
                newItem = filterFutureEvents
            )
        }
        // Referrals the patient has hidden are removed before the visibility check, so a pack
        // whose referrals are all hidden shows no referrals section.
        val filteredReferrals = referrals.filter { !it.hiddenByPatient }
        referralsAdapter.setVisible(filteredReferrals.isNotEmpty())
        if (filteredReferrals.isNotEmpty()) {
            referralsAdapter.setData(
                newItem = filteredReferrals
            )
        }
    }

    /**
     * The service-tap event is logged for every type, including types that fall through to else.
     * Some branches also log a more specific view-model event before navigating.
     */
    private fun onMedPackServicesClick(type: MedPackActionType) {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedpackageServiceTapped())
        when (type) {
            MedPackActionType.TELECONSULTATION -> {
                viewModel.analyticsEventDoctorOnlineOpened()
                listener.openDoctorsOnline(medPack)
            }

            MedPackActionType.MED_CONCIERGE -> {
                viewModel.analyticsEventConciergeChatOpened()
                listener.openConciergeChat()
            }

            MedPackActionType.ON_CALL_DOCTOR -> {
                viewModel.analyticsEventDoctorChatOpened()
                listener.openDoctorChat()
            }

            MedPackActionType.ON_CALL_PEDIATRIST -> listener.openPediatristChat()
            MedPackActionType.DRUGS_INSURANCE -> listener.openDrugInsurance()
            MedPackActionType.CANCER_INSURANCE -> listener.openCancerInsurance()
            MedPackActionType.PLANNED_HOSPITALIZATION -> listener.openPlannedHospitalization(medPack.policyNumber)
            // The phone number is nullable and is passed through as is; the Listener decides what
            // to do when it is absent.
            MedPackActionType.EMERGENCY_HOSPITALIZATION -> listener.emergencyHospitalization(phoneNumber = medPack.emergencyHospitalizationPhone)
            MedPackActionType.STOMATOLOGY -> listener.openDentistryAppointment(
                policyNumber = medPack.policyNumber,
                expirationDate = medPack.expirationDate,
                toolbarBackgroundColor = medPack.color,
            )
            else -> Unit
        }
    }

    /**
     * Only Content and Error change the views. Empty, Loading and CustomState leave the current
     * visibility and the refresh spinner unchanged.
     */
    private fun handleState(state: ContentState) {
        when (state) {
            ContentState.Content -> {
                binding.contentSrl.isRefreshing = false
                binding.fullscreenErrorView.visibility = View.GONE
                binding.progress.visibility = View.GONE
                binding.contentMedpackRv.visibility = View.VISIBLE
            }
            is ContentState.Error -> {
                val errorView = binding.fullscreenErrorView
                errorView.visibility = View.VISIBLE
                errorView.setError(state.th)
                // Retrying from the error view triggers the same reload as a swipe. A successful
                // load reaches the Content branch, which hides this view again.
                errorView.setUpdateClickListener {
                    viewModel.loadMedPacks()
                }
                binding.contentSrl.isRefreshing = false
                binding.progress.visibility = View.GONE
                binding.contentMedpackRv.visibility = View.GONE
            }
            ContentState.Empty -> Unit
            ContentState.Loading -> Unit
            ContentState.CustomState -> Unit
        }
    }

    /**
     * For all three handled subtypes, the row is marked viewed by its adapter position before
     * navigating. Other PastMedicalEventUi subtypes are ignored.
     */
    private fun openPastEvent(
        attributes: RequestAttributes,
        event: PastMedicalEventUi,
        position: Int
    ) {
        if (event is PastMedicalEventUi.DoctorOfflineEventItem) {
            pastEventsAdapter.setViewedFlagByPosition(position)
            listener.openMedicalEvent(attributes, event.eventId, event.title)
        } else if (event is PastMedicalEventUi.DoctorOnlineEventItem) {
            pastEventsAdapter.setViewedFlagByPosition(position)
            listener.openMedicalEvent(attributes, event.eventId, event.title)
        } else if (event is PastMedicalEventUi.RmsEventItem) {
            pastEventsAdapter.setViewedFlagByPosition(position)
            // An RMS item without a legacy id is still marked viewed, but no screen is opened.
            event.legacyPastRmsEventId?.let { eventId ->
                listener.openPastRmsMedicalEvent(eventId)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume(false)
    }

    /**
     * Implemented by the host, either the parent fragment or the activity. The fragment does no
     * navigation itself and calls these methods after logging analytics.
     */
    interface Listener {
        fun openDoctorChat()
        fun openDoctorsOnline(medPack: MedPack)
        fun openConciergeChat()
        fun openDrugInsurance()
        fun openCancerInsurance()
        fun openPastRmsMedicalEvent(legacyPastRmsEventId: String)
        fun openReferral(referralId: String)
        fun openMedicalEvent(
            attributes: RequestAttributes,
            eventId: Int,
            title: String,
            rmsEvent: RmsMedicalEventUi? = null,
        )
        fun openPediatristChat()
        fun openPlannedHospitalization(policyNumber: String)
        fun emergencyHospitalization(phoneNumber: String?)
        fun openAboutMedPackage(medPack: MedPack)
        fun openDentistryAppointment(
            policyNumber: String,
            expirationDate: LocalDate,
            toolbarBackgroundColor: String,
        )
    }

    companion object {
        val TAG = MedPackFragment::class.qualifiedName
        private const val KEY_MED_PACK = "KEY_MED_PACK"
        /**
         * Stores the pack in the arguments Bundle. bundleOf accepts only types a Bundle can hold,
         * so MedPack must be Parcelable or Serializable for this to work.
         */
        fun newInstance(medPack: MedPack): MedPackFragment {
            return MedPackFragment().apply {
                arguments = bundleOf(
                    KEY_MED_PACK to medPack,
                )
            }
        }
    }
}
