/*
 * Wraps the AndroidX biometric API for strong (class 3) biometrics: it reports whether the device
 * can use them and shows a system prompt whose outcomes are folded into a three-way Callback.
 * isAvailable and getBiometryStatus make the same BiometricManager query, so they agree on when
 * biometrics are usable. authenticate builds the prompt info, adapts the library callback to
 * Callback, and delivers results on the executor the caller passes.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS
import androidx.biometric.BiometricPrompt
import androidx.biometric.BiometricPrompt.AuthenticationCallback
import androidx.biometric.BiometricPrompt.AuthenticationResult
import androidx.biometric.BiometricPrompt.ERROR_NEGATIVE_BUTTON
import androidx.biometric.BiometricPrompt.ERROR_USER_CANCELED
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executor

object BiometricHelper {
    enum class BiometryStatus {
        AVAILABLE, // биометрия аутентификация доступна для использования на устройстве
        NONE_ENROLLED, // нет установленных данных
        UNSUPPORTED // нет faceID/touchID и аналогов другой платформы
    }

    /**
     * Only onSuccess must be implemented; failure and cancel default to doing nothing.
     */
    interface Callback {
        fun onSuccess(result: BiometricPrompt.AuthenticationResult)
        fun onFailure() {}
        fun onCancel() {}
    }

    fun isAvailable(context: Context): Boolean {
        return BiometricManager.from(context).canAuthenticate(
            BIOMETRIC_STRONG
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }
    fun getBiometryStatus(context: Context): BiometryStatus {
        return when (BiometricManager.from(context).canAuthenticate(
            BIOMETRIC_STRONG)
        ) {
            BIOMETRIC_SUCCESS -> BiometryStatus.AVAILABLE
            // Any other result, such as no hardware, hardware unavailable or security update
            // required, is reported as UNSUPPORTED.
            BIOMETRIC_ERROR_NONE_ENROLLED -> BiometryStatus.NONE_ENROLLED
            else -> BiometryStatus.UNSUPPORTED
        }
    }
    fun authenticate(
        title: String,
        negativeBtnName: String,
        executor: Executor,
        activity: FragmentActivity,
        authenticateCallback: Callback
    ) {

        // The negative button text is required because device credential is not among the allowed
        // authenticators; without it the builder throws.
        val info = PromptInfo.Builder().setTitle(title).setNegativeButtonText(negativeBtnName)
            .setAllowedAuthenticators(BIOMETRIC_STRONG)
            .build()
        val callback = object : AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // Both the negative button and a user dismissal map to onCancel; every other
                // terminal error, such as lockout or timeout, maps to onFailure.
                when (errorCode) {
                    // кнопка "Отмена"
                    ERROR_NEGATIVE_BUTTON, ERROR_USER_CANCELED -> authenticateCallback.onCancel()
                    else -> authenticateCallback.onFailure()
                }
            }

            // Fires for each rejected attempt while the prompt stays open, so onFailure can be
            // called several times before a final success or error.
            override fun onAuthenticationFailed() = authenticateCallback.onFailure()

            override fun onAuthenticationSucceeded(result: AuthenticationResult) = authenticateCallback.onSuccess(result)
        }
        // The prompt is bound to the activity's lifecycle; all three callback methods run on the
        // given executor.
        val prompt = BiometricPrompt(activity, executor, callback)
        prompt.authenticate(info)
    }
}
