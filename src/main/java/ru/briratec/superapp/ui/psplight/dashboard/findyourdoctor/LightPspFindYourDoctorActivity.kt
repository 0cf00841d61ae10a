/*
 * Shows a paged, filterable list of doctors for the PSP given in the intent extras, lets the user
 * pick one and send it, and finishes with RESULT_OK once the view model reports success. Text
 * typed in the search field goes to the view model, which pushes new PagingData back into the
 * adapter. The adapter's load states are turned into the same content states that the view model
 * emits. The doctor list and the next button stay hidden until a location arrives, either from the
 * view model or from the location bottom sheet through myLocationIsSet. The view model's
 * shouldScrollToFirstPosition flag is read by the adapter's listener and cleared here after
 * scrolling.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityLightPspFindYourDoctorBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.FooterLoadStateAdapter
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspDoctorUi
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspFindYourDoctorEvent
import ru.briratec.superapp.ui.psplight.dashboard.model.FindYourDoctorContentState
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.LightPspMyLocationChooserBottomSheetDialogFragment
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper

class LightPspFindYourDoctorActivity :
    AppActivity(R.layout.activity_light_psp_find_your_doctor),
    LightPspMyLocationChooserBottomSheetDialogFragment.MyLocationIsSetListener {

    companion object {
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_PSP_NAME = "KEY_PSP_NAME"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"

        /**
         * The lazy properties below cast each extra to a non-null String, so callers must supply
         * all three values.
         */
        fun newIntent(
            context: Context,
            pspName: String,
            pspId: String,
            pspTag: String
        ): Intent = Intent(context, LightPspFindYourDoctorActivity::class.java).apply {
            putExtra(KEY_PSP_NAME, pspName)
            putExtra(KEY_PSP_ID, pspId)
            putExtra(KEY_PSP_TAG, pspTag)
        }
    }

    private val binding: ActivityLightPspFindYourDoctorBinding by viewBinding(ActivityLightPspFindYourDoctorBinding::bind)

    /**
     * These are first read when the view model is created, because they are passed to it as
     * parameters.
     */
    private val pspId: String by lazy { intent?.extras?.get(KEY_PSP_ID) as String }
    private val pspName: String by lazy { intent?.extras?.get(KEY_PSP_NAME) as String }
    private val pspTag: String by lazy { intent?.extras?.get(KEY_PSP_TAG) as String }
    /**
     * On every load-state change, a finished append scrolls back to the top while the view model's
     * flag is set. The refresh state is then mapped to a content state, with no items counting as
     * empty. For example, refresh NotLoading with itemCount 0 gives Empty.
     */
    private val doctorsAdapter: LightPspDoctorsAdapter by lazy {
        LightPspDoctorsAdapter(::onDoctorsForSurveyClick)
            .apply {
                addLoadStateListener {
                    if (it.append is LoadState.NotLoading && viewModel.shouldScrollToFirstPosition) {
                        scrollDoctorsToFirstPosition()
                    }

                    handleDoctorsPagingLoadingState(it.refresh, itemCount < 1)
                }
            }
    }
    /**
     * This is initialised at construction, which also builds doctorsAdapter then. Its footer
     * retries failed page loads through doctorsAdapter.retry().
     */
    private val concatAdapter: ConcatAdapter =
        ConcatAdapter(
            doctorsAdapter.withLoadStateFooter(FooterLoadStateAdapter { doctorsAdapter.retry() })
        )
    /**
     * This 200 ms fade is used only when the list scrolls back to the first position.
     */
    private val stateTransition: Fade = Fade().apply { duration = 200L }

    /**
     * The id, name and tag are passed in this order.
     */
    private val viewModel: LightPspFindYourDoctorViewModel by viewModel {
        parametersOf(pspId, pspName, pspTag)
    }

    override fun initViews() {
        with(binding) {
            toolbar.apply {
                title = resources.getString(R.string.find_doctor_survey_toolbar_title)
                setNavigationOnClickListener { viewModel.onBackPressed() }
            }

            doctorsRv.run {
                adapter = concatAdapter
                itemAnimator = null
            }

            defineInputField()

            // The content, the next button and the clear button stay hidden until the myLocation
            // observer reveals them.
            contentGroup.visibility = View.GONE
            nextBtn.visibility = View.GONE
            clearButton.visibility = View.GONE
            nextBtn.setText(R.string.find_doctor_survey_next_btn_title)
            nextBtn.setOnClickListener { viewModel.sendSelectedDoctor() }

            skipBtn.setOnClickListener { viewModel.onBackPressed() }
            // Setting empty text fires afterTextChanged, so the view model filters with an empty
            // query.
            clearButton.setOnClickListener { searchDoctorView.setText("") }

            // Location is left at its default until the view model provides one
            myLocation.setData(pspId = pspId, fragmentManager = supportFragmentManager)
        }
    }

    private fun defineInputField() {
        binding.searchDoctorView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Surrounding spaces are trimmed, so "  abc " is sent as "abc". A null Editable
                // sends null.
                viewModel.filterDoctors(s?.trim()?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun subscribeViewModel() {
        viewModel.contentState.observe(this) { handleContentState(it) }
        viewModel.events.observe(this) {
            // Only events not yet handled reach handleEvent, so an event is not replayed when
            // observers reattach.
            it.getContentIfNotHandled()?.let(::handleEvent)
        }
        viewModel.nextBtnVisibilityLiveData.observe(this) {
            // Only the enabled state is driven here. Visibility is set in initViews and in the
            // location observer.
            binding.nextBtn.isEnabled = it
        }
        viewModel.isSearchInProgress.observe(this) { isSearchInProgress ->
            if (isSearchInProgress == null) return@observe
            binding.run {
                filterProgress.showProgress(isSearchInProgress)
                // The clear button shows only when no search is running and the field has text.
                clearButton.visibility =
                    if (isSearchInProgress || searchDoctorView.text.isNullOrEmpty()) {
                        View.GONE
                    } else View.VISIBLE
            }
        }
        // Each new location reveals the content and re-enables nothing until a doctor is chosen.
        // It then asks the view model to reload for that location.
        viewModel.myLocation.observe(this) { location ->
            binding.myLocation.setData(location, pspId, supportFragmentManager)
            binding.run {
                nextBtn.visibility = View.VISIBLE
                nextBtn.isEnabled = false
                contentGroup.visibility = View.VISIBLE
            }
            viewModel.onRetry()
        }

        viewModel.doctorsForSurveyPagingLiveData.observe(this) {
            if (it == null) return@observe

            // Each new PagingData replaces what the adapter showed before, tied to the activity
            // lifecycle.
            doctorsAdapter.submitData(lifecycle, it)
        }
    }

    /**
     * This is called by the location bottom sheet. The view model's myLocation then drives the UI
     * through the observer above.
     */
    override fun myLocationIsSet(location: LightPspMyLocation) {
        viewModel.setMyLocation(location)
    }

    /**
     * The keyboard is hidden first. The doctor's fio is logged for analytics before the selection
     * is passed on.
     */
    private fun onDoctorsForSurveyClick(lightPspDoctorUi: LightPspDoctorUi) {
        hideKeyboard()
        viewModel.analyticsPspDoctor(lightPspDoctorUi.fio)
        viewModel.selectDoctor(lightPspDoctorUi)
    }

    private fun hideKeyboard() {
        // Any failure while hiding the keyboard is printed and ignored.
        try {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    private fun handleDoctorsPagingLoadingState(
        loadState: LoadState,
        isEmptyData: Boolean
    ) {
        // Loading, Error and NotLoading map to Loading, Error and Empty or Content. Error keeps
        // the paging throwable.
        when (loadState) {
            is LoadState.Loading -> FindYourDoctorContentState.Loading
            is LoadState.Error -> FindYourDoctorContentState.Error(loadState.error)
            is LoadState.NotLoading ->
                if (isEmptyData) FindYourDoctorContentState.Empty
                else FindYourDoctorContentState.Content
        }.also { handleContentState(it) }
    }

    /**
     * This serves both the view model's content states and the mapped paging states. Only an Error
     * with a non-null throwable hides the keyboard and shows a snackbar.
     */
    private fun handleContentState(contentState: FindYourDoctorContentState) {
        binding.run {
            emptyView.visibility =
                if (contentState is FindYourDoctorContentState.Empty) View.VISIBLE else View.GONE
            progress.showProgress(contentState is FindYourDoctorContentState.Loading)

            (contentState as? FindYourDoctorContentState.Error)?.th?.let {
                hideKeyboard()
                showErrorSnack(it)
            }
        }
    }

    private fun handleEvent(event: LightPspFindYourDoctorEvent) {
        when (event) {
            is LightPspFindYourDoctorEvent.FinishSurvey -> {
                // Only this path reports success to the caller. The back-press path finishes
                // without setting a result.
                setResult(Activity.RESULT_OK)
                finish()
            }

            is LightPspFindYourDoctorEvent.ShowSendSelectedDoctorError -> {
                // The error is turned into a message by ErrorHelper before it is shown.
                showErrorSnack(ErrorHelper.handleError(resources, event.error))
            }

            LightPspFindYourDoctorEvent.FinishActivityByBackpressed -> {
                finish()
            }
        }
    }

    private fun scrollDoctorsToFirstPosition() {
        TransitionManager.beginDelayedTransition(binding.doctorsRv, stateTransition)
        binding.doctorsRv.smoothScrollToPosition(0)
        // The flag is cleared so that later appends do not scroll the list to the top again.
        viewModel.shouldScrollToFirstPosition = false
    }
}
