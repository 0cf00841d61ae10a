/*
 * Shows a biometry switch and an action button. Turning the switch on opens a biometric prompt. A
 * successful prompt or a button tap sends the switch state to the view model. The view model
 * replies with events: Success hands control to a Listener taken from the parent fragment or the
 * host activity, while Error shows a snackbar and turns the switch back off. Analytics are logged
 * for back presses, the switch being turned on, and button taps.
 */
package ru.briratec.superapp.ui.security.biometry

import android.content.res.ColorStateList
import android.widget.CompoundButton
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentBiometryBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper

class EnableBiometryFragment : AppFragment(R.layout.fragment_biometry) {

    companion object {
        val TAG: String = EnableBiometryFragment::class.java.simpleName
        fun newInstance() = EnableBiometryFragment()
    }

    private val binding: FragmentBiometryBinding by viewBinding(FragmentBiometryBinding::bind)

    private val viewModel: EnableBiometryViewModel by viewModel()

    // Resolved from the parent fragment first, then from the host activity
    private val listener: Listener by lazy {
        val parent = parentFragment
        val hostActivity = activity
        val resultListener = when {
            parent is Listener -> parent
            hostActivity is Listener -> hostActivity
            else -> null
        }
        // Because the lookup is lazy, a missing Listener only throws when the first Success event
        // arrives, not when the fragment is created.
        resultListener ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * The analytics event is logged before the default back handling runs.
     */
    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventBiometryReturnBtnPressed())
        return super.onBackPressed()
    }

    override fun initViews() = with(binding) {
        rootLayout.fitSystemBars()

        biometrySwitch.setOnCheckedChangeListener(onCheckedChangeListener)
        actionBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.getBiometryEvent(biometrySwitch.isChecked))
            // With the switch off, the button reads skip and the view model receives false.
            viewModel.onBiometryEnabled(biometrySwitch.isChecked)
        }
    }

    override fun subscribeViewModel() = with(viewModel) {
        // Only events not yet handled reach handleEvent, so an event delivered again is not
        // processed twice.
        getEventLiveData().observe(viewLifecycleOwner) { it.getContentIfNotHandled()?.let(::handleEvent) }
    }
    private fun handleEvent(event: EnableBiometryEvent) = when (event) {
        EnableBiometryEvent.Success -> listener.onBiometryCompleted()
        EnableBiometryEvent.Error -> {
            showErrorSnack(R.string.biometry_enable_error)
            // Unchecking the switch fires onCheckedChangeListener with false, which greys the icon
            // and sets the label back to skip.
            binding.biometrySwitch.isChecked = false
        }
    }

    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            with(binding) {
                // The icon turns green only in the prompt's onSuccess callback, not when the
                // switch is checked.
                if (isChecked) {
                    analyticsLog(AnalyticsEvent.AnalyticsEventBiometryTouchIdToggleOn())
                    showAuthenticateDialog()
                } else {
                    binding.biometryIconIv.imageTintList =
                        ColorStateList.valueOf(requireContext().getColor(R.color.deprecated_app_black_30))
                }
                // This runs for both switch states, so the label always matches the switch.
                actionBtn.setText(if (isChecked) R.string.next else R.string.skip)
            }
        }

    private fun showAuthenticateDialog() {
        val hint = getString(R.string.biometry_enable_title)
        val cancel = getString(R.string.common_cancel)
        // The main executor makes the prompt callbacks run on the UI thread, where they may touch
        // views.
        val executor = ContextCompat.getMainExecutor(requireContext())
        val activity = requireActivity()

        val callback = object : BiometricHelper.Callback {
            override fun onFailure() {
                // This defers to the interface default and leaves the switch and icon as they are.
                super.onFailure()
            }

            override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
                binding.biometryIconIv.imageTintList =
                    ColorStateList.valueOf(requireContext().getColor(R.color.deprecated_app_green_toggle))
                // A successful prompt reports the switch state straight away, so no button tap is
                // needed.
                viewModel.onBiometryEnabled(binding.biometrySwitch.isChecked)
            }

            override fun onCancel() {
                // Cancelling unchecks the switch, which triggers the same grey-icon and skip-label
                // reset as unchecking it by hand.
                binding.biometrySwitch.isChecked = false
            }
        }

        BiometricHelper.authenticate(hint, cancel, executor, activity, callback)
    }

    interface Listener {
        fun onBiometryCompleted()
    }
}
