/*
 * Shows a full-screen dialog where the user rates a finished consultation, identified by the event
 * id passed in its arguments. Once the view model delivers the list of quality options, the dialog
 * builds their adapter and shows the rating bar. Rating changes filter those options and show or
 * hide the checklist. Sending passes the rating and the selected options to the view model. Its
 * RatingSending event then resets and hides the rating UI, while content state only toggles the
 * loading indicator.
 */
package ru.briratec.superapp.ui.consultation.consultationfinished

import android.content.ActivityNotFoundException
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogConsultationQualityCheckBinding
import ru.briratec.superapp.domain.consultationfinished.model.QualityOption
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.consultation.consultationfinished.model.ConsultationQualityCheckEvent
import ru.briratec.superapp.ui.consultation.consultationfinished.ui.QualityOptionsListAdapter
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

/**
 * Экран с оценкой
 */
class ConsultationQualityCheckDialogFragment : FullscreenPopupDialogFragment(R.layout.dialog_consultation_quality_check) {

    companion object {
        /**
         * Argument key that showDialog writes and eventId reads back.
         */
        private const val KEY_EVENT_ID = "KEY_EVENT_ID"

        /**
         * Creates the dialog with the event id in its arguments and shows it with no tag.
         */
        fun showDialog(eventId: Int, fragmentManager: FragmentManager) {
            ConsultationQualityCheckDialogFragment().apply {
                arguments = bundleOf(KEY_EVENT_ID to eventId)
            }.show(fragmentManager, /* tag= */ null)
        }

        /**
         * Span count of the horizontal staggered grid, so options are laid out in two rows that
         * scroll sideways.
         */
        private const val ROWS_COUNT = 2
    }

    override val contentWidth: Int = ViewGroup.LayoutParams.MATCH_PARENT
    override val contentHeight: Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Read lazily from arguments on first use; this throws if the dialog was created without the
     * bundle that showDialog builds.
     */
    private val eventId: Int by lazy { requireArguments()[KEY_EVENT_ID] as Int }
    /**
     * The event id reaches the view model as a Koin construction parameter.
     */
    private val viewModel: ConsultationQualityCheckViewModel by viewModel { parametersOf(eventId) }
    private val binding: DialogConsultationQualityCheckBinding by viewBinding(DialogConsultationQualityCheckBinding::bind)

    /**
     * Stays null until a non-null options list arrives, which is why the send and rating code use
     * safe calls on it.
     */
    private var qualityCheckListAdapter: QualityOptionsListAdapter? = null

