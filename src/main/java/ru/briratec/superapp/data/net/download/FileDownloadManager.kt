/*
 * Downloads files through the Android system DownloadManager and suspends the caller until a
 * completion broadcast reports the result. download rewrites the URL through urlDomainConverter,
 * builds a Request with session auth headers unless headers are given, enqueues it, and stores a
 * callback under the returned download id in callbackMap. DownloadStatusReceiver, registered in
 * init, looks up that callback when ACTION_DOWNLOAD_COMPLETE arrives. It then reads the download's
 * status and resumes the coroutine with the local URI or an exception, removing the map entry.
 */
package ru.briratec.superapp.data.net.download

import android.app.DownloadManager
import android.app.DownloadManager.Request
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment

import java.time.OffsetDateTime
import java.util.concurrent.ConcurrentHashMap

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter
import ru.briratec.superapp.domain.session.SessionManager

class FileDownloadManager(
    context: Context,
    private val sessionManager: SessionManager,
    private val urlDomainConverter: UrlDomainConverter
) {
    /**
     * A ConcurrentHashMap lets callers add entries and onReceive remove them from different
     * threads.
     */
    private val callbackMap: ConcurrentHashMap<Long, DownloadFileCallback>
    private var downloadManager: DownloadManager

    init {
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // One receiver serves every download made through this instance.
        context.registerReceiver(DownloadStatusReceiver(), intentFilter, Context.RECEIVER_EXPORTED)
        callbackMap = ConcurrentHashMap()
        downloadManager =
            context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    suspend fun download(
        url: String,
        fileName: String,
        destinationPath: String = Environment.DIRECTORY_DOWNLOADS,
        mimeType: String = DEFAULT_MIME_TYPE,
        requestHeaders: Map<String, String>? = null,
        showCompletedNotification: Boolean = true
    ): String {

        val correctUrl = urlDomainConverter.convertFromStubToReal(url)
        // Headers passed by the caller replace the session headers entirely, and null falls back
        // to getRequestHeadersForFileDownload.
        val request = createRequest(
            url=correctUrl,
            fileName = fileName,
            destinationPath = destinationPath,
            mimeType = mimeType,
            requestHeaders = requestHeaders ?: getRequestHeadersForFileDownload(),
            showCompletedNotification = showCompletedNotification
        )
        val downloadId = downloadManager.enqueue(request)
        // The result is the COLUMN_LOCAL_URI string delivered to onSuccess, and any failure
        // reaches the caller as the thrown exception.
        return suspendCoroutine { continuation ->
            callbackMap[downloadId] = object : DownloadFileCallback {
                override fun onError(t: Throwable) {
                    continuation.resumeWithException(t)
                }

                override fun onSuccess(uri: String) {
                    continuation.resume(uri)
                }

            }
        }
    }

    private fun createRequest(
        url: String,
        fileName: String,
        destinationPath: String,
        mimeType: String,
        requestHeaders: Map<String, String>?,
        showCompletedNotification: Boolean
    ): Request {
        val request = Request(Uri.parse(url))
        request.setDescription(fileName)
        request.setMimeType(mimeType)
        // The file is saved under fileName in the public external directory named by
        // destinationPath, which defaults to Downloads.
        request.setDestinationInExternalPublicDir(destinationPath, fileName)
        // When true, the notification stays after completion; when false, it shows only while the
        // download runs.
        request.setNotificationVisibility(
            if (showCompletedNotification) {
                Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            } else {
                Request.VISIBILITY_VISIBLE
            }
        )

        // A null or empty map adds no headers, so a session without an access token sends the
        // request without Authorization.
        requestHeaders?.let {
            if (it.isNotEmpty()) {//Если заполнено
                it.forEach { entry ->
                    request.addRequestHeader(entry.key, entry.value)
                }
            }
        }
        return request
    }

    /**
     * Returns null when the current session has no accessToken. Otherwise it returns a Bearer
     * header and the device's current UTC offset, for example "+03:00", or "Z" at zero offset.
     */
    private fun getRequestHeadersForFileDownload(): Map<String, String>? = sessionManager
        .getCurrentSession()
        .accessToken
        ?.let { token ->
            mapOf(
                "Authorization" to NetworkUtils.getBearer(token),
                "X-Timezone-Offset" to OffsetDateTime.now().offset.toString()
            )
        }

    private inner class DownloadStatusReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0)
            // Broadcasts whose id has no waiting callback, such as downloads started elsewhere,
            // are ignored.
            val downloadFileCallback = callbackMap[downloadId] ?: return
            val query = DownloadManager.Query()
            query.setFilterById(downloadId)
            val cursor = downloadManager.query(query)
            // An empty cursor means DownloadManager has no row for the id. The entry is removed
            // and the caller fails with IllegalStateException.
            if (!cursor.moveToFirst()) {
                cursor.close()
                downloadManager.remove(downloadId)
                downloadFileCallback.onError(
                    IllegalStateException("Cursor empty, this shouldn't happened")
                )
                callbackMap.remove(downloadId)
                return
            }
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            // Any status other than STATUS_SUCCESSFUL removes the download and fails the caller.
            if (DownloadManager.STATUS_SUCCESSFUL != status) {
                cursor.close()
                downloadManager.remove(downloadId)
                downloadFileCallback.onError(IllegalStateException("Download Failed"))
                callbackMap.remove(downloadId)
                return
            }
            val downloadLocalUri =
                cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            cursor.close()
            downloadFileCallback.onSuccess(downloadLocalUri)
            // Each path removes the entry, so a repeated broadcast for the same id returns early
            // at the lookup.
            callbackMap.remove(downloadId)
        }
    }

    companion object {
        /**
         * Wildcard MIME type, used when the caller gives none.
         */
        private const val DEFAULT_MIME_TYPE = "*/*"
    }

    /**
     * Bridges the receiver to the suspended download call, and onSuccess gets the local URI.
     */
    interface DownloadFileCallback {
        fun onError(t: Throwable)
        fun onSuccess(uri: String)
    }
}
