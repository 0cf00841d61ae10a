/*
 * Shows a bottom sheet where the user enters a certificate number to activate med packs. A click
 * on the activate button sends the trimmed input to the ViewModel. Each ActivationState that the
 * ViewModel publishes is passed to handleState, which switches the input, progress, error and
 * confirmation views and reports the outcome to a parent listener. Any edit to the field clears
 * the current state and re-checks the button. Create the dialog through newInstance, because both
 * the fragment and its ViewModel read the in-progress flag from its arguments.
 */
package ru.briratec.superapp.ui.medpacs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogBottomSheetMedpackActivateBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.medpacs.model.ActivationState
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.utils.extensions.getColor
import ru.briratec.superapp.ui.utils.extensions.getString
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.utils.postMainThread

class ActivateMedPackBottomSheetDialog : AppBottomSheetDialogFragment() {
    /**
     * requireArguments throws if the dialog was built without arguments, and the cast fails if the
     * key is absent.
     */
    private val isActivationInProgress: Boolean by lazy {
        requireArguments()[KEY_IS_ACTIVATION_IN_PROGRESS] as Boolean
    }

    private val binding by viewBinding(DialogBottomSheetMedpackActivateBinding::bind)
    /**
     * The parent fragment is checked before the hosting activity. If neither implements the
     * interface, the value is null and activation results go to no one.
     */
    private val parentListener: ActivateMedPackListener? by lazy {
        (parentFragment as? ActivateMedPackListener) ?: activity as? ActivateMedPackListener
    }

    /**
     * Koin passes the in-progress flag to the ViewModel definition as its parameter.
     */
    private val viewModel: ActivateMedPackViewModel by viewModel {
        parametersOf(isActivationInProgress)
    }

    override fun getTheme() = R.style.AppBottomSheetDialogWithKeyboardTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DialogBottomSheetMedpackActivateBinding.inflate(inflater).root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Expand the sheet fully once it is shown
            setOnShowListener {
                postMainThread {
                    (dialog as? BottomSheetDialog)?.let {
                        it.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun initViews() {
        binding.activateBtn.setOnClickListener {
            // Trimming keeps surrounding spaces out of the request. Whitespace-only input never
            // gets here, because updateButton keeps the button disabled for blank text.
            val certificateNumber = binding.certificateNumberEt.text.toString().trim()
            viewModel.activateCertificate(certificateNumber)
        }
        binding.activationOkBtn.setOnClickListener { dismiss() }

        binding.certificateNumberEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Clearing the state first lets updateButton run without its error flag, so after
                // an error the button is enabled again as soon as the field holds non-blank text.
                viewModel.clearState()
                updateButton()
            }
        })
        // The field starts empty, so the button starts disabled.
        updateButton()

        val builder = SpannableStringBuilder().append(R.string.medpack_activation_message.getString())
        val supportEmail = " support@helpdesk.example"
        // The colour span covers only the appended text, so the message before it keeps its normal
        // colour.
        builder.append(supportEmail, ForegroundColorSpan(R.color.deprecated_app_blue2.getColor()), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.descriptionTv.text = builder
        binding.descriptionTv.setOnClickListener { openEmail("") }
    }

    /**
     * With error set to true the button is disabled whatever the field holds. It stays that way
     * until the next edit calls this method without the flag.
     */
    private fun updateButton(error: Boolean = false) {
        binding.activateBtn.isEnabled = !error && binding.certificateNumberEt.text.toString().isNotBlank()
    }

    override fun subscribeViewModel() {
        viewModel.activationStateLiveData.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun handleState(state: ActivationState) {
        binding.errorGroup.isVisible = state.isError()

        binding.progressIndicator.isVisible = state.isShowProgress()
        // The label is cleared while the progress indicator is shown.
        binding.activateBtn.text = if (state.isShowProgress()) "" else R.string.medpack_activate.getString()

        // In the in-progress state, the field and activate button give way to the OK button and
        // the description.
        binding.activateBtn.isVisible = !state.isActivationInProgress()
        binding.certificateNumberEt.isVisible = !state.isActivationInProgress()
        binding.activationOkBtn.isVisible = state.isActivationInProgress()
        binding.descriptionTv.isVisible = state.isActivationInProgress()

        binding.titleTv.text = (if (state.isActivationInProgress()) R.string.medpack_certificate_accepted else R.string.medpack_medpacs_activation).getString()
        when (state) {
            is ActivationState.Activated -> {
                binding.certificateNumberTil.isVisible = false
                // The parent is notified before dismiss, so the result is delivered while the
                // fragment is still attached.
                parentListener?.onMedPackActivated(state.medPacks)
                dismiss()
            }
            is ActivationState.ActivationInProgress -> {
                binding.certificateNumberTil.isVisible = false
                // The state may hold no med packs, but the listener needs a non-null value, so an
                // empty MedPacks is passed instead.
                parentListener?.onMedPackActivationInProgress(state.medPacks ?: MedPacks())
            }
            is ActivationState.Error -> {
                binding.certificateNumberTil.isVisible = true
                updateButton(true)
                // A missing error text falls back to a generic message.
                binding.errorTv.text = state.text ?: R.string.medpack_unknown_error.getString()
            }
            else -> {}
        }
    }

    private fun openEmail(theme: String) {
        try {
            // With no app able to handle the email intent, startActivity throws, and a snackbar is
            // shown instead.
            startActivity(IntentHelper.getWriteToSupportEmailIntent(theme))
        } catch (ignored: ActivityNotFoundException) {
            showErrorSnack(R.string.common_email_not_supported_message)
        }
    }

    companion object {
        val TAG: String = ActivateMedPackBottomSheetDialog::class.java.simpleName
        private const val KEY_IS_ACTIVATION_IN_PROGRESS = "KEY_IS_ACTIVATION_IN_PROGRESS"
        /**
         * This factory is the only place in this class that sets the argument the lazy flag reads.
         */
        fun newInstance(isActivationInProgress: Boolean) = ActivateMedPackBottomSheetDialog().apply {
            arguments = bundleOf(
                KEY_IS_ACTIVATION_IN_PROGRESS to isActivationInProgress
            )
        }
    }

    /**
     * Implemented by the parent fragment or the activity, and looked up in that order.
     */
    interface ActivateMedPackListener {
        fun onMedPackActivated(medPacks: MedPacks)
        fun onMedPackActivationInProgress(medPacks: MedPacks)
    }
}