    override fun initViews() {
        binding.scrollView.background = getDialogContentBackground()
        // Clips the scroll content to the outline of the background set above.
        binding.scrollView.clipToOutline = true

        binding.okBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventCallEndedHealthCardBtnPressed())
            dismiss()
        }
        binding.sendBtn.setOnClickListener {
            // The bar's float value is truncated, so 3.5 stars is sent as 3.
            val rating = binding.ratingBar.rating.toInt()
            // Options go only with a rating below 4, the ratings that show them. Falls back to an
            // empty list when no adapter exists, so the analytics event always gets a list.
            val selectedItems = qualityCheckListAdapter?.selectedItems?.filter { rating < 4 }
            val selectedCriteria = selectedItems?.map { it.name } ?: emptyList()
            analyticsLog(AnalyticsEvent.AnalyticsEventCallEndedRatingSend(rating, selectedCriteria))
            // Passes null as the selection when the list never loaded and no adapter exists, and
            // an empty one at 4 stars or more.
            viewModel.onSendRating(rating, selectedItems)
        }
        binding.writeToSupportBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventCallEndedSupportBtnPressed())
            onWriteToSupport()
        }
    }

    override fun subscribeViewModel() {
        viewModel.qualityCheckListLiveData.observe(viewLifecycleOwner) { qualityCheckList ->
            handleQualityCheckList(qualityCheckList)
        }
        viewModel.contentStateLiveData.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        // Events that getContentIfNotHandled returns as null are skipped.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleEvent(it) }
        }
        // The options list is requested only after all observers are attached.
        viewModel.getQualityCheckList()
    }


    private fun handleState(state: ContentState) {
        // Only Loading shows the progress indicator; every other state hides it.
        setLoadingViewState(state == ContentState.Loading)
    }

    private fun handleEvent(event: ConsultationQualityCheckEvent) {
        when (event) {
            is ConsultationQualityCheckEvent.RatingSending -> {
                // The rating must drop to 0 before the hide call below, because the send button's
                // visibility is computed from the current rating.
                binding.ratingBar.rating = 0F
                setRatingBarVisibility(isVisible = false)
                // Runs after the rating reset, so it also overrides anything the rating listener
                // showed in response to that change.
                setQualityChecklistUiVisibility(isVisible = false)
            }
        }
    }

    private fun handleQualityCheckList(qualityCheckList: List<QualityOption>?) {
        // On a null list, no adapter or rating listener is set, and only the checklist is hidden.
        if (qualityCheckList != null) {
            binding.qualityCheckItemsRv.layoutManager = StaggeredGridLayoutManager(ROWS_COUNT, RecyclerView.HORIZONTAL)
            // The callback flag is true only for a newly selected option, so deselecting logs
            // nothing.
            qualityCheckListAdapter = QualityOptionsListAdapter(qualityCheckList) { isNewSelected ->
                if (isNewSelected) analyticsLog(AnalyticsEvent.AnalyticsEventCallEndedComplainSet())
            }
            binding.qualityCheckItemsRv.adapter = qualityCheckListAdapter

            // The rating listener is attached only once the adapter exists, so filtering always
            // has options to work on.
            binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
                analyticsLog(AnalyticsEvent.AnalyticsEventCallEndedRatingSet())
                handleNewRating(rating)
            }
            setRatingBarVisibility(isVisible = true)
        }
        // The checklist stays hidden after each list update until a rating below 4 is chosen.
        setQualityChecklistUiVisibility(false)
    }

    private fun setRatingBarVisibility(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden bar and title free their layout space.
        binding.ratingBar.isGone = !isVisible
        binding.ratingBarTitleTv.isGone = !isVisible
    }

    private fun setQualityChecklistUiVisibility(isVisible: Boolean) {
        binding.qualityCheckTitleTv.isVisible = isVisible
        binding.qualityCheckItemsRv.isVisible = isVisible
        binding.writeToSupportBtn.isVisible = isVisible
        // Depends on the rating, not on isVisible: at 5 stars the checklist is hidden but the send
        // button still shows.
        binding.sendBtn.isVisible = binding.ratingBar.rating > 0
    }

    private fun handleNewRating(rating: Float) = with(binding) {
        // Animates the visibility and list changes made after this call.
        TransitionManager.beginDelayedTransition(root)

        // For example, 3.5 filters options for rating 3 and shows the checklist, while 4.0 skips
        // filtering and hides the checklist.
        val needsToShowQualityFiltersWithRating = rating < 4
        if (needsToShowQualityFiltersWithRating) qualityCheckListAdapter?.filterItemsWithRating(rating.toInt())
        setQualityChecklistUiVisibility(needsToShowQualityFiltersWithRating)
    }

    private fun setLoadingViewState(isLoading: Boolean) {
        binding.progressIndicator.isVisible = isLoading
        // While loading, the progress indicator takes the description's place and the OK button is
        // disabled.
        binding.descriptionTv.isGone = isLoading
        binding.okBtn.isEnabled = !isLoading
    }

    private fun onWriteToSupport() {
        try {
            // The subject template is filled in with the event id.
            val emailSubject = getString(R.string.consultation_quality_check_support_email_subject_template, eventId)
            startActivity(IntentHelper.getWriteToSupportEmailIntent(emailSubject))
            // The dialog is dismissed only if an email app started; otherwise it stays open and
            // shows an error snack.
            dismiss()
        } catch (e: ActivityNotFoundException) {
            showErrorSnack(R.string.common_email_not_supported_message)
        }
    }
}
