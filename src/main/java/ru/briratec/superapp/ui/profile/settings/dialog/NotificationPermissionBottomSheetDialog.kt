/*
 * Shows a bottom sheet with two buttons: one to open the application settings and one to cancel.
 * Each choice is reported to a Listener, which is the parent fragment if it implements the
 * interface and otherwise the hosting activity; if neither does, the choice is dropped silently.
 * After reporting, the sheet dismisses itself. Closing the sheet by back press or an outside tap
 * reports a cancel as well.
 */
package ru.briratec.superapp.ui.profile.settings.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetNotificationPermissionBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class NotificationPermissionBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * The binding is looked up through the view with id root_layout, so it is usable only while
     * the fragment's view exists.
     */
    private val binding by viewBinding(DialogBottomSheetNotificationPermissionBinding::bind, R.id.root_layout)

    // The parent fragment takes precedence over the hosting activity
    private val parentListener: Listener? by lazy { parentFragment as? Listener ?: activity as? Listener }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBottomSheetNotificationPermissionBinding.inflate(inflater).root

    override fun initViews() {
        binding.openSettingBtn.setOnClickListener {
            parentListener?.onOpenApplicationSettingsClicked()
            // Calling dismiss() does not trigger onCancel, so a button tap reports exactly one
            // callback.
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            parentListener?.onCancelClicked()
            dismiss()
        }
    }

    /**
     * This runs only for user cancellation such as back press or an outside tap, not for the
     * button-driven dismiss() calls, so onCancelClicked is never sent twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentListener?.onCancelClicked()
    }

    interface Listener {
        fun onOpenApplicationSettingsClicked()
        fun onCancelClicked()
    }

    companion object {
        val TAG: String = NotificationPermissionBottomSheetDialog::class.java.simpleName

        fun create() = NotificationPermissionBottomSheetDialog()
    }
}
