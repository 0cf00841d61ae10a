/*
 * Shows a bottom sheet with HTML-formatted text and a button that opens this app's system settings
 * page. The primary button, the close button and any other dismissal all set the preference flag
 * isXiaomiDialogNeedToShow to false through the view model.
 */
package ru.briratec.superapp.ui_modules.stepcounter.ui.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.text.HtmlCompat

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetInfoXiaomiAlertBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class XiaomiAlertBottomSheetDialog : AppBottomSheetDialogFragment() {

    companion object {
        val TAG: String  = XiaomiAlertBottomSheetDialog::class.java.simpleName

        fun create() = XiaomiAlertBottomSheetDialog()
    }

    private val viewModel: XiaomiAlertViewModel by viewModel()
    /**
     * Binds lazily to the view returned by onCreateView, so it must not be read before that view
     * exists.
     */
    private val binding by viewBinding(DialogBottomSheetInfoXiaomiAlertBinding::bind)

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without the container; the binding delegate later binds to this same root view.
        return DialogBottomSheetInfoXiaomiAlertBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.apply {
            // FROM_HTML_MODE_LEGACY turns the markup in the string resource into styled text.
            descriptionTv.text = HtmlCompat.fromHtml(resources.getString(R.string.step_counter_xiaomi_dialog_description), HtmlCompat.FROM_HTML_MODE_LEGACY)
            primaryBtn.setOnClickListener {
                // The flag is cleared before leaving for settings; onDismiss clears it again,
                // which writes the same value.
                viewModel.hideXiaomiDialog()
                openSettings()
                dismiss()
            }
            closeIb.setOnClickListener {
                viewModel.hideXiaomiDialog()
                dismiss()
            }
        }
    }

    private fun openSettings() {
        val intent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A package URI naming this app opens the settings screen on this app's details page.
            data = Uri.fromParts("package", requireContext().packageName, null)
        }
        requireContext().startActivity(intent)
    }

    /**
     * Catches dismissals that bypass both buttons, such as a swipe or the back button.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        viewModel.hideXiaomiDialog()
    }

}
