/*
 * Shows the archived drugs list in a RecyclerView and reflects the view model's loading, content
 * and error states. initViews wires the views. subscribeViewModel requests data, then observes the
 * list and the content state, both tied to the view lifecycle. The retry control on the
 * full-screen error view asks the view model to load again.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.archive

import androidx.core.view.isVisible

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPillboxArchiveDrugsBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.pillbox.ui.archive.adapter.PillboxArchiveDrugsAdapter

class PillboxArchiveDrugsFragment : AppFragment(R.layout.fragment_pillbox_archive_drugs) {

    private val binding by viewBinding(FragmentPillboxArchiveDrugsBinding::bind)
    private val viewModel: PillboxArchiveDrugsViewModel by viewModel()

    private val pillboxArchiveDrugsAdapter by lazy {
        PillboxArchiveDrugsAdapter()
    }

    override fun initViews() {
        with(binding) {
            archiveDrugsRv.adapter = pillboxArchiveDrugsAdapter
            archiveDrugsRv.itemAnimator = null

            fullscreenEv.setUpdateClickListener {
                viewModel.onArchiveDrugsUpdate()
            }

            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    override fun subscribeViewModel() {
        viewModel.run {
            // The archive is requested before observing, so each call of subscribeViewModel starts
            // a fresh load.
            onArchiveDrugsUpdate()
            archiveDrugsLiveData.observe(viewLifecycleOwner) { drugsList ->
                pillboxArchiveDrugsAdapter.submitList(drugsList)
            }
            archiveDrugsContentStateData.observe(viewLifecycleOwner) { contentState ->
                handleContentState(contentState)
            }
        }
    }

    private fun handleContentState(state: ContentState) {
        with(binding) {
            if (state == ContentState.Content || state is ContentState.Error) {
                // Loading leaves the content group as it was, so items already shown stay visible
                // under the progress bar. Content shows the group and Error hides it.
                contentGroup.isVisible = state == ContentState.Content && state !is ContentState.Error
            }
            progress.isVisible = state == ContentState.Loading

            fullscreenEv.isVisible = state is ContentState.Error
            // Non-error states pass null to setError.
            fullscreenEv.setError((state as? ContentState.Error)?.th)
        }
    }

    companion object {
        val TAG = PillboxArchiveDrugsFragment::class.qualifiedName
        fun newInstance() = PillboxArchiveDrugsFragment()
    }

}
