/*
 * Bottom sheet asking the user to confirm closing a chat. The confirm button only dismisses the
 * sheet. The cancel text first notifies a Listener and then dismisses. The Listener is found
 * lazily on the parent fragment, or else on the hosting activity.
 */
package ru.briratec.superapp.ui.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetChatExitConfirmationBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

/**
 * Диалог для подтверждения действия "закрытие чата"
 */
class ChatExitConfirmationBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * Binds to the root view that onCreateView inflates, so it is usable only while that view
     * exists.
     */
    private val binding: DialogBottomSheetChatExitConfirmationBinding by viewBinding(
        DialogBottomSheetChatExitConfirmationBinding::bind
    )

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DialogBottomSheetChatExitConfirmationBinding.inflate(inflater).root

    /**
     * Resolved on first access rather than at construction, once the fragment is attached. A
     * parent fragment takes precedence over the activity. With null, cancel just dismisses.
     */
    private val parentListener: Listener? by lazy {
        val parentFragment = this@ChatExitConfirmationBottomSheetDialog.parentFragment
        val activity = this@ChatExitConfirmationBottomSheetDialog.activity
        if (parentFragment is Listener) parentFragment else if (activity is Listener) activity else null
    }

    override fun initViews() = with(binding) {
        successBtn.setOnClickListener { dismiss() }
        cancelTv.setOnClickListener {
            parentListener?.onCancelButtonClickListener()
            dismiss()
        }
    }

    companion object {
        val TAG: String = ChatExitConfirmationBottomSheetDialog::class.java.simpleName
        fun create(): ChatExitConfirmationBottomSheetDialog {
            val bottomSheetDialog = ChatExitConfirmationBottomSheetDialog()
            return bottomSheetDialog
        }
    }

    /**
     * Interface for listening to cancel button click events.
     * Classes implementing this interface can respond to the cancel button click.
     */
    interface Listener {

        fun onCancelButtonClickListener()
    }
}
