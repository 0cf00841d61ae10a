/*
 * Shows a payment page in a WebView inside a dialog and turns what that page does into a success
 * or failure result for the parent fragment or activity. The WebView client watches redirects for
 * a status query parameter, main-frame load errors and SSL errors. It reports each outcome through
 * viewModel.onPaymentStatusChanged, along with the payment and appointment ids taken from the
 * arguments. subscribeViewModel passes each PaymentEvent from eventLiveData to the Listener and
 * then dismisses the dialog. When the dialog is dismissed, a last check of the current URL can
 * still report approval if the latest event is not a failure.
 */
package ru.briratec.superapp.ui.consultation.payment

import android.content.DialogInterface
import android.net.http.SslError
import android.view.WindowManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import by.kirich1409.viewbindingdelegate.viewBinding
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.DialogPaymentBinding
import ru.briratec.superapp.ui.base.AppDialogFragment
import ru.briratec.superapp.ui.consultation.payment.model.PaymentDialogInfo

class PaymentDialogFragment : AppDialogFragment(R.layout.dialog_payment) {
    /**
     * Read on first use, so a fragment made without showDialog fails only here: missing arguments
     * or a value of another type under the key throws.
     */
    private val paymentDialogInfo: PaymentDialogInfo by lazy {
        requireArguments().get(KEY_PAYMENT_DIALOG_INFO_DATA) as PaymentDialogInfo
    }
    private val binding: DialogPaymentBinding by viewBinding(DialogPaymentBinding::bind)
    private val viewModel: PaymentViewModel by viewModel()

    /**
     * Resolved on the first callback, not at creation, and the parent fragment wins over the
     * activity; if neither implements Listener, the result is lost to an exception.
     */
    private val listener: Listener by lazy {
        when {
            parentFragment is Listener -> parentFragment as Listener
            activity is Listener -> activity as Listener
            else -> throw Exception("You should provide listener: ${Listener::class.java.simpleName}")
        }
    }

    interface Listener {
        fun onPaymentSuccess()
        fun onPaymentFailure(paymentStatus: String)
    }

    /**
     * The client is set before loadUrl so that the first load's redirects and errors are already
     * intercepted.
     */
    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener { dismiss() }

