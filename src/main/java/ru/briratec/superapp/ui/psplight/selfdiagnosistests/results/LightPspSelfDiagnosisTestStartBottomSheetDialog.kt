/*
 * Shows a bottom sheet with a self-diagnosis test start message and two actions. The start button
 * reports the pspId and testId to a listener, then closes the sheet, while the later button only
 * closes it. All three values come from the fragment arguments, so the sheet must be built through
 * create. The listener is the parent fragment if it implements Listener, otherwise the activity.
 */
package ru.briratec.superapp.ui.psplight.selfdiagnosistests.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomLightPspSelfDiagnosisTestStartBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment

class LightPspSelfDiagnosisTestStartBottomSheetDialog : AppBottomSheetDialogFragment() {

    interface Listener {

        fun onStartTestClickListener(pspId: String, testId: String)
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    /**
     * Resolved lazily on first use; if neither host implements Listener, it is null and the start
     * button only dismisses.
     */
    private val parentListener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBottomLightPspSelfDiagnosisTestStartBinding.inflate(inflater).root

    /**
     * Binds to the root already inflated in onCreateView, so it is valid only while that view
     * exists.
     */
    private val binding by viewBinding(DialogBottomLightPspSelfDiagnosisTestStartBinding::bind)

    /**
     * These fail if the arguments or a key are missing, which is why the values come only from the
     * bundle built in create.
     */
    private val pspId by lazy { requireArguments().get(KEY_PSP_ID) as String }
    private val testId by lazy { requireArguments().get(KEY_TEST_ID) as String }
    private val startMessage by lazy { requireArguments().get(KEY_START_MESSAGE) as String }

    override fun initViews() {
        binding.title.setText(startMessage)
        binding.startTestBtn.setOnClickListener {
            parentListener?.onStartTestClickListener(pspId, testId)
            dismiss()
        }
        binding.laterTv.setOnClickListener { dismiss() }
    }

    companion object {

        val TAG: String = LightPspSelfDiagnosisTestStartBottomSheetDialog::class.java.simpleName

        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_TEST_ID = "KEY_TEST_ID"
        private const val KEY_START_MESSAGE = "KEY_START_MESSAGE"

        /**
         * Putting the values in arguments lets the fragment framework restore them when it
         * recreates the dialog.
         */
        fun create(
            pspId: String,
            testId: String,
            startMessage: String,
        ) = LightPspSelfDiagnosisTestStartBottomSheetDialog().apply {
            this.arguments = bundleOf(
                KEY_PSP_ID to pspId,
                KEY_TEST_ID to testId,
                KEY_START_MESSAGE to startMessage,
            )
        }
    }
}
