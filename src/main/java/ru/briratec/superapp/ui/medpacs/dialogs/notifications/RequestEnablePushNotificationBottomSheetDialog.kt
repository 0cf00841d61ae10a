/*
 * Shows a bottom sheet that asks the user to turn on push notifications. Setting up the views
 * first has the view model store that the request was shown. The allow button then opens the
 * system notification settings and closes the sheet, while the skip button only closes it.
 */
package ru.briratec.superapp.ui.medpacs.dialogs.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogRequestEnablePushNotificationBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class RequestEnablePushNotificationBottomSheetDialog : AppBottomSheetDialogFragment() {

    private val binding by viewBinding(DialogRequestEnablePushNotificationBinding::bind)

    private val viewModel by viewModel<RequestEnablePushNotificationFromDashboardMedPackViewModel>()

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local binding only supplies the root view; the binding property binds that same
        // view later through bind.
        val binding = DialogRequestEnablePushNotificationBinding.inflate(inflater)
        return binding.root
    }

    override fun initViews() {
        // The flag is set before either button is tapped, so closing the sheet without a choice
        // still counts as shown.
        viewModel.requestEnablePushDialogOpened()

        binding.allowBtn.setOnClickListener {
            IntentHelper.displayNotificationSettings(it.context)
            dismiss()
        }

        binding.skipBtn.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        val TAG: String = RequestEnablePushNotificationBottomSheetDialog::class.java.simpleName

        fun create() = RequestEnablePushNotificationBottomSheetDialog()
    }
}
