/*
 * Base for interceptors that turn error responses into IONetworkException values. intercept
 * forwards the request and hands the response to the subclass's handleResponse, which decides
 * whether to return it or throw. Subclasses build exceptions with the protected Response helpers.
 * The client and server helpers parse the body through parseErrorDto, which tries the MedErrorDto
 * shape first, then the plain ErrorDto shape, and throws NetworkException when neither decodes.
 * The other helpers ignore the response and build fixed exceptions.
 */
package ru.briratec.superapp.data.net.server.interceptor

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.Response
import ru.briratec.superapp.data.net.common.error.ErrorDto
import ru.briratec.superapp.data.net.common.error.MedErrorDto
import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.data.net.server.tryProceed
import ru.briratec.superapp.domain.exception.IONetworkException

abstract class BaseErrorInterceptor(
    private val deserializer: Json,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        return chain
            .tryProceed(chain.request())
            .let { handleResponse(it) }
    }

    protected abstract fun handleResponse(
        response: Response,
    ): Response

    private fun Response.parseErrorDto(): ErrorDto {
        // Peeking reads a copy of up to the buffer limit, so the body stays readable downstream; a
        // longer body is cut at the limit, which can make both decodes below fail.
        val body = peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string()

        val medErrorDto = try {
            deserializer.decodeFromString<MedErrorDto>(body)
        } catch (e: SerializationException) {
            null
        }

        if (medErrorDto != null) {
            // Only the first key in the map's iteration order is used. For example, errors
            // {"50002": ["Slot taken"]} with title "Conflict" gives ErrorDto(code 50002, message
            // "Slot taken", name "Conflict"). A non-numeric key gives code 0, and an empty message
            // list gives message "".
            val firstKey = medErrorDto.errors.keys.firstOrNull()

            // Without an error key the error falls back to the plain ErrorDto format
            val errorDto = firstKey?.let { key ->
                val firstValue = medErrorDto.errors[key]?.firstOrNull()
                ErrorDto(
                    code = key.toIntOrNull() ?: 0,
                    message = firstValue ?: "",
                    name = medErrorDto.title
                )
            }

            if (errorDto != null) return errorDto
        }

        // Reached when the MedErrorDto decode failed or its errors map had no keys.
        val appErrorDto = try {
            deserializer.decodeFromString<ErrorDto>(body)
        } catch (e: SerializationException) {
            null
        }

        // Neither shape decoded, so the raw body, status and URL go into a NetworkException, which
        // is thrown from inside the get…Exception helpers rather than returned.
        return appErrorDto ?: throw IONetworkException.NetworkException(
            statusCode = this.code,
            errorBody = body,
            domain = request.url.toString(),
        )
    }

    /**
     * The client and server helpers copy the parsed message, name and code plus the HTTP status;
     * the caller picks which one to use from the status range.
     */
    protected fun Response.getClientException(): IONetworkException.ClientException {
        val errorDto = parseErrorDto()
        return IONetworkException.ClientException(
            errorMessage = errorDto.message,
            name = errorDto.name,
            statusCode = this.code,
            code = errorDto.code,
        )
    }

    protected fun Response.getServerException(): IONetworkException.ServerException {
        val errorDto = parseErrorDto()
        return IONetworkException.ServerException(
            errorMessage = errorDto.message,
            name = errorDto.name,
            statusCode = this.code,
            code = errorDto.code,
        )
    }

    protected fun Response.getPreorderNotFoundException(): IONetworkException.PreorderNotFoundException {
        return IONetworkException.PreorderNotFoundException()
    }

    protected fun Response.getUnknownException(): IONetworkException.UnknownException {
        return IONetworkException.UnknownException()
    }

    protected fun Response.getServiceNotProvidedException(): IONetworkException.ServiceNotProvidedException {
        return IONetworkException.ServiceNotProvidedException()
    }

    protected fun Response.getUnknown409Exception(): IONetworkException.Unknown409Exception {
        return IONetworkException.Unknown409Exception()
    }

    protected fun Response.getAlreadyHaveAppointmentException(): IONetworkException.AlreadyHaveAppointmentException {
        return IONetworkException.AlreadyHaveAppointmentException()
    }

    protected fun Response.getSlotHasBeenTakenException(): IONetworkException.SlotHasBeenTakenException {
        return IONetworkException.SlotHasBeenTakenException()
    }

    protected fun Response.getNoAvailableSlotNowException(): IONetworkException.NoAvailableSlotNowException {
        return IONetworkException.NoAvailableSlotNowException()
    }

    protected fun Response.getNotPossibleToBookSlotException(): IONetworkException.NotPossibleToBookSlotException {
        return IONetworkException.NotPossibleToBookSlotException()
    }
}
