/*
 * Reports payment outcomes to observers and builds a TLS trust store from one embedded
 * certificate. onPaymentStatusChanged turns a success flag into a one-shot Success or Failure
 * event on eventLiveData, and logs the payment and appointment ids on failure. initTrustStore
 * passes its PEM text through fromPem, fromBase64String and fromInputStream in turn. The markers
 * and whitespace are stripped, the remaining base64 is decoded and parsed as an X.509 certificate,
 * and that certificate is put into a fresh in-memory KeyStore that initialises a
 * TrustManagerFactory. The event path and the trust-store path share no state.
 */
package ru.briratec.superapp.ui.consultation.payment

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.logs.sources.CommonInfoLogSource
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.Event
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.postEvent

class PaymentViewModel(
    private val logsManager: LogsManager
) : AppViewModel() {

    /**
     * Writable backing store; each payment result is wrapped in an Event so observers handle it
     * once.
     */
    private val _eventLiveData: MutableLiveData<Event<PaymentEvent>> = MutableLiveData()
    /**
     * Read-only view exposed to observers so only this class can post events.
     */
    val eventLiveData: LiveData<Event<PaymentEvent>> = _eventLiveData.asLiveData()

    /**
     * Only the success flag picks the event type; paymentStatus is passed through unchanged in
     * both branches.
     */
    fun onPaymentStatusChanged(success: Boolean, paymentId: String, appointmentId: String, paymentStatus: String) {
        if (success) {
            _eventLiveData.postEvent(PaymentEvent.Success(paymentStatus))
        } else {
            // The log carries only the ids, not paymentStatus, and it is sent before the failure
            // event is posted.
            logsManager.sendAppLog(
                CommonInfoLogSource(
                    title = "Failed to make payment",
                    subtitle = this::class.java.simpleName,
                    mapOf(
                        "paymentId" to paymentId,
                        "appointmentId" to appointmentId
                    )
                ))
            _eventLiveData.postEvent(PaymentEvent.Failure(paymentStatus))
        }
    }

    /**
     * Each call parses the certificate again and returns a new factory; nothing is cached.
     */
    fun initTrustStore(): TrustManagerFactory {
        return fromPem("-----BEGIN CERTIFICATE-----\nMIIHQjCCBSqgAwIBAgICEAIwDQYJKoZIhvcNAQELBQAwcDELMAkGA1UEBhMCUlUx\nPzA9BgNVBAoMNlRoZSBNaW5pc3RyeSBvZiBEaWdpdGFsIERldmVsb3BtZW50IGFu\nZCBDb21tdW5pY2F0aW9uczEgMB4GA1UEAwwXUnVzc2lhbiBUcnVzdGVkIFJvb3Qg\nQ0EwHhcNMjIwMzAyMTEyNTE5WhcNMjcwMzA2MTEyNTE5WjBvMQswCQYDVQQGEwJS\nVTE/MD0GA1UECgw2VGhlIE1pbmlzdHJ5IG9mIERpZ2l0YWwgRGV2ZWxvcG1lbnQg\nYW5kIENvbW11bmljYXRpb25zMR8wHQYDVQQDDBZSdXNzaWFuIFRydXN0ZWQgU3Vi\nIENBMIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEA9YPqBKOk19NFymrE\nwehzrhBEgT2atLezpduB24mQ7CiOa/HVpFCDRZzdxqlh8drku408/tTmWzlNH/br\nHuQhZ/miWKOf35lpKzjyBd6TPM23uAfJvEOQ2/dnKGGJbsUo1/udKSvxQwVHpVv3\nS80OlluKfhWPDEXQpgyFqIzPoxIQTLZ0deirZwMVHarZ5u8HqHetRuAtmO2ZDGQn\nvVOJYAjls+Hiueq7Lj7Oce7CQsTwVZeP+XQx28PAaEZ3y6sQEt6rL06ddpSdoTMp\nBnCqTbxW+eWMyjkIn6t9GBtUV45yB1EkHNnj2Ex4GwCiN9T84QQjKSr+8f0psGrZ\nvPbCbQAwNFJjisLixnjlGPLKa5vOmNwIh/LAyUW5DjpkCx004LPDuqPpFsKXNKpa\nL2Dm6uc0x4Jo5m+gUTVORB6hOSzWnWDj2GWfomLzzyjG81DRGFBpco/O93zecsIN\n3SL2Ysjpq1zdoS01CMYxie//9zWvYwzI25/OZigtnpCIrcd2j1Y6dMUFQAzAtHE+\nqsXflSL8HIS+IJEFIQobLlYhHkoE3avgNx5jlu+OLYe0dF0Ykx1PGNjbwqvTX37R\nCn32NMjlotW2QcGEZhDKj+3urZizp5xdTPZitA+aEjZM/Ni71VOdiOP0igbw6asZ\n2fxdozZ1TnSSYNYvNATwthNmZysCAwEAAaOCAeUwggHhMBIGA1UdEwEB/wQIMAYB\nAf8CAQAwDgYDVR0PAQH/BAQDAgGGMB0GA1UdDgQWBBTR4XENCy2BTm6KSo9MI7NM\nXqtpCzAfBgNVHSMEGDAWgBTh0YHlzlpfBKrS6badZrHF+qwshzCBxwYIKwYBBQUH\nAQEEgbowgbcwOwYIKwYBBQUHMAKGL2h0dHA6Ly9yb3N0ZWxlY29tLnJ1L2NkcC9y\nb290Y2Ffc3NsX3JzYTIwMjIuY3J0MDsGCCsGAQUFBzAChi9odHRwOi8vY29tcGFu\neS5ydC5ydS9jZHAvcm9vdGNhX3NzbF9yc2EyMDIyLmNydDA7BggrBgEFBQcwAoYv\naHR0cDovL3JlZXN0ci1wa2kucnUvY2RwL3Jvb3RjYV9zc2xfcnNhMjAyMi5jcnQw\ngbAGA1UdHwSBqDCBpTA1oDOgMYYvaHR0cDovL3Jvc3RlbGVjb20ucnUvY2RwL3Jv\nb3RjYV9zc2xfcnNhMjAyMi5jcmwwNaAzoDGGL2h0dHA6Ly9jb21wYW55LnJ0LnJ1\nL2NkcC9yb290Y2Ffc3NsX3JzYTIwMjIuY3JsMDWgM6Axhi9odHRwOi8vcmVlc3Ry\nLXBraS5ydS9jZHAvcm9vdGNhX3NzbF9yc2EyMDIyLmNybDANBgkqhkiG9w0BAQsF\nAAOCAgEARBVzZls79AdiSCpar15dA5Hr/rrT4WbrOfzlpI+xrLeRPrUG6eUWIW4v\nSui1yx3iqGLCjPcKb+HOTwoRMbI6ytP/ndp3TlYua2advYBEhSvjs+4vDZNwXr/D\nanbwIWdurZmViQRBDFebpkvnIvru/RpWud/5r624Wp8voZMRtj/cm6aI9LtvBfT9\ncfzhOaexI/99c14dyiuk1+6QhdwKaCRTc1mdfNQmnfWNRbfWhWBlK3h4GGE9JK33\nGk8ZS8DMrkdAh0xby4xAQ/mSWAfWrBmfzlOqGyoB1U47WTOeqNbWkkoAP2ys94+s\nJg4NTkiDVtXRF6nr6fYi0bSOvOFg0IQrMXO2Y8gyg9ARdPJwKtvWX8VPADCYMiWH\nh4n8bZokIrImVKLDQKHY4jCsND2HHdJfnrdL2YJw1qFskNO4cSNmZydw0Wkgjv9k\nF+KxqrDKlB8MZu2Hclph6v/CZ0fQ9YuE8/lsHZ0Qc2HyiSMnvjgK5fDc3TD4fa8F\nE8gMNurM+kV8PT8LNIM+4Zs+LKEV8nqRWBaxkIVJGekkVKO8xDBOG/aN62AZKHOe\nGcyIdu7yNMMRihGVZCYr8rYiJoKiOzDqOkPkLOPdhtVlgnhowzHDxMHND/E2WA5p\nZHuNM/m0TXt2wTTPL7JH2YC0gPz/BvvSzjksgzU5rLbRyUKQkgU=\n-----END CERTIFICATE-----")
    }

    /**
     * Order matters: the text must be reduced to bare base64 before decoding, or the PEM markers
     * would break the decode.
     */
    private fun fromPem(pem: String): TrustManagerFactory {
        return fromBase64String(pemKeyContent(pem))
    }

    private fun fromBase64String(base64cert: String): TrustManagerFactory {
        // Android's Base64.decode throws IllegalArgumentException on malformed base64, so a
        // damaged constant fails here before any certificate parsing.
        val stream: InputStream = ByteArrayInputStream(Base64.decode(base64cert, Base64.NO_WRAP))

        return fromInputStream(stream)
    }

    private fun fromInputStream(caInput: InputStream): TrustManagerFactory {
        val cf = CertificateFactory.getInstance("X.509")
        // use closes the stream even if parsing throws; generateCertificate reads one certificate
        // and throws CertificateException on bad bytes.
        val ca: Certificate = caInput.use {
            cf.generateCertificate(it)
        }
        // Create a KeyStore containing our trusted CAs
        val keyStoreType = KeyStore.getDefaultType()
        val keyStore = KeyStore.getInstance(keyStoreType).apply {
            // Loading with null input and password creates an empty store; setCertificateEntry
            // would throw KeyStoreException on an uninitialised store.
            load(null, null)
            // A single fixed alias holds the only entry, so the resulting trust managers accept
            // only chains ending at this certificate, not the platform's system CAs.
            setCertificateEntry("ca", ca)
        }

        // Create a TrustManager that trusts the CAs in our KeyStore
        val tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm()
        val tmf = TrustManagerFactory.getInstance(tmfAlgorithm)
        // The trust anchors come solely from the keyStore passed here.
        tmf.init(keyStore)

        return tmf

    }

    /**
     * Newlines go first, then the public-key and certificate markers, then any leftover
     * whitespace. For example, "-----BEGIN CERTIFICATE-----\nAB\nCD\n-----END CERTIFICATE-----"
     * becomes "ABCD".
     */
    private fun pemKeyContent(pem: String): String {
        return pem
            .replace("\n", "")
            .replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
            .replace("-----BEGIN CERTIFICATE-----", "")
            .replace("-----END CERTIFICATE-----", "")
            .replace(Regex("\\s+"), "")
    }
}
