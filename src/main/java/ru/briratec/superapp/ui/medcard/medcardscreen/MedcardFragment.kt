/*
 * Shows a medical card as one RecyclerView whose ConcatAdapter chains upcoming events with
 * headers, a paged list of past events with a load-state footer, and an empty placeholder. User
 * input goes to MedcardViewModel: clicks, swipe-to-refresh, scroll position and resume/pause. The
 * fragment renders the view model's LiveData. Overall screen state switches between skeleton,
 * content and error views. Past-events state adds or removes the past-event adapters in the chain.
 * Event taps open MedicalEventActivity through an activity-result contract, and a canceled result
 * is reported back. An active-consultation banner sends taps to a Listener found on the parent
 * fragment or activity.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen

import android.graphics.Rect
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentMedcardBinding
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.adapter.concat.EmptyResultAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.active.ActiveConsultation
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.medcard.filterscreen.MedcardFilterDialogFragment
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.FooterEventsLoadStateAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.FutureEventsAndHeadersAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.PastEventsAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureEventsAdapterDataUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardEventUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.MedcardFiltersUi
import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.extensions.getDimensionPixelOffset
import ru.briratec.superapp.ui.utils.extensions.getString as getStringRes
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.slideBottomToTop
import ru.briratec.superapp.ui.utils.extensions.slideTopToBottom

/**
 * Create it with newInstance so the arguments hold the RequestAttributes. The attributes delegate
 * reads them lazily and fails if they are missing or of another type.
 */
