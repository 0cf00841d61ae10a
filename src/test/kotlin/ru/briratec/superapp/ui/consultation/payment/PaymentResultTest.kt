/*
 * Drives the payment dialog inside a Robolectric activity and checks which result it reports to
 * its host. Each test opens the dialog through showDialog and flushes the main looper. It then
 * feeds the web view client a redirect, a load error or a dismiss, and reads the host's results
 * list and whether the fragment tag is still registered. The trust-store test instead takes the
 * payment view model from the Koin context that the application set up.
 */
package ru.briratec.superapp.ui.consultation.payment

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.ui.consultation.payment.model.PaymentDialogInfo
import javax.net.ssl.X509TrustManager

/** The payment web view's result: the status in a redirect (approved, declined) and the Sber success page on closing. */
@RunWith(RobolectricTestRunner::class)
class PaymentResultTest {

    /**
     * Records each callback as a string so a test can compare both order and payload, for example
     * "failure:declined" after "success".
     */
    class Host : FragmentActivity(), PaymentDialogFragment.Listener {
        val results = mutableListOf<String>()
        override fun onPaymentSuccess() { results += "success" }
        override fun onPaymentFailure(paymentStatus: String) { results += "failure:$paymentStatus" }
    }

    /**
     * Built and resumed once per test, because JUnit creates a new instance for every test method.
     */
    private val host = Robolectric.buildActivity(Host::class.java).setup().get()

    @After
    fun tearDown() {
        // Koin keeps a global context that outlives a single test, so it is stopped here to let
        // the next test start without one.
        stopKoin()
    }

    /**
     * The looper must be idled before the lookup so the show transaction is committed; otherwise
     * findFragmentByTag returns null and the cast throws.
     */
    private fun open(): WebView {
        PaymentDialogFragment.showDialog(PaymentDialogInfo("appointment-1", "https://pay.test/form", "payment-1"), host.supportFragmentManager)
        idle()
        val fragment = host.supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) as PaymentDialogFragment
        return fragment.requireView().findViewById<WebView>(R.id.webview)!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Calls the client's request overload directly, then idles so any dismissal it triggers has
     * happened before isOpen is checked. A true result means the client took over the URL instead
     * of letting the web view load it.
     */
    private fun WebView.redirect(url: String): Boolean =
        shadowOf(this).webViewClient.shouldOverrideUrlLoading(this, fake<WebResourceRequest>(mutableMapOf("url" to Uri.parse(url))))
            .also { idle() }

    private fun isOpen() = host.supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) != null

    @Test
    fun `a redirect with status approved or declined ends the payment, other pages load on`() {
        val web = open()
        // A pending status and a URL with no status both return false, so the page keeps loading
        // and nothing is reported.
        assertFalse(web.redirect("https://pay.test/form/step2?status=pending"))
        assertFalse(web.redirect("https://pay.test/form/step3"))
        assertEquals(emptyList<String>(), host.results)
        assertTrue(isOpen())

        assertTrue(web.redirect("https://app.test/payment?status=approved"))
        assertEquals(listOf("success"), host.results)
        assertFalse(isOpen())

        // A fresh dialog is needed because the approved redirect closed the first one; the host's
        // list keeps growing across both.
        assertTrue(open().redirect("https://app.test/payment?status=declined"))
        assertEquals(listOf("success", "failure:declined"), host.results)
        assertFalse(isOpen())
    }

    @Test
    fun `a page resource that fails to load leaves the payment open`() {
        val web = open()
        // forMainFrame false marks a sub-resource failure, and the error argument is null.
        shadowOf(web).webViewClient.onReceivedError(web, fake<WebResourceRequest>(mutableMapOf("forMainFrame" to false)), null)
        idle()
        assertEquals(emptyList<String>(), host.results)
        assertTrue(isOpen())
    }

    @Test
    fun `closing on the Sber success page counts as approved, closing on the form does not`() {
        open()
        (host.supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) as PaymentDialogFragment).dismiss()
        idle()
        // Dismissing while still on the form reports nothing.
        assertEquals(emptyList<String>(), host.results)

        val web = open()
        // Loading the success page and then dismissing makes the dialog report success, the same
        // as an approved redirect.
        web.loadUrl("https://securepayments.sber.test/payment/merchants/x/success.html?orderId=42")
        (host.supportFragmentManager.findFragmentByTag(PaymentDialogFragment.TAG) as PaymentDialogFragment).dismiss()
        idle()
        assertEquals(listOf("success"), host.results)
        assertFalse(isOpen())
    }

    @Test
    fun `the payment page's certificate chain is trusted through the embedded Russian CA`() {
        // Expects exactly one X509 manager from initTrustStore, and that manager must have a
        // single accepted issuer whose subject name contains the embedded CA's name.
        val trust = GlobalContext.get().get<PaymentViewModel>().initTrustStore().trustManagers
            .filterIsInstance<X509TrustManager>().single()
        assertTrue(trust.acceptedIssuers.single().subjectX500Principal.name.contains("Russian Trusted Sub CA"))
    }
}
