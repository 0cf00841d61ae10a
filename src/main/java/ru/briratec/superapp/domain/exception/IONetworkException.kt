/*
 * Models network and IO failures as a sealed hierarchy, so callers can match every case
 * exhaustively with when. The base class builds message from statusCode, errorMessage and
 * errorBody and exposes throwable as cause. Subclasses either override those open properties or
 * replace message outright, and marker subclasses keep the defaults.
 */
package ru.briratec.superapp.domain.exception

import java.io.IOException

sealed class IONetworkException : IOException() {

    /**
     * This is computed on each access rather than stored, so it reads the subclass overrides
     * instead of the base defaults. A marker such as Unknown409Exception yields "statusCode: -1,
     * \nmessage: null \nerrorBody: null".
     */
    override val message: String
        get() = "statusCode: $statusCode, \nmessage: $errorMessage \nerrorBody: $errorBody"

    override val cause: Throwable?
        get() = throwable

    /**
     * These defaults stay in effect wherever a subclass does not override them, so the marker
     * subclasses report statusCode -1 and a null cause.
     */
    open val statusCode: Int = -1
    open val errorBody: String? = null
    open val errorMessage: String? = null
    open val throwable: Throwable? = null
    open val domain: String? = null

    class NoInternetException : IONetworkException() {
        override var statusCode: Int = 0
        override val message: String = "No internet exception"
    }

    data class SessionExpiredException(override val statusCode: Int) : IONetworkException() {
        override val message: String = "message: Session expired exception, \nstatusCode: $statusCode"
    }

    class AlreadyHaveAppointmentException : IONetworkException()

    class Unknown409Exception : IONetworkException()

    class ServiceNotProvidedException : IONetworkException()

    class NotPossibleToBookSlotException : IONetworkException()

    class PreorderNotFoundException : IONetworkException()

    class SlotHasBeenTakenException : IONetworkException()

    class NoAvailableSlotNowException : IONetworkException()

    data class ServerException(
        override val errorMessage: String,
        val name: String,
        override val statusCode: Int,
        val code: Int,
        override val domain: String? = null,
    ) : IONetworkException() {

        /**
         * The data class toString lists every constructor property, so the message reads like
         * ServerException(errorMessage=..., name=..., statusCode=..., code=..., domain=...).
         */
        override val message: String
            get() = toString()
    }

    data class NetworkException(
        override val statusCode: Int,
        override val errorBody: String? = null,
        override val errorMessage: String? = null,
        override val throwable: Throwable? = null,
        override val domain: String?
    ) : IONetworkException()

    data class ClientException(
        override val errorMessage: String,
        val name: String,
        override val statusCode: Int,
        val code: Int
    ) : IONetworkException() {

        override val message: String
            get() = toString()
    }

    data class Client302Exception(
        override val errorMessage: String,
        val name: String,
        override val statusCode: Int,
        val code: Int
    ) : IONetworkException() {

        override val message: String
            get() = toString()
    }

    class UnknownException : IONetworkException()
}
