/*
 * Shows a full-height popup with yes and no buttons. Both buttons dismiss it and then call
 * onCloseDialog on a listener picked in onAttach: the parent fragment if it implements Listener,
 * otherwise the host activity.
 */
package ru.briratec.superapp.ui.consultation.callquestionpopup

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import by.kirich1409.viewbindingdelegate.viewBinding

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCallQuestionDialogBinding
import ru.briratec.superapp.ui.dialogs.FullscreenPopupDialogFragment

class CallQuestionDialogFragment :
    FullscreenPopupDialogFragment(R.layout.fragment_call_question_dialog) {

    companion object {
        val TAG: String = CallQuestionDialogFragment::class.java.name

        fun newInstance() = CallQuestionDialogFragment()
    }

    private val binding by viewBinding(FragmentCallQuestionDialogBinding::bind)
    private var listener: Listener? = null

    override val contentHeight = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment wins when both it and the activity implement Listener. If neither
        // does, listener stays null and closing the dialog notifies no one.
        listener = when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> null
        }
    }

    private fun initLayout() {
        binding.yesButton.setOnClickListener { closeDialog() }
        binding.noButton.setOnClickListener { closeDialog() }
    }

    private fun closeDialog() {
        // The dialog is dismissed before the callback runs. Both buttons reach here, so the
        // listener cannot tell which one was pressed.
        dismiss()

        listener?.onCloseDialog()
    }

    interface Listener {
        fun onCloseDialog()
    }
}
