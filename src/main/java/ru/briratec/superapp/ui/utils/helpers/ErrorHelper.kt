/*
 * Maps a throwable to a message for the user: known network failures get fixed resource strings, a
 * client error passes its own message through, and anything else goes to an optional custom
 * handler or the default text.
 */
package ru.briratec.superapp.ui.utils.helpers

import android.content.res.Resources
import org.koin.core.component.KoinComponent
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.exception.IONetworkException
import java.net.SocketTimeoutException

object ErrorHelper : KoinComponent {
    fun handleError(
        resources: Resources,
        throwable: Throwable,
        defaultErrorString: String = resources.getString(R.string.common_oops_error),
        customErrorHandler: ((Throwable) -> String?)? = null
    ): String? {
        // Branches are checked in order, so customErrorHandler only sees throwables that none of
        // the typed cases matched.
        return when {
            throwable is IONetworkException.ServerException -> {
                resources.getString(R.string.common_server_error)
            }
            throwable is IONetworkException.NoInternetException -> {
                resources.getString(R.string.common_no_internet_error)
            }
            throwable is SocketTimeoutException -> {
                resources.getString(R.string.common_socket_timeout_error)
            }
            throwable is IONetworkException.ClientException -> {
                // Taken from the exception as is, with no fallback to defaultErrorString.
                throwable.errorMessage
            }
            customErrorHandler != null -> {
                // A handler that returns null falls back to the default text.
                customErrorHandler(throwable) ?: defaultErrorString
            }
            else -> {
                defaultErrorString
            }
        }
    }
}
