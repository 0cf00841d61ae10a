/*
 * Logs every request after it completes. The request goes through tryProceed first, and the
 * response status then decides between adding a breadcrumb and sending a log. Whether the Retrofit
 * service method carries IsSensitive is read from the Invocation tag and passed to every log
 * source. The response itself is returned unchanged.
 */
package ru.briratec.superapp.data.net.server.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import ru.briratec.app.logs.LogsManager
import ru.briratec.app.logs.models.breadcrumb.sources.NetworkBreadcrumbSource
import ru.briratec.app.logs.models.logs.sources.NetworkErrorLogSource
import ru.briratec.app.logs.models.logs.sources.NetworkWarningLogSource
import ru.briratec.app.logs.senders.sentry.retrofit.IsSensitive
import ru.briratec.superapp.data.net.server.tryProceed

/**
 * Перехватчик логов запросов.
 *
 * @param logsManager Менеджер логов.
 */
class LogsInterceptor(
    private val logsManager: LogsManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.tryProceed(request)
        // Retrofit tags the requests it builds with an Invocation; a request without that tag, or
        // a method without the annotation, counts as not sensitive.
        val invocation = request.tag(Invocation::class.java)
        val method = invocation?.method()
        val isSensitive = method?.getAnnotation(IsSensitive::class.java) != null

        // Branches are tried in order, so the listed codes are matched before the 2xx range and
        // anything unlisted reaches else. For example, 302 adds a breadcrumb, 204 adds a
        // breadcrumb, 404 sends a warning log, and 409 or 500 sends an error log.
        when (response.code) {
        //Не критичные ошибки.
            400, 401, 403, 302, 303, 419 -> {
                // Breadcrumbs are only added here, not sent on their own, unlike the two
                // sendAppLog branches below.
                logsManager.addAppBreadcrumb(
                    breadcrumbSource = NetworkBreadcrumbSource(
                        request = request,
                        response = response,
                        isSensitive = isSensitive,
                    )
                )
            }

            // Успешный запрос
            in 200..299 -> {
                logsManager.addAppBreadcrumb(
                    breadcrumbSource = NetworkBreadcrumbSource(
                        request = request,
                        response = response,
                        isSensitive = isSensitive,
                    )
                )
            }
            // Предупреждения.
            404 -> {
                logsManager.sendAppLog(
                    logSource = NetworkWarningLogSource(
                        request = request,
                        response = response,
                        isSensitive = isSensitive,
                    )
                )
            }
            // Остальное.
            else -> {
                logsManager.sendAppLog(
                    logSource = NetworkErrorLogSource(
                        request = request,
                        response = response,
                        isSensitive = isSensitive,
                    )
                )
            }
        }
        return response
    }
}
