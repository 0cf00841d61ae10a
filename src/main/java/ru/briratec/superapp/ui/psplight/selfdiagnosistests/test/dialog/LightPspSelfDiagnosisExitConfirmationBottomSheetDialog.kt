/*
 * Bottom sheet asking whether to leave the test: the back button only closes it, while the exit
 * text first notifies a Listener and then closes it. The Listener is whichever of the parent
 * fragment or the host activity implements it, checked in that order.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.test.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomLightPspSelfDiagnosisExitConfirmationBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class LightPspSelfDiagnosisExitConfirmationBottomSheetDialog : AppBottomSheetDialogFragment() {

    private val binding by viewBinding(DialogBottomLightPspSelfDiagnosisExitConfirmationBinding::bind)

    /**
     * Resolved lazily on first use, so the host is looked up when a click happens; if neither host
     * implements Listener this is null and exit just dismisses.
     */
    private val parentListener by lazy {
        (parentFragment as? Listener) ?: (activity as? Listener)
    }

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return DialogBottomLightPspSelfDiagnosisExitConfirmationBinding.inflate(inflater).root
    }

    override fun initViews() {
        binding.backToTestBtn.setOnClickListener { dismiss() }
        binding.exitFromTestTv.setOnClickListener {
            parentListener?.onExitFromTestClickListener()
            dismiss()
        }
    }

    interface Listener {
        fun onExitFromTestClickListener()
    }

    companion object {
        val TAG: String = LightPspSelfDiagnosisExitConfirmationBottomSheetDialog::class.java.simpleName

        fun newInstance() = LightPspSelfDiagnosisExitConfirmationBottomSheetDialog()
    }
}