        binding.webview.apply {
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.domStorageEnabled = true
            webViewClient = wvClient
            loadUrl(paymentDialogInfo.redirectTo)
        }
    }

    override fun subscribeViewModel() {
        // Both branches call the listener before dismiss, so the host learns the outcome while the
        // dialog is still attached.
        viewModel.eventLiveData.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { event ->
                when (event) {
                    is PaymentEvent.Success -> {
                        listener.onPaymentSuccess()
                        dismiss()
                    }
                    is PaymentEvent.Failure -> {
                        listener.onPaymentFailure(event.status)
                        dismiss()
                    }
                }
            }
        }
    }

    private val wvClient = object : WebViewClient() {
        // Errors other than SSL_UNTRUSTED, such as an expired or mismatched certificate, go
        // straight to cancel, because && stops before the try block runs.
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // An untrusted certificate is accepted only if the app's own trust store trusts it;
            // the certificate is read from the hidden field of SslCertificate
            if ((error.primaryError == SslError.SSL_UNTRUSTED) && try {
                    val certificate = error.certificate
                    val privateErrorField = certificate.javaClass.getDeclaredField("mX509Certificate")
                    privateErrorField.isAccessible = true
                    val certificates =
                        arrayOf(privateErrorField[certificate] as X509Certificate)
                    // Each X509TrustManager checks the one-element chain with auth type "generic";
                    // the first that accepts sets trusted and ends the loop.
                    val tmf = viewModel.initTrustStore()
                    var trusted = false
                    for (tm in tmf.trustManagers) {
                        if (tm is X509TrustManager) {
                            try {
                                tm.checkServerTrusted(certificates, "generic")
                                trusted = true
                                break
                            } catch (e: Exception) {
                                // Every manager that rejects the certificate reports a failure,
                                // using the exception message or "declined" when that message is
                                // null.
                                viewModel.onPaymentStatusChanged(
                                    success = false,
                                    paymentId = paymentDialogInfo.paymentId,
                                    appointmentId = paymentDialogInfo.appointmentId,
                                    paymentStatus = e.message ?: "declined"
                                )
                            }
                        }
                    }
                    trusted
                } catch (e: Exception) {
                    viewModel.onPaymentStatusChanged(
                        success = false,
                        paymentId = paymentDialogInfo.paymentId,
                        appointmentId = paymentDialogInfo.appointmentId,
                        paymentStatus = e.message ?: "declined"
                    )
                    false
                }
            ) {
                handler.proceed()
            } else {
                handler.cancel()
            }
        }

        // For example, a redirect to a URL ending in ?status=approved reports success and returns
        // true, so the WebView does not load it; with no status or any other value, it returns
        // false and the page loads normally.
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            val status = request?.url?.getQueryParameter(QUERY_PARAM)
            if (status == PAYMENT_APPROVED_STATUS) {
                viewModel.onPaymentStatusChanged(
                    success = true,
                    paymentId = paymentDialogInfo.paymentId,
                    appointmentId = paymentDialogInfo.appointmentId,
                    paymentStatus = status!!
                )
                return true
            } else if (status == PAYMENT_DECLINED_STATUS) {
                viewModel.onPaymentStatusChanged(
                    success = false,
                    paymentId = paymentDialogInfo.paymentId,
                    appointmentId = paymentDialogInfo.appointmentId,
                    paymentStatus = status!!
                )
                return true
            }
            return false
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            // Failed subresources such as images or scripts are ignored; only a failed page load
            // counts as a declined payment.
            if (request?.isForMainFrame != true) return
            viewModel.onPaymentStatusChanged(
                success = false,
                paymentId = paymentDialogInfo.paymentId,
                appointmentId = paymentDialogInfo.appointmentId,
                paymentStatus = PAYMENT_DECLINED_STATUS
            )
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Both checks are substring matches on the URL the WebView last had, so a URL like
        // .../success?orderId=42 with no failure event reports approved.
        val url = binding.webview.url
        // A Sber success page in the web view counts as an approved payment unless a failure was already reported
        if (url?.contains(PAYMENT_SBER_SUCCESS) == true && url.contains(PAYMENT_SBER_ORDER_ID) &&
            viewModel.eventLiveData.value?.peekContent()?.isFailure != true
        ) {
            // This runs on every dismissal, including the one that follows a Success event.
            viewModel.onPaymentStatusChanged(
                success = true,
                paymentId = paymentDialogInfo.paymentId,
                appointmentId = paymentDialogInfo.appointmentId,
                paymentStatus = PAYMENT_APPROVED_STATUS
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart, when the dialog window exists, so the window shrinks for the keyboard
        // and the page's form fields stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

    companion object {
        /**
         * Used as the fragment tag in showDialog.
         */
        val TAG: String = PaymentDialogFragment::class.java.simpleName

        private const val KEY_PAYMENT_DIALOG_INFO_DATA = "KEY_PAYMENT_DIALOG_INFO_DATA"

        /**
         * Matched as substrings of the final URL in onDismiss.
         */
        private const val PAYMENT_SBER_SUCCESS = "success"
        private const val PAYMENT_SBER_ORDER_ID = "orderId"
        /**
         * Compared with the status query parameter and passed on as paymentStatus.
         */
        private const val PAYMENT_APPROVED_STATUS = "approved"
        private const val PAYMENT_DECLINED_STATUS = "declined"

        private const val QUERY_PARAM = "status"

        fun showDialog(
            paymentDialogInfo: PaymentDialogInfo,
            fm: FragmentManager
        ) {
            // The arguments are set before show so that paymentDialogInfo can read them once the
            // fragment is running.
            val fragment = PaymentDialogFragment().apply {
                arguments = bundleOf(KEY_PAYMENT_DIALOG_INFO_DATA to paymentDialogInfo)
            }
            fragment.show(fm, TAG)
        }
    }
}
