/*
 * Shows the pre-login welcome screen and sends each sign-in button press to a Listener provided by
 * the parent fragment or the host activity. initViews also hides the settings control and asks the
 * listener to clear the environment cache on each view setup.
 */
package ru.briratec.superapp.ui.auth.preview

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLoginPreviewBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.utils.extensions.fitNavigationBar

class LoginPreviewFragment : AppFragment(R.layout.fragment_login_preview) {

    private val binding: FragmentLoginPreviewBinding by viewBinding(FragmentLoginPreviewBinding::bind)

    /**
     * The parent fragment wins over the activity. The lookup runs on first access, which is in
     * initViews, and throws if neither one implements Listener.
     */
    private val listener: Listener by lazy { (parentFragment as? Listener) ?: (activity as? Listener) ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}") }

    interface Listener {
        fun onSignInPressed()
        fun onEsiaSignInPressed(retry: Boolean = false)
        fun clearEnvironmentCache()
        fun resetApiSettings()
    }

    override fun initViews() {
        binding.rootLayout.fitNavigationBar()

        binding.enterBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventWelcomeButtonPressed())
            listener.onSignInPressed()
        }

        binding.enterEsiaBtn.setOnClickListener {
            // Uses the default retry of false.
            listener.onEsiaSignInPressed()
        }

        binding.settings.visibility = View.GONE
        listener.clearEnvironmentCache()
    }

    companion object {
        val TAG: String = LoginPreviewFragment::class.java.simpleName
        fun newInstance(): LoginPreviewFragment {
            return LoginPreviewFragment()
        }
    }
}
