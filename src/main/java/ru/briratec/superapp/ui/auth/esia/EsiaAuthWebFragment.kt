/*
 * Runs a web sign-in flow inside a WebView. On view setup it configures the WebView and asks
 * EsiaViewModel for an auth link, and the resulting AuthUrl event loads that link. The WebView's
 * page-finished and redirect callbacks go back to the view model, which answers through events.
 * Those events fill fields of the AuthData taken from the arguments and report it to the listener,
 * or report an error or a locked user. Loading state shows or hides a progress indicator.
 */
package ru.briratec.superapp.ui.auth.esia

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.os.bundleOf

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentEsiaWebAuthBinding
import ru.briratec.superapp.domain.esia.model.AuthData
import ru.briratec.superapp.ui.auth.OnAuthProgressListener
import ru.briratec.superapp.ui.auth.OnUserLockedListener
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.print
import ru.briratec.superapp.ui.utils.extensions.clearWebView
import ru.briratec.superapp.ui.utils.extensions.fitSystemBarsAndKeyboard
import ru.briratec.superapp.ui.utils.extensions.httpToHttpsUrl

class EsiaAuthWebFragment : AppFragment(R.layout.fragment_esia_web_auth) {

    companion object {
        val TAG = EsiaAuthWebFragment::class.java.simpleName

        private const val KEY_PARAMS = "KEY_PARAMS"

        /**
         * The AuthData is kept in the arguments bundle. params reads it back lazily, so one
         * instance is changed and passed on across all later events of this fragment.
         */
        fun newInstance(authData: AuthData): EsiaAuthWebFragment {
            return EsiaAuthWebFragment().apply {
                arguments = bundleOf(
                    KEY_PARAMS to authData
                )
            }
        }
    }

    private val params by lazy { requireArguments().get(KEY_PARAMS) as AuthData }
    private val binding by viewBinding(FragmentEsiaWebAuthBinding::bind)
    private val viewModel by viewModel<EsiaViewModel>()
    /**
     * This is resolved on first use, not at attach, and the parent fragment is checked before the
     * activity. If neither implements Listener, the first event that needs it throws.
     */
    private val listener: Listener by lazy {
        val parent = parentFragment
        val host = activity
        when {
            parent is Listener -> parent
            host is Listener -> host
            else -> null
        } ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
    }

    override fun initViews() {
        //--- web view ---
        initWebView()
        //--- limit area ---
        with(binding.rootLayout) {
            fitSystemBarsAndKeyboard()
        }

        // The link is requested only after initWebView, because the AuthUrl event it produces
        // loads straight into the configured WebView.
        viewModel.getAuthLink()
    }

    override fun subscribeViewModel() {
        with(viewModel) {
            // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
            // handlers never touch binding without a view.
            eventLiveData.observe(viewLifecycleOwner, ::handleEvent)
            stateLiveData.observe(viewLifecycleOwner, ::handleState)
        }
    }

    //--- EsiaViewModel ---

    private fun handleEvent(event: EsiaSessionEvent) {
        when (event) {
            is EsiaSessionEvent.AuthUrl -> {
                loadWebPage(event.authUrl)
            }
            is EsiaSessionEvent.Error -> {
                listener.onEsiaError(event.errorType.getError(params))
            }
            is EsiaSessionEvent.AuthResult -> {
                //--- fill params ---
                params.isRegistration = event.isRegistration
                // The profile fields are overwritten from the result, and then the whole object is
                // reported, so the listener sees the registration flag and the profile together.
                params.phone = event.authResult.tel
                params.birthDate = event.authResult.birthday
                params.gender = event.authResult.gender
                params.givenName= event.authResult.givenName
                params.secondName = event.authResult.secondName
                params.middleName = event.authResult.middleName
                listener.onAuthProgressChanged(params)
            }
            EsiaSessionEvent.LoginSuccess -> {
                params.loggedIn = true
                listener.onAuthProgressChanged(params)
            }
            is EsiaSessionEvent.MfaRequired -> {
                params.mfaChallenge = event.params
                listener.onAuthProgressChanged(params)
            }
            is EsiaSessionEvent.UserLocked -> {
                // The lock duration comes from the exception's remaining retry time.
                listener.onUserLocked(blockingTime = event.exception.getRetryTimeLeft())
            }
        }
    }

    private fun handleState(state: ContentState) {
        when (state) {
            is ContentState.Loading -> {
                binding.progressIndicator.show()
            }
            is ContentState.Content -> {
                binding.progressIndicator.hide()
            }
            is ContentState.Error -> {
            }

            else -> Unit
        }
    }

    private fun loadWebPage(url: String) {
        // The log line and the load both use the https form of the URL.
        print("url = ${url.httpToHttpsUrl()}")
        binding.webView.loadUrl(url.httpToHttpsUrl())
    }

//--- WEB VIEW ---

    private fun initWebView() {
        with(binding.webView) {
            clearWebView()
            settings.apply {
                javaScriptEnabled = true
                // Together with useWideViewPort, this zooms the page out to fit its content width
                // on screen.
                loadWithOverviewMode = true
                useWideViewPort = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(page: WebView?, url: String?) {
                    super.onPageFinished(page, url)
                    // url can be null here and is passed on unchanged.
                    viewModel.webPageLoaded(url)

                }
                override fun shouldOverrideUrlLoading(page: WebView?, request: WebResourceRequest?): Boolean {
                    // Returning true stops the WebView from loading the URL itself, so the view
                    // model decides which redirects are consumed. A null request passes a null
                    // URL.
                    return viewModel.handleRedirect(request?.url)
                }
            }
        }
    }

    /**
     * This returns true only when the WebView had history and went back. runCatching turns any
     * failure, such as no view existing, into false.
     */
    fun webViewGoBack(): Boolean {
        var isCanBack = false
        runCatching {
            with(binding.webView) {
                if (canGoBack()) { goBack(); isCanBack = true }
            }
        }
        return isCanBack
    }

    /**
     * This combines the three callback sets that handleEvent uses.
     */
    interface Listener : EsiaErrorListener, OnAuthProgressListener, OnUserLockedListener {
    }
}
