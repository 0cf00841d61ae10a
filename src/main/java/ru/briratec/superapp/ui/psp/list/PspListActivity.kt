/*
 * Shows PSP entries in a two-column grid and keeps the progress indicator, list, empty text and
 * error view in step with the view model's ContentState. The view model drives the screen through
 * two LiveData streams: one carries the state and the other carries the items handed to the
 * adapter. A tapped entry is first reported to the view model by its tag. It then opens either the
 * custom flow or the light flow, after writing the PSP's id or tag into a shared container object.
 */
package ru.briratec.superapp.ui.psp.list

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.presentation.dashboard.CustomPspNavigation
import ru.briratec.superapp.data.net.lightpsp.LightPspPspTagContainer
import ru.briratec.superapp.databinding.ActivityPspListBinding
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.itemdecorators.GridFixedSpacingItemDecoration
import ru.briratec.superapp.ui.common.itemdecorators.GridFrameDecoration
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.psp.list.adapter.PspItemAdapter
import ru.briratec.superapp.ui.psplight.DefaultUserFlowLightPspNavigation
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.showProgress

class PspListActivity : AppActivity(R.layout.activity_psp_list) {

    /**
     * Screen navigation commands are handled inside the root_layout container of this activity.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)

    private val customPspNavigation = CustomPspNavigation(this, this)
    private val lightPspNavigation = DefaultUserFlowLightPspNavigation(this, this)

    private val binding: ActivityPspListBinding by viewBinding(ActivityPspListBinding::bind)

    private val viewModel: PspListViewModel by viewModel()

    /**
     * The view model is told about the click before navigation starts, so it sees every tap,
     * including those that leave the screen.
     */
    private val pspItemAdapter =
        PspItemAdapter { pspItem ->
            viewModel.onPspNativeClick(pspItem.pspInfo.tag)
            onPspNativeClick(pspItem.pspInfo)
        }

    override fun initViews() {
        binding.apply {
            with(toolbar) {
                setTitle(resources.getString(R.string.psp_list_title))
                setNavigationOnClickListener {
                    finish()
                }
            }
            with(fullscreenEv) {
                setUpdateClickListener {
                    viewModel.onRetry()
                }
            }
            with(pspListRv) {
                adapter = pspItemAdapter
                // Both the layout manager and the spacing decoration get SPAN_COUNT, so the gaps
                // match the number of columns.
                layoutManager = GridLayoutManager(binding.root.context, SPAN_COUNT)
                addItemDecoration(
                    GridFixedSpacingItemDecoration(
                        SPAN_COUNT,
                        Dimensions.dpAsPx12,
                    )
                )

                addItemDecoration(
                    GridFrameDecoration(
                        Dimensions.dpAsPx16,
                        Dimensions.dpAsPx12,
                        Dimensions.dpAsPx16,
                        Dimensions.dpAsPx62
                    )
                )
            }
        }
    }

    override fun subscribeViewModel() {
        // Observers are bound to the activity lifecycle, so updates stop when the activity is
        // destroyed.
        viewModel.stateLiveData.observe(this) { state ->
            handleState(state)
        }
        viewModel.pspListLiveData.observe(this) {
            pspItemAdapter.submitList(it)
        }
    }

    /**
     * Every branch except the final one hides the progress indicator or sets it for loading, and
     * the first three clear the error view. The Error branch does not change the visibility of the
     * list or the empty text, so they keep what the previous state set. Any other ContentState is
     * ignored.
     */
    private fun handleState(newState: ContentState) {
        when (newState) {
            ContentState.Loading -> {
                binding.apply {
                    // Loading hides the list but leaves the empty text as it was.
                    pspListRv.visibility = View.GONE
                    progress.showProgress(true)
                    fullscreenEv.setError(null)
                }
            }
            ContentState.Content -> {
                binding.apply {
                    progress.showProgress(false)
                    pspListRv.visibility = View.VISIBLE
                    fullscreenEv.setError(null)
                    emptyStateTv.visibility = View.GONE
                    pspListRv.visibility = View.VISIBLE
                }
            }
            is ContentState.Empty -> {
                binding.apply {
                    progress.showProgress(false)
                    pspListRv.visibility = View.VISIBLE
                    fullscreenEv.setError(null)
                    pspListRv.visibility = View.GONE
                    emptyStateTv.visibility = View.VISIBLE
                }
            }
            is ContentState.Error -> {
                binding.apply {
                    progress.showProgress(false)
                    // The state's th value goes to the error view, which then offers the retry
                    // button wired in initViews.
                    fullscreenEv.setError(newState.th)
                }
            }
            else -> {
            }
        }
    }

    // The "skintoxicity" PSP has its own custom flow; every other PSP opens as a light PSP
    private fun onPspNativeClick(psp: PspInfo) {
        if (psp.tag == "skintoxicity") {
            // The container is written before openByStatus runs, so the value is already set when
            // the flow opens.
            CustomPspBaseUrlContainer.pspId = psp.pspId
            customPspNavigation.openByStatus(psp)
        } else {
            // The tag goes into a container field that is shared outside this activity and is
            // overwritten on each light PSP click.
            LightPspPspTagContainer.pspTag = psp.tag
            lightPspNavigation.openByStatus(psp)
        }
    }

    companion object {
        val TAG: String = PspListActivity::class.java.simpleName

        private const val SPAN_COUNT = 2

        /**
         * The intent has no extras, so this screen needs no arguments to start.
         */
        fun newIntent(
            context: Context
        ): Intent = Intent(context, PspListActivity::class.java)
    }
}
