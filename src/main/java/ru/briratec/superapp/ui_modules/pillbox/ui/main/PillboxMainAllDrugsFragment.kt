/*
 * Shows the pillbox's full drug list from a view model shared at activity scope and routes add,
 * archive and delete actions. View setup asks the view model to load drugs and wires the buttons
 * to a host listener. Three live streams then drive the screen: the list feeds the adapter, a
 * content state picks the list, progress or error view, and a user flow shows or hides the
 * buttons. Deleting first shows a confirmation bottom sheet, whose callback records analytics and
 * then asks the view model to delete.
 */
package ru.briratec.superapp.ui_modules.pillbox.ui.main

import android.content.Context
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPillboxMainAllDrugsBinding
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui_modules.pillbox.ui.PillboxMainViewModel
import ru.briratec.superapp.ui_modules.pillbox.ui.main.adapter.recyclerview.PillboxAllDrugsAdapter
import ru.briratec.superapp.ui_modules.pillbox.ui.main.dialog.PillboxDeleteDrugBottomSheetDialog

class PillboxMainAllDrugsFragment :
    AppFragment(R.layout.fragment_pillbox_main_all_drugs), PillboxDeleteDrugBottomSheetDialog.Listener {

    private val binding by viewBinding(FragmentPillboxMainAllDrugsBinding::bind)
    private val viewModel by sharedViewModel<PillboxMainViewModel>()

    /**
     * Lazy, so one adapter outlives view recreation; its delete callback opens the confirmation
     * dialog instead of deleting directly.
     */
    private val pillboxAllDrugsAdapter by lazy { PillboxAllDrugsAdapter(::onDeleteDrug) }

    private var listener: Listener? = null

    interface Listener {

        fun openAddDrugs()
        fun openArchiveDrugs()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment is tried before the activity; if neither implements Listener,
        // attaching throws.
        listener = parentFragment as? Listener
            ?: activity as? Listener
                    ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() = with(binding) {
        // Loading starts on every view creation, before observers are attached.
        viewModel.getAllDrugs()
        addDrugBt.setOnClickListener {
            listener?.openAddDrugs()
        }
        openArchiveBt.setOnClickListener {
            listener?.openArchiveDrugs()
        }
        allDrugsRv.adapter = pillboxAllDrugsAdapter
        allDrugsRv.itemAnimator = null
        fullscreenEv.setUpdateClickListener {
            viewModel.onAllDrugsUpdate()
        }
    }

    override fun subscribeViewModel() = with(viewModel) {
        allDrugsLiveData.observe(this@PillboxMainAllDrugsFragment.viewLifecycleOwner, { list ->
            pillboxAllDrugsAdapter.submitList(list)

        })

        allDrugsPageContentStateLiveData.observe(
            this@PillboxMainAllDrugsFragment.viewLifecycleOwner,
            ::handleContentState
        )

        userFlowLiveData.observe(this@PillboxMainAllDrugsFragment.viewLifecycleOwner) { userFlow ->
            handleUserFlow(userFlow)
        }
    }

    private fun onDeleteDrug(drugId: String) {
        PillboxDeleteDrugBottomSheetDialog.create(drugId)
            .show(childFragmentManager, PillboxDeleteDrugBottomSheetDialog.TAG)
    }

    private fun handleContentState(state: ContentState) = with(binding) {
        // Exactly one of the list, progress or error view is visible for each of these three
        // states.
        allDrugsRv.isVisible = state is ContentState.Content
        progress.isVisible = state == ContentState.Loading
        fullscreenEv.isVisible = state is ContentState.Error
        // Non-error states pass null here.
        fullscreenEv.setError((state as? ContentState.Error)?.th)
    }

    private fun handleUserFlow(userFlow: UserFlow) = with(binding) {
        when (userFlow) {
            UserFlow.Default -> {
                addDrugBt.isVisible = true
                openArchiveBt.isVisible = true
            }
            is UserFlow.SingleExclusivePspMini -> {
                addDrugBt.isVisible = false
                openArchiveBt.isVisible = false
            }
        }
    }

    /**
     * Called from the delete dialog; analytics is sent before the delete request.
     */
    override fun onDeleteDrugClick(pillboxDrugId: String) {
        viewModel.analyticsPillboxDeletePill()
        viewModel.deletePillboxDrug(pillboxDrugId)
    }

    companion object {

        fun newInstance() = PillboxMainAllDrugsFragment()
        val TAG = PillboxMainAllDrugsFragment::class.qualifiedName
    }
}
