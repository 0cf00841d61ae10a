/*
 * Runs the settings screen where the user toggles the biometry setting, opens PIN-code setup and,
 * on Android 13 and above, toggles notification permission. Switch callbacks act only when the
 * button is pressed, so code that sets isChecked from view model state or permission checks does
 * not restart a flow. Turning biometry on first runs a prompt through BiometricHelper and only
 * then tells SettingsViewModel, whose state LiveData drives the switch. A permission denial shows
 * a bottom sheet, whose callbacks lead to the host Listener or system settings, and onStart
 * resyncs the push switch with the real permission.
 */
package ru.briratec.superapp.ui.profile.settings

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.pm.PackageManager
import android.os.Build
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentSettingsBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.dialogs.InfoBottomSheetDialogWithButtons
import ru.briratec.superapp.ui.profile.settings.dialog.NotificationPermissionBottomSheetDialog
import ru.briratec.superapp.ui.utils.extensions.fitSystemBars
import ru.briratec.superapp.ui.utils.extensions.show
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper.BiometryStatus.AVAILABLE
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper.BiometryStatus.NONE_ENROLLED
import ru.briratec.superapp.ui.utils.helpers.BiometricHelper.BiometryStatus.UNSUPPORTED
import ru.briratec.superapp.ui.utils.helpers.IntentHelper

class SettingsFragment :
    AppFragment(R.layout.fragment_settings), InfoBottomSheetDialogWithButtons.Listener, NotificationPermissionBottomSheetDialog.Listener {

    /**
     * Must be implemented by the parent fragment or the hosting activity; opening application
     * settings and the PIN-code screen is handed to it.
     */
    interface Listener {
        fun onOpenApplicationSettingsClicked()
        fun onPinCodeClicked()
    }

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }
    }

    private val binding: FragmentSettingsBinding by viewBinding(FragmentSettingsBinding::bind)

    private val viewModel: SettingsViewModel by viewModel()

    /**
     * Resolved on first use, preferring the parent fragment over the activity; if neither
     * implements Listener, the first click that needs it throws.
     */
    private val listener: Listener by lazy {
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    /**
     * This permission exists only from API 33; the push switch that triggers its request is wired
     * up only behind the TIRAMISU check in initViews.
     */
    private val notificationPermission: String = Manifest.permission.POST_NOTIFICATIONS

    private val biometryCheckedChangeCallback: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                when (isChecked) {
                    true -> showEnableBiometryDialog()
                    // Turning biometry off needs no authentication and is stored straight away.
                    false -> viewModel.onBiometryEnable(false)
                }
            }
        }

    private val notificationPermissionChangeCallback: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                when (isChecked) {
                    true -> requestPermissionLauncher.launch(notificationPermission)
                    // Unchecking sends the user to application settings through the Listener; the
                    // switch is then matched to the real permission on the next onStart.
                    false -> onOpenApplicationSettingsClicked()
                }
            }
        }

    private val notificationPermissionBottomSheet: NotificationPermissionBottomSheetDialog by lazy {
        NotificationPermissionBottomSheetDialog.create()
    }

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onRequestPermissionResult(isGranted)
        }

    override fun initViews() {
        binding.rootLayout.fitSystemBars()

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The row is hidden only for UNSUPPORTED; with NONE_ENROLLED it stays visible so toggling
        // can show the enrollment dialog.
        BiometricHelper.getBiometryStatus(requireContext()).let {
            binding.biometryFl.isVisible = it != UNSUPPORTED
        }

        binding.biometrySwitch.setOnCheckedChangeListener(biometryCheckedChangeCallback)

        binding.pinCodeFl.setOnClickListener {
            listener.onPinCodeClicked()
        }

        // The push row is shown and wired only here, on devices where notifications need the
        // runtime permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            binding.pushFl.show()
            binding.pushSwitch.setOnCheckedChangeListener(notificationPermissionChangeCallback)
        }
    }

    override fun subscribeViewModel() {
        // Each emission overwrites the switch, for example resetting it to false after
        // onBiometryEnable(false).
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            binding.biometrySwitch.isChecked = it.isBiometryEnabled
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen becomes visible, so returning from system settings shows the
        // permission as it now stands.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPushSwitchChecked()
        }
    }

    private fun hasNotificationsPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(), notificationPermission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun checkPushSwitchChecked() {
        binding.pushSwitch.isChecked = hasNotificationsPermission()
    }

    /**
     * A grant needs no action because the user already checked the switch; after a denial the
     * switch stays checked until onCancelClicked or the next onStart resyncs it.
     */
    private fun onRequestPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            notificationPermissionBottomSheet.show(childFragmentManager, null)
        }
    }

    override fun onOpenApplicationSettingsClicked() = listener.onOpenApplicationSettingsClicked()

    /**
     * The primary button carries the settings label in the NONE_ENROLLED dialog, so it opens
     * system settings.
     */
    override fun onPrimaryButtonClicked() = openSystemSettings()

    override fun onSecondaryButtonClicked() {}

    /**
     * Resets the push switch to the actual permission, undoing the check left after a denial.
     */
    override fun onCancelClicked() = checkPushSwitchChecked()

    /**
     * The status is read again on each toggle, since enrollment may have changed after initViews.
     */
    private fun showEnableBiometryDialog() {
        when (BiometricHelper.getBiometryStatus(requireContext())) {
            AVAILABLE -> {
                val title = getString(R.string.biometry_enable_title)
                val subTitle = getString(R.string.common_cancel)

                BiometricHelper.authenticate(
                    title = title,
                    negativeBtnName = subTitle,
                    executor = ContextCompat.getMainExecutor(requireContext()),
                    activity = requireActivity(),
                    authenticateCallback = object : BiometricHelper.Callback {
                        override fun onSuccess(result: BiometricPrompt.AuthenticationResult) {
                            viewModel.onBiometryEnable(true)
                        }

                        // Restores the switch from the last known state, or false if none has been
                        // set.
                        override fun onCancel() {
                            binding.biometrySwitch.isChecked = viewModel.stateLiveData.value?.isBiometryEnabled ?: false
                        }

                        // Storing false also posts a new state, which unchecks the switch through
                        // the observer.
                        override fun onFailure() {
                            viewModel.onBiometryEnable(false)
                        }
                    }
                )
            }

            NONE_ENROLLED -> {
                val title = getString(R.string.biometry_none_enrolLed_title)
                val text = getString(R.string.biometry_none_enrolLed_description)
                val primaryBtnText = getString(R.string.biometry_none_enrolLed_settings)
                val secondaryBtnText = getString(R.string.common_ok)

                InfoBottomSheetDialogWithButtons.create(title, text, primaryBtnText, secondaryBtnText)
                    .show(childFragmentManager, InfoBottomSheetDialogWithButtons.TAG)

                // Stores the setting as off, so the switch goes back off while the dialog asks the
                // user to enroll.
                viewModel.onBiometryEnable(false)
            }

            // В случае BiometryStatus.UNSUPPORTED ничего не делаем, поскольку биометрия в телефоне недоступна
            else -> {}
        }
    }

    /**
     * If no activity can handle the settings intent, the user sees an error snackbar instead of a
     * crash.
     */
    private fun openSystemSettings() {
        try {
            startActivity(IntentHelper.getSettingsIntent())
        } catch (e: ActivityNotFoundException) {
            showErrorSnack(R.string.common_settings_redirect_error)
        }
    }

}