class MedcardFragment :
    AppFragment(R.layout.fragment_medcard),
    MedcardFilterDialogFragment.Listener {

    /**
     * The host must implement this: the listener property checks parentFragment first, then the
     * activity.
     */
    interface Listener {
        fun onActiveConsultationClick(event: ConsultationEventData)
        fun onActiveConsultationListClick()
    }

    /**
     * Set when the fragment object is constructed, not when its view is created, and passed to the
     * view model together with the attributes.
     */
    private val fragmentStartTime = System.currentTimeMillis()

    /**
     * Reading the arguments lazily defers it until first use, after newInstance has set them.
     * Creating viewModel also triggers this read through parametersOf.
     */
    private val attributes by lazy {
        requireArguments().get(KEY_ATTRIBUTES) as RequestAttributes
    }

    private val binding: FragmentMedcardBinding by viewBinding(FragmentMedcardBinding::bind)
    private val viewModel: MedcardViewModel by viewModel { parametersOf(attributes, fragmentStartTime) }

    /**
     * Resolved on the first banner tap, not on attach, so a host without Listener only fails when
     * the banner is clicked.
     */
    private val listener by lazy {
        parentFragment as? Listener ?: (activity) as? Listener ?: throw Exception(
            "You should provide listener: ${Listener::class.java.simpleName}"
        )
    }

    /**
     * One 200 ms fade shared by showError, showLoadingScreen and showContent.
     */
    private val stateTransition = Fade().apply { duration = 200 }

    /**
     * Registered in a property initializer, before the fragment reaches CREATED, as
     * registerForActivityResult requires.
     */
    private val medicalEventContract =
        registerForActivityResult(MedicalEventActivity.MedicalEventContract()) { response ->
            onMedicalEventScreenResult(response)
        }

    companion object {
        val TAG: String = MedcardFragment::class.java.simpleName

        private const val KEY_ATTRIBUTES = "KEY_ATTRIBUTES"

        /**
         * Compared with the first visible adapter position: when position 0 or 1 is first, the
         * button is reported hidden; from position 2 on, it is reported visible.
         */
        private const val READ_ALL_BTN_VISIBILITY_OFFSET = 2

        fun newInstance(attributes: RequestAttributes): MedcardFragment {
            return MedcardFragment().apply {
                arguments = bundleOf(
                    KEY_ATTRIBUTES to attributes
                )
            }
        }
    }

    /**
     * The first lambda opens filters. The second handles upcoming-event taps, logging analytics
     * and launching the event screen directly, while past-event taps go through the view model
     * first.
     */
    private val futureEventsAdapter = FutureEventsAndHeadersAdapter(::onFilterClick) { item ->
        analyticsLog(
            AnalyticsEvent.AnalyticsEventMedcardUpcomingEventPressed(
                type = item.eventType,
                time = item.time,
                date = item.date
            )
        )
        medicalEventContract.launch(
            MedicalEventActivity.MedicalEventData(
                attributes = attributes,
                eventId = item.eventId,
                title = item.title
            )
        )
    }

    /**
     * Paged adapter: it receives PagingData via submitData, and the footer's retry button calls
     * its retry.
     */
    private val pastEventsAdapter = PastEventsAdapter(::onPastMedicalEventClick)
    private val pastEventsWithLoadStateAdapter = pastEventsAdapter.withLoadStateFooter(
        footer = FooterEventsLoadStateAdapter { pastEventsAdapter.retry() }
    )

    /**
     * Pushes the empty placeholder down by 80 dp from the top of its slot.
     */
    private val emptyAndLoadingOffsets = Rect(0, Dimensions.dpAsPx80, 0, 0)
    private val pastEventsEmptyAdapter = EmptyResultAdapter(emptyAndLoadingOffsets)

    /**
     * Initial order is future, past with footer, empty. ConcatAdapter.addAdapter appends to the
     * end and ignores an adapter that is already present, so later state changes can leave at most
     * one of the two past adapters after the future section.
     */
    private val concatAdapter = ConcatAdapter(
        futureEventsAdapter,
        pastEventsWithLoadStateAdapter,
        pastEventsEmptyAdapter
    )

    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)

        with(binding.contentRv) {
            adapter = concatAdapter
            // Turns off item change animations for the whole concatenated list.
            itemAnimator = null
            addItemDecoration(ItemOffsetDecorator())
        }

        binding.contentSrl.setOnRefreshListener {
            viewModel.onSwipeToRefresh()
        }

        binding.errorView.setUpdateClickListener {
            viewModel.onRetryLoadAll()
        }

        // Runs on every scroll step, so the view model gets the same boolean repeatedly. Nothing
        // is reported if the layout manager is not a LinearLayoutManager.
        binding.contentRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                firstVisibleItemPosition?.let {
                    viewModel.onMarkAllAsReadBtnVisibilityChanged(it >= READ_ALL_BTN_VISIBILITY_OFFSET)
                }
            }
        })

        binding.markAllAsReadTv.setOnClickListener { viewModel.onMarkAllAsRead() }
    }

    /**
     * Every observer is bound to viewLifecycleOwner and stops when the view is destroyed.
     */
    override fun subscribeViewModel() = with(viewModel) {
        futureEventsLiveData.observe(viewLifecycleOwner) {
            setFutureEventsAdapterData(it)
        }
        pastMedicalEventsLiveData.observe(viewLifecycleOwner) {
            // Paging data is submitted with the fragment's own lifecycle, not the view lifecycle.
            pastEventsAdapter.submitData(lifecycle, it)
        }
        stateLiveData.observe(viewLifecycleOwner) {
            handleState(it)
        }
        pastEventsStateLiveData.observe(viewLifecycleOwner) {
            handlePastEventsState(it)
        }
        // getContentIfNotHandled yields each event once, so re-observing after view recreation
        // does not reopen dialogs or screens.
        eventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleEvent(it) }
        }
        swipeRefreshLiveData.observe(viewLifecycleOwner) {
            binding.contentSrl.isRefreshing = it
        }
        activeConsultation.observe(viewLifecycleOwner) { activeConsultation ->
            onActiveConsultationEventDataReceived(activeConsultation)
        }
        activeEventDurationLiveData.observe(viewLifecycleOwner) { activeEventDuration ->
            binding.activeConsultationInfo.durationTv.text =
                activeEventDuration?.format(MsDuration.DurationFormat.ElapsedDuration)
        }
        // Layout visibility follows isEnabled, while isVisible only picks the slide direction. An
        // enabled button can therefore stay in the layout but slide out of view.
        markAllAsReadBtnStateLiveData.observe(viewLifecycleOwner) {
            with(binding.markAllAsReadTv) {
                isVisible = it.isEnabled
                if (it.isVisible) slideBottomToTop()
                if (!it.isVisible) slideTopToBottom()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwarded after super, whereas onPause notifies the view model before super.
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    /**
     * A null consultation hides the banner and count, removes the click listener and clears the
     * list's bottom padding. With count 3 a tap opens the consultation list; with count 1 it opens
     * firstConsultation directly.
     */
    private fun onActiveConsultationEventDataReceived(activeConsultation: ActiveConsultation?) {
        binding.activeConsultationInfo.root.isVisible = activeConsultation != null

        if (activeConsultation == null) {
            binding.activeConsultationInfo.countTv.isVisible = false
        } else {
            binding.activeConsultationInfo.countTv.isVisible = true
            binding.activeConsultationInfo.countTv.text = activeConsultation.count.toString()
        }

        binding.activeConsultationInfo.root.setOnClickListener(
            when {
                activeConsultation == null -> null
                activeConsultation.count > 1 -> {
                    View.OnClickListener { listener.onActiveConsultationListClick() }
                }

                else -> {
                    View.OnClickListener { listener.onActiveConsultationClick(activeConsultation.firstConsultation) }
                }
            }
        )

        // While the banner is shown, the list reserves bottom padding equal to
        // active_consultation_info_view_height.
        with(binding.contentRv) {
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                if (activeConsultation != null) {
                    R.dimen.active_consultation_info_view_height.getDimensionPixelOffset()
                } else {
                    0
                }
            )
        }
    }

    /**
     * The no-past-events flag is reset on every state and set again only for Empty. Example: from
     * [future, past, empty], CustomState gives [future, empty], then Content gives [future, past],
     * and Empty leaves only [future]. Loading and Error keep the current chain.
     */
    private fun handlePastEventsState(state: ContentState) {
        futureEventsAdapter.setNoPastEvents(false)
        when (state) {
            ContentState.Content -> {
                concatAdapter.removeAdapter(pastEventsEmptyAdapter)
                concatAdapter.addAdapter(pastEventsWithLoadStateAdapter)
            }
            ContentState.CustomState -> {
                concatAdapter.removeAdapter(pastEventsWithLoadStateAdapter)
                concatAdapter.addAdapter(pastEventsEmptyAdapter)
            }
            ContentState.Empty -> {
                concatAdapter.removeAdapter(pastEventsWithLoadStateAdapter)
                concatAdapter.removeAdapter(pastEventsEmptyAdapter)
                futureEventsAdapter.setNoPastEvents(true)
            }
            ContentState.Loading -> Unit
            is ContentState.Error -> Unit
        }
    }

    private fun handleEvent(event: MedcardEventUi) {
        when (event) {
            is MedcardEventUi.ShowMedcardFilterDialog -> {
                MedcardFilterDialogFragment.showDialog(
                    attributes = attributes,
                    filters = event.filters,
                    featureToggles = event.featureToggles,
                    fragmentManager = childFragmentManager,
                )
            }
            is MedcardEventUi.SnackError -> {
                showErrorSnack(event.throwable)
            }
            is MedcardEventUi.OpenPastMedicalEventInfo -> {
                // Marks the row as viewed locally before the event screen opens, so it updates
                // without a reload.
                pastEventsAdapter.setViewedFlagByPosition(event.itemListPosition)
                medicalEventContract.launch(
                    MedicalEventActivity.MedicalEventData(
                        attributes = attributes,
                        eventId = event.medicalEventId,
                        title = event.eventTitle
                    )
                )
            }
        }
    }

    /**
     * Only a CANCELED result reaches the view model; any other result is ignored here.
     */
    private fun onMedicalEventScreenResult(response: MedicalEventActivity.MedicalEventResult) {
        if (response == MedicalEventActivity.MedicalEventResult.CANCELED) {
            viewModel.onFutureEventCanceled()
        }
    }

    /**
     * CustomState renders like Content, and the past-event chain decides what appears in the list.
     * A null state changes nothing.
     */
    private fun handleState(state: ContentState?) {
        when (state) {
            ContentState.Loading -> showLoadingScreen()
            ContentState.Content -> showContent()
            is ContentState.Error -> showError(state.th)
            ContentState.Empty -> showEmptyScreen()
            ContentState.CustomState -> showContent()
            null -> Unit
        }
    }

    private fun setFutureEventsAdapterData(medcardFutureEvents: FutureEventsAdapterDataUi) {
        futureEventsAdapter.setData(medcardFutureEvents)
    }

    /**
     * Every handled type logs the same finished-event analytics, then asks the view model to open
     * the event. Analysis and diagnostic items pass a fixed string-resource title instead of
     * item.title. Any other item type does nothing.
     */
    private fun onPastMedicalEventClick(
        item: PastMedicalEventUi,
        itemListPosition: Int,
    ) {
        when (item) {
            is PastMedicalEventUi.DoctorOfflineEventItem -> {
                analyticsLog(
                    AnalyticsEvent.AnalyticsEventMedcardFinishedEventPressed(
                        type = item.eventType,
                        time = item.time,
                        date = item.formattedDate
                    )
                )
                viewModel.onPastMedicalEventClick(item.eventId, item.title, itemListPosition)
            }
            is PastMedicalEventUi.DoctorOnlineEventItem -> {
                analyticsLog(
                    AnalyticsEvent.AnalyticsEventMedcardFinishedEventPressed(
                        type = item.eventType,
                        time = item.time,
                        date = item.formattedDate
                    )
                )
                viewModel.onPastMedicalEventClick(item.eventId, item.title, itemListPosition)
            }
            is PastMedicalEventUi.AnalysisEventItem -> {
                analyticsLog(
                    AnalyticsEvent.AnalyticsEventMedcardFinishedEventPressed(
                        type = item.eventType,
                        time = item.time,
                        date = item.formattedDate
                    )
                )
                viewModel.onPastMedicalEventClick(
                    item.eventId,
                    R.string.med_card_analysis_information.getStringRes(),
                    itemListPosition
                )
            }
            is PastMedicalEventUi.DiagnosticEventItem -> {
                analyticsLog(
                    AnalyticsEvent.AnalyticsEventMedcardFinishedEventPressed(
                        type = item.eventType,
                        time = item.time,
                        date = item.formattedDate
                    )
                )
                viewModel.onPastMedicalEventClick(
                    item.eventId,
                    R.string.med_card_diagnostic_research.getStringRes(),
                    itemListPosition
                )
            }
            else -> Unit
        }
    }

    /**
     * The list container stays visible because empty results are drawn inside it. Unlike the other
     * state methods, no fade transition starts here.
     */
    private fun showEmptyScreen() {
        with(binding) {
            skeletonLayout.root.isVisible = false
            shimmerBackgroundView.isVisible = false
            contentSrl.isVisible = true
            errorView.isVisible = false
        }
    }

    private fun onFilterClick() {
        analyticsLog(AnalyticsEvent.AnalyticsEventMedcardFiltersOpen())
        viewModel.onFilterClick()
    }

    /**
     * Hides the list, skeleton and shimmer, and gives the throwable to errorView for display.
     */
    private fun showError(throwable: Throwable) {
        TransitionManager.beginDelayedTransition(binding.root, stateTransition)

        with(binding) {
            contentSrl.isVisible = false
            skeletonLayout.root.isVisible = false
            shimmerBackgroundView.isVisible = false

            errorView.setError(throwable)
        }
    }

    /**
     * Shows the skeleton but does not change shimmerBackgroundView.
     */
    private fun showLoadingScreen() {
        TransitionManager.beginDelayedTransition(binding.root, stateTransition)

        with(binding) {
            skeletonLayout.root.isVisible = true
            contentSrl.isVisible = false
            errorView.isVisible = false
        }
    }

    private fun showContent() {
        TransitionManager.beginDelayedTransition(binding.root, stateTransition)

        with(binding) {
            skeletonLayout.root.isVisible = false
            shimmerBackgroundView.isVisible = false
            contentSrl.isVisible = true
            errorView.isVisible = false
        }
    }

    /**
     * Called by MedcardFilterDialogFragment with the chosen filters, which go straight to the view
     * model.
     */
    override fun setNewFilters(filters: MedcardFiltersUi) {
        viewModel.onFiltersChanged(filters)
    }
}
