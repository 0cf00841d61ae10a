package ru.briratec.superapp.data.net.server.utils

import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource

class UrlDomainConverter(
    private val appPrefsDataSource: AppPrefsDataSource
) {
    fun convertFromStubToReal(stubUrl: String): String {
        val stub = stubUrl.replace("https://", "").substringBefore("/")
        val tail = stubUrl.replace("https://$stub", "")
        val convertedDomain = appPrefsDataSource.apiSettings.urlList.find {
            it.name.equals(stub, true)
        }?.urlForInterceptor
        // Without a matching domain the stub URL is returned unchanged. The real prefix keeps its
        // own scheme (http or https); only the slash between prefix and path is joined.
        return convertedDomain?.let { it.trimEnd('/') + tail }
            ?: stubUrl
    }
}
