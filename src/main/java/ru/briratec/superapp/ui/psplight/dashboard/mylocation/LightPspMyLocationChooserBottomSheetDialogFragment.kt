/*
 * Lets the user search for and pick a location for a given PSP id, then passes the pick to a
 * parent fragment or activity. Text typed in the search field goes to the view model's
 * filterLocations, which publishes paged results through myLocationsLiveData into a paging adapter
 * with a retry footer. The adapter's load-state listener maps refresh states onto ContentState,
 * which drives the progress display, the error snack, the empty-state styling and a one-shot
 * scroll to the top. An item click stores the selection in the view model, and the choose button
 * passes that selection through MyLocationIsSetListener before dismissing. On start the sheet
 * opens fully expanded, with a minimum height of the screen minus the navigation bar.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation

import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetLightPspMyLocationChooserBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.medcard.medcardscreen.adapter.FooterLoadStateAdapter
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showProgress

class LightPspMyLocationChooserBottomSheetDialogFragment : AppBottomSheetDialogFragment() {

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    /**
     * Implemented by whichever host receives the chosen location, either the parent fragment or
     * the activity.
     */
    interface MyLocationIsSetListener {
        fun myLocationIsSet(location: LightPspMyLocation)
    }

    /**
     * requireArguments throws if no arguments were set, and the cast throws if the key is absent,
     * so the fragment must be built through create.
     */
    private val pspId by lazy {
        requireArguments().get(KEY_PSP_ID) as String
    }

    private val binding by viewBinding(DialogBottomSheetLightPspMyLocationChooserBinding::bind)

    /**
     * pspId is the view model's construction parameter, so the arguments must exist when the view
     * model is first accessed.
     */
    private val viewModel by viewModel<LightPspMyLocationChooserViewModel> {
        parametersOf(pspId)
    }

    /**
     * The parent fragment wins over the activity. If neither implements the interface, this is
     * null and a chosen location is not reported to anyone.
     */
    private val parentListener by lazy {
        parentFragment as? MyLocationIsSetListener
            ?: activity as? MyLocationIsSetListener
    }

    /**
     * Built together with the fragment, before any view exists. Its load-state listener reads
     * viewModel and binding, which are usable only once the fragment is attached and its view
     * created.
     */
    private val locationsAdapter = LightPspMyLocationsAdapter(
        ::onLocationClick,
    ).apply {
        // Each callback also re-derives the content state from refresh, using the current item
        // count, so a finished refresh with no items shows the empty state.
        addLoadStateListener { combinedLoadStates ->
            if (
                combinedLoadStates.append is LoadState.NotLoading &&
                viewModel.shouldScrollToFirstPosition
            ) {
                scrollLocationsToFirstPosition()
            }
            handlePagingLoadingState(
                state = combinedLoadStates.refresh,
                isEmptyData = itemCount < 1
            )
        }
    }

    /**
     * The footer shows append loading or errors, and its retry callback asks the paging adapter to
     * repeat the failed load.
     */
    private val concatAdapter = ConcatAdapter(
        locationsAdapter.withLoadStateFooter(
            footer = FooterLoadStateAdapter {
                locationsAdapter.retry()
            }
        )
    )

    /**
     * A 200 ms fade applied to the list while it scrolls back to the first position.
     */
    private val stateTransition = Fade().apply {
        duration = 200L
    }

    private var lastInput: String? = null


    companion object {
        private const val KEY_PSP_ID = "KEY_PSP_ID"
        val TAG: String = LightPspMyLocationChooserBottomSheetDialogFragment::class.java.simpleName

        /**
         * The only shown path that puts KEY_PSP_ID into the arguments.
         */
        fun create(pspId: String): LightPspMyLocationChooserBottomSheetDialogFragment {
            return LightPspMyLocationChooserBottomSheetDialogFragment().apply {
                arguments = bundleOf(
                    KEY_PSP_ID to pspId,
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent; the viewBinding delegate later binds to this root view.
        return DialogBottomSheetLightPspMyLocationChooserBinding.inflate(inflater).root
    }

    /**
     * Done in onStart because the dialog and its behavior exist by then. skipCollapsed stops the
     * sheet from resting in the collapsed state when dragged down.
     */
    override fun onStart() {
        super.onStart()

        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
        }

        binding.root.apply {
            // Uses system display metrics. For example, a 2400 px screen with a 126 px navigation
            // bar gives a minHeight of 2274 px.
            minHeight = Resources.getSystem().displayMetrics.heightPixels - navBarHeight
        }
    }

    override fun initViews() {
        with(binding) {
            cancelTv.setOnClickListener {
                dismiss()
            }
            chooseBtn.apply {
                setText(R.string.my_location_choose_btn_title)
                setOnClickListener {
                    // With no selection, the button only dismisses and reports nothing.
                    viewModel.selectedLocation?.let { location ->
                        viewModel.analyticsDoctorCityChosen(location.id)
                        parentListener?.myLocationIsSet(location)
                    }
                    dismiss()
                }
            }
            binding.locationsRv.apply {
                adapter = concatAdapter
                // Item animations are turned off for the list.
                itemAnimator = null
            }
            clearButton.apply {
                visibility = View.GONE
                setOnClickListener {
                    // Setting empty text fires afterTextChanged, which sends a null filter to the
                    // view model.
                    binding.searchLocationView.setText("")
                }
            }
            errorIv.setOnClickListener {
                binding.searchLocationView.setText("")
            }

            defineInputField()
        }
    }

    override fun subscribeViewModel() {
        viewModel.run {
            contentState.observe(this@LightPspMyLocationChooserBottomSheetDialogFragment) { state ->
                handleContentState(state)
            }
            chooseBtnVisibilityLiveData.observe(this@LightPspMyLocationChooserBottomSheetDialogFragment) { isVisible ->
                binding.chooseBtn.isEnabled = isVisible
            }

            isSearchInProgress.observe(this@LightPspMyLocationChooserBottomSheetDialogFragment) { isSearchInProgress ->
                binding.filterProgress.showProgress(isSearchInProgress)
                // The clear button shows only when no search is running, the field has text, and
                // the error icon is hidden.
                binding.clearButton.visibility = if (isSearchInProgress ||
                    binding.searchLocationView.text.isNullOrEmpty() ||
                    binding.errorIv.isVisible
                ) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            myLocationsLiveData.observe(this@LightPspMyLocationChooserBottomSheetDialogFragment) { locationsPagingData ->
                locationsAdapter.submitData(lifecycle, locationsPagingData)
            }
        }
    }

    internal fun onLocationClick(myLocation: LightPspMyLocation) {
        hideKeyboard()
        viewModel.selectMyLocation(myLocation)
    }

    /**
     * Any exception is printed and ignored. If the service is null, the safe call simply does
     * nothing.
     */
    private fun hideKeyboard() {
        try {
            val imm = ContextCompat.getSystemService(requireContext(), InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(binding.searchLocationView.windowToken, 0)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    private fun defineInputField() {
        val searchLocationView = binding.searchLocationView
        searchLocationView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Empty text is turned into null, so the view model gets "no filter" rather than
                // an empty query.
                lastInput = s?.toString()
                viewModel.filterLocations(
                    s?.toString().takeUnless { it.isNullOrEmpty() }
                )
            }
        })
        // The search icon sits at the start of the field only while the field has focus.
        searchLocationView.setOnFocusChangeListener { _, hasFocus ->
            binding.searchLocationView.setCompoundDrawablesWithIntrinsicBounds(
                if (hasFocus) ResourcesCompat.getDrawable(
                    searchLocationView.resources,
                    R.drawable.ic_search,
                    null
                ) else null,
                null,
                null,
                null
            )
        }
    }


    /**
     * Every call sets all dependent views again: progress on the choose button for Loading, a
     * snack for Error, and the red-bordered background plus the error text and icon only for
     * Empty. The clear button is hidden on Empty but never shown here; the isSearchInProgress
     * observer turns it back on.
     */
    private fun handleContentState(state: ContentState) {
        binding.run {
            val isProgress = state is ContentState.Loading
            val isEmpty = state is ContentState.Empty
            val error: Throwable? = (state as? ContentState.Error)?.th

            chooseBtn.setProgress(isProgress)

            error?.let { showErrorSnack(it) }

            val searchLocationViewBackground = if (isEmpty) {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_20_gray_with_red_border
                )
            } else {
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_rounded_20_white
                )
            }
            searchLocationView.background = searchLocationViewBackground

            if (isEmpty) {
                clearButton.visibility = View.GONE
            }

            errorTv.isVisible = isEmpty
            errorIv.isVisible = isEmpty
        }
    }

    /**
     * Example: a refresh that is NotLoading with itemCount 0 gives Empty, and with 5 items gives
     * Content. Loading and Error map straight across.
     */
    private fun handlePagingLoadingState(
        state: LoadState,
        isEmptyData: Boolean,
    ) {
        handleContentState(
            when (state) {
                is LoadState.Loading -> ContentState.Loading
                is LoadState.Error -> ContentState.Error(th = state.error)
                is LoadState.NotLoading -> {
                    if (isEmptyData) ContentState.Empty else ContentState.Content
                }
            }
        )
    }

    /**
     * Resetting the view model flag means the scroll happens once per request, not on every later
     * append.
     */
    private fun scrollLocationsToFirstPosition() {
        binding.run {
            TransitionManager.beginDelayedTransition(locationsRv, stateTransition)
            locationsRv.smoothScrollToPosition(0)
            viewModel.shouldScrollToFirstPosition = false
        }
    }

    /**
     * Reads the platform's navigation_bar_height dimension by name and returns its size in pixels.
     */
    private val navBarHeight: Int
        get() {
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }
}
