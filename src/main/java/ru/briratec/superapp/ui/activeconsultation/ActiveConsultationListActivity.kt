/*
 * Shows the user's active consultations and opens the chat for one when it is tapped. initViews
 * wires the toolbar, the retry action of fullscreenEv and the RecyclerView to the adapter.
 * subscribeViewModel observes two LiveData streams from the view model. The ContentState stream
 * decides which of the progress, list, empty text and error views is visible. The list stream only
 * feeds the adapter.
 */
package ru.briratec.superapp.ui.activeconsultation

import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.ActivityActiveConsultationListBinding
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.common.itemdecorators.VerticalItemDecorator
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.showProgress

class ActiveConsultationListActivity : AppActivity(R.layout.activity_active_consultation_list) {
    private val viewModel: ActiveConsultationListViewModel by viewModel()
    private val binding by viewBinding(ActivityActiveConsultationListBinding::bind)

    /**
     * Navigator for this activity's router, bound to the view with id root_layout.
     */
    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)

    /**
     * The click lambda reads router only when an item is tapped, not while the adapter is being
     * built.
     */
    private val activeConsultationAdapter =
        ActiveConsultationsAdapter(
            onEventClick = { router.navigateTo(ActiveConsultationListScreens.ChatScreen(it)) },
        )

    override fun initViews(): Unit =
        with(binding) {
            toolbar.apply {
                title = context.getString(R.string.active_consultation_list_toolbar_title)
                setNavigationOnClickListener { finish() }
            }

            // Retry calls onRetry, which the view model ignores while a previous load is still
            // active.
            fullscreenEv.setUpdateClickListener { viewModel.onRetry() }

            activeEventsRv.apply {
                adapter = activeConsultationAdapter
                // Spacing comes from Dimensions: dpAsPx12 is passed by position, and dpAsPx16 is
                // passed as top and bottom.
                addItemDecoration(
                    VerticalItemDecorator(Dimensions.dpAsPx12, top = Dimensions.dpAsPx16, bottom = Dimensions.dpAsPx16),
                )
            }
        }

    override fun subscribeViewModel(): Unit =
        with(viewModel) {
            // The view model starts the state as Loading, so the first value delivered here shows
            // the progress indicator.
            stateLiveData.observe(this@ActiveConsultationListActivity) { handleState(it) }
            // Items only change adapter contents. Whether the list is visible is decided
            // separately by handleState.
            activeConsultationsLiveData.observe(this@ActiveConsultationListActivity) { events ->
                activeConsultationAdapter.submitList(events)
            }
        }

    /**
     * Обрабатывает состояние экрана
     *
     * @param newState - новое состояние
     */
    private fun handleState(newState: ContentState) {
        // Every known state sets the views it touches. Only Error passes a throwable to
        // fullscreenEv, and the other branches clear it with null. Any other ContentState leaves
        // the views unchanged.
        when (newState) {
            // Loading does not touch emptyStateTv, so that view keeps the visibility set by the
            // previous state.
            ContentState.Loading -> {
                binding.activeEventsRv.isVisible = false
                binding.progress.showProgress(true)
                binding.fullscreenEv.setError(null)
                return
            }
            ContentState.Content -> {
                binding.progress.showProgress(false)
                binding.activeEventsRv.isVisible = true
                binding.fullscreenEv.setError(null)
                binding.emptyStateTv.isVisible = false
                return
            }
            is ContentState.Empty -> {
                binding.progress.showProgress(false)
                binding.activeEventsRv.isVisible = false
                binding.fullscreenEv.setError(null)
                binding.emptyStateTv.isVisible = true
                return
            }
            is ContentState.Error -> {
                binding.activeEventsRv.isVisible = false
                binding.emptyStateTv.isVisible = false
                binding.progress.showProgress(false)
                binding.fullscreenEv.setError(newState.th)
                return
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Tag holding the simple class name.
         */
        val TAG: String = ActiveConsultationListActivity::class.java.simpleName

        /**
         * Used by ActiveConsultationListScreens to build the launch intent.
         */
        fun newIntent(context: Context): Intent =
            Intent(context, ActiveConsultationListActivity::class.java)
    }
}
