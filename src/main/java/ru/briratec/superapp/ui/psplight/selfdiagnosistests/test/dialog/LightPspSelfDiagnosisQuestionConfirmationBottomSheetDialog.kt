/*
 * Bottom sheet that shows a caller-given title and asks to confirm continuing the test; confirming
 * notifies a Listener and closes the sheet, while cancelling only closes it. The title travels in
 * the fragment arguments, so the sheet is meant to be created through newInstance. The Listener is
 * taken from the parent fragment first, then the host activity.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog : AppBottomSheetDialogFragment() {

    /**
     * Fragment arguments are kept across recreation, so the title survives; requireArguments
     * throws if the sheet was built without arguments, and the cast fails if the key is missing.
     */
    private val confirmationTitle by lazy { requireArguments()[KEY_TITLE] as String }

    private val binding by viewBinding(DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding::bind)

    private val parentListener by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogBottomLightPspSelfDiagnosisQuestionConfirmationBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.apply {
            title.text = confirmationTitle
            successBtn.setOnClickListener {
                // The listener is notified before dismissing; with no listener found, this button
                // only closes the sheet.
                parentListener?.onContinueTestClickListener()
                dismiss()
            }
            cancelTv.setOnClickListener { dismiss() }
        }
    }

    interface Listener {
        fun onContinueTestClickListener()
    }

    companion object {
        private const val KEY_TITLE = "KEY_TITLE"

        val TAG: String = LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog::class.java.simpleName

        fun newInstance(
            confirmationTitle: String
        ) = LightPspSelfDiagnosisQuestionConfirmationBottomSheetDialog().apply {
            arguments = bundleOf(
                KEY_TITLE to confirmationTitle
            )
        }
    }
}
