/*
 * Shows a phone-number field under an input mask and asks the view model for a sign-in code for
 * that number. Each text change reads the mask's digits and checks them against PHONE_REGEX, which
 * decides whether the button is enabled. A click passes the masked string to the view model.
 * Events come back through eventLiveData and go either to a snackbar or to a Listener taken from
 * the parent fragment or activity, while isLoading shows progress and locks the field. The
 * arguments must hold AuthData under KEY_PARAMS, which newInstance sets.
 */
package ru.briratec.superapp.ui.auth.login

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLoginBinding
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.auth.OnUserLockedListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.getString as getUiString
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.setSoftwareKeyboardVisibility
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.ErrorHelper
import ru.briratec.superapp.ui.utils.helpers.TinkoffFormatHelper
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

class LoginFragment : AppFragment(R.layout.fragment_login) {

    private val binding by viewBinding(FragmentLoginBinding::bind)
    private val viewModel: LoginViewModel by viewModel()

    /**
     * Read lazily on first use. It throws if there are no arguments, and the cast fails if the
     * stored value is not AuthData.
     */
    private val params: AuthData by lazy { requireArguments().get(KEY_PARAMS) as AuthData }
    /**
     * The parent fragment is checked before the activity, so a Listener parent wins over a
     * Listener activity. This is resolved only when the first event needs it, and it throws if
     * neither implements Listener.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    private val phoneFormatWatcher = MaskFormatWatcher(TinkoffFormatHelper.getPhoneMaskRu().apply {
        isHideHardcodedHead = true
    })

    /**
     * The keyboard is hidden before the fragment pauses, so it does not stay open over the next
     * screen.
     */
    override fun onPause() {
        setSoftwareKeyboardVisibility(false)
        super.onPause()
    }

    override fun initViews() {
        with(binding) {
            rootLayout.fitSystemBarsAndKeyboard()
            // Stays disabled until afterTextChanged sees digits that match PHONE_REGEX.
            receiveCodePbtn.isEnabled = false
            receiveCodePbtn.setOnClickListener {
                analyticsLog(AnalyticsEvent.AnalyticsEventLoginGetCodeBtnPressed())
                // The whole masked string, with its formatting characters, is sent, not just the
                // digits used for validation.
                viewModel.onSignInByPhone(phoneFormatWatcher.mask.toString())
            }

            toolbar.setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            phoneEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    // This fires on every change while the mask is full, so editing a complete
                    // number logs the event again.
                    if (phoneFormatWatcher.mask.filled()) {
                        analyticsLog(AnalyticsEvent.AnalyticsEventLoginPhoneEntered())
                    }

                    // Only the digits of the masked input are validated against the phone pattern
                    val phone = phoneFormatWatcher.mask.toString().filter { it.isDigit() }
                    // matches needs the whole digit string to fit. For example, 79161234567 passes
                    // through the first branch, 70001234567 passes through the second, and
                    // 89161234567 fails.
                    receiveCodePbtn.isEnabled = PHONE_REGEX.toRegex().matches(phone)
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            phoneEt.setOnEditorActionListener { _, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    // Returning true consumes the Done action after hiding the keyboard. Other
                    // actions return false and get their default handling.
                    setSoftwareKeyboardVisibility(false)
                    true
                } else {
                    false
                }
            }
            phoneEt.requestFocus()
            // Posting delays showing the keyboard until the view has been processed by its message
            // queue.
            phoneEt.post { setSoftwareKeyboardVisibility(true) }
            // The watcher is installed before setText, so the preset phone from params goes
            // through the mask.
            phoneFormatWatcher.installOnAndFill(phoneEt)
            phoneEt.setText(params.phone)
            phoneEt.setAutofillHints("phone")
            phoneEt.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    override fun subscribeViewModel() {
        // getContentIfNotHandled makes each event act only once, even if the value is delivered
        // again to a new observer.
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { event -> handleEvent(event) }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            with(binding) {
                receiveCodePbtn.setProgress(it)
                phoneTil.isEnabled = !it
            }
        }
    }

    override fun onBackPressed(): Boolean {
        analyticsLog(AnalyticsEvent.AnalyticsEventLoginReturnBtnPressed())
        return super.onBackPressed()
    }

    private fun handleEvent(event: LoginEvent) {
        with(binding) {
            when (event) {
                is LoginEvent.Error -> showErrorSnack(
                    ErrorHelper.handleError(resources, event.throwable)
                )
                is LoginEvent.MfaRequired -> {
                    // This changes the shared params object, and the listener receives that same
                    // object with mfaChallenge set.
                    params.mfaChallenge = event.params
                    listener.onAuthProgressChanged(params)
                }
                is LoginEvent.UserLocked -> listener.onUserLocked(event.exception.getRetryTimeLeft())
                is LoginEvent.MissingInstanceIdServiceEvent -> listener.openNoPlayServicesAlert()
                is LoginEvent.OverrideEsiaAccount -> {
                    showErrorSnack(
                        R.string.esia_error_rebinding.getUiString()
                    )
                }
            }
        }
    }

    interface Listener :
        OnAuthProgressListener,
        OnUserLockedListener {

        fun openNoPlayServicesAlert()
    }

    companion object {

        val TAG = "LoginFragment"
        private const val KEY_PARAMS = "KEY_PARAMS"
        /**
         * It requires 11 digits starting with 7, followed either by a nonzero digit and nine more
         * digits, or by three zeros and seven digits.
         */
        private const val PHONE_REGEX = "7([1-9][0-9]{9}|[0]{3}[0-9]{7})"

        /**
         * Puts authData into the arguments bundle, which is where the lazy params property later
         * reads it.
         */
        fun newInstance(authData: AuthData) = LoginFragment().apply {
            arguments = bundleOf(
                KEY_PARAMS to authData,
            )
        }
    }
}
