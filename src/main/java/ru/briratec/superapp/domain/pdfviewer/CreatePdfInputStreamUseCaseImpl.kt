/*
 * Opens a buffered HTTP stream for a document URL on the IO dispatcher. The URL is first mapped
 * through UrlDomainConverter. When the session has an access token, Authorization and
 * timezone-offset headers are added; otherwise no headers are added. The caller must close the
 * returned stream.
 */
package ru.briratec.superapp.domain.pdfviewer

import java.io.BufferedInputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.ui.utils.UtcDate

private const val X_TIMEZONE_OFFSET_KEY = "X-Timezone-Offset"

class CreatePdfInputStreamUseCaseImpl(
    private val sessionManager: SessionManager,
    private val urlDomainConverter: UrlDomainConverter
) : CreatePdfInputStreamUseCase {

    private fun getOffset(): String = UtcDate.now().localOffsetString

    override suspend fun execute(param: String): BufferedInputStream = withContext(Dispatchers.IO) {
        val realUrl = urlDomainConverter.convertFromStubToReal(param)
        val url = URL(realUrl)
        val connection = url.openConnection() as HttpURLConnection
        // A null token leaves bearer null, so the request goes out with no headers at all, not
        // even the offset.
        val bearer = sessionManager.getCurrentSession().accessToken?.let(NetworkUtils::getBearer)
        val headers = if(bearer != null) {
            mutableMapOf(
                "Authorization" to bearer
            ).apply {
                    put(X_TIMEZONE_OFFSET_KEY, getOffset())
            }
        } else null
        val headersEntries = headers?.entries
        if (headersEntries?.isNotEmpty() == true) {
            headersEntries.forEach {
                connection.addRequestProperty(it.key, it.value)
            }
        }
        // Reading inputStream sends the request. An HTTP error status makes it throw IOException
        // from here.
        return@withContext BufferedInputStream(connection.inputStream)
    }
}
