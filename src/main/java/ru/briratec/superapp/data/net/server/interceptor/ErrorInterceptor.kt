/*
 * Handles responses for BaseErrorInterceptor. Successful responses, and those with an empty body,
 * pass through. Others are decoded as SuperMedDtoNullableResult and mapped to an
 * IONetworkException by status code and error keys. With no error keys, 4xx and 5xx become client
 * or server exceptions; with keys, only status 409 maps them to booking-specific exceptions. Any
 * other combination returns the response unchanged.
 */
package ru.briratec.superapp.data.net.server.interceptor

import kotlinx.serialization.json.Json
import okhttp3.Response
import ru.briratec.superapp.data.net.SuperMedDtoNullableResult
import ru.briratec.superapp.data.net.server.NetworkUtils
import ru.briratec.superapp.domain.exception.IONetworkException

class ErrorInterceptor(
    deserializer: Json,
) : BaseErrorInterceptor(deserializer) {

    override fun handleResponse(response: Response): Response {
        if (response.isSuccessful) return response

        // Peeked, so the body stays readable for whoever gets the response back.
        val responseBody = response.peekBody(NetworkUtils.PEEK_BODY_BUFFER_SIZE).string()
        // An error status with an empty body is returned as is, with no exception.
        if (responseBody.isNullOrEmpty()) return response

        try {
            val json = Json {
                ignoreUnknownKeys = true
            }
            val errorDto = json.decodeFromString<SuperMedDtoNullableResult<Unit>>(responseBody)
            val errorKeys = errorDto.errors?.keys

            if (errorKeys.isNullOrEmpty()) {
                checkGeneralErrors(response)
            } else {
                checkSpecialErrors(errorKeys, response)
            }
        } catch (e: Exception) {
            // IONetworkExceptions thrown by the checks, including NetworkException from body
            // parsing, pass through unchanged; anything else, such as a decode failure, becomes
            // UnknownException.
            throw e as? IONetworkException ?: response.getUnknownException()
        }

        return response
    }

    private fun checkGeneralErrors(response: Response) {
        when (response.code) {
            // Code 0 maps to NoInternetException. Other non-successful codes outside 400–599, such
            // as 302, throw nothing, so the response is returned.
            0 -> throw IONetworkException.NoInternetException()
            in 400..499 -> throw response.getClientException()
            in 500..599 -> throw response.getServerException()
        }
    }

    private fun checkSpecialErrors(errorKeys: Set<String>, response: Response) {
        when (response.code) {
            // Keys are checked in this order, so when several are present the first match wins;
            // keys {"50002", "50010"} give AlreadyHaveAppointmentException. A status other than
            // 409 with keys throws nothing.
            ERROR_409_CONFLICT_WITH_RESOURCE_STATE -> throw when {
                errorKeys.contains("preorder_not_found") -> response.getPreorderNotFoundException()
                errorKeys.contains("service_not_provided") -> response.getServiceNotProvidedException()
                errorKeys.contains(ERROR_CODE_ALREADY_HAVE_APPOINTMENT) -> response.getAlreadyHaveAppointmentException()
                errorKeys.contains(ERROR_CODE_SLOT_HAS_BEEN_TAKEN) -> response.getSlotHasBeenTakenException()
                errorKeys.contains(ERROR_CODE_NO_AVAILABLE_SLOT_NOW) -> response.getNoAvailableSlotNowException()
                errorKeys.contains(ERROR_CODE_NOT_POSSIBLE_TO_BOOK_SLOT) -> response.getNotPossibleToBookSlotException()
                else -> response.getUnknown409Exception()
            }
        }
    }

    companion object {
        const val ERROR_409_CONFLICT_WITH_RESOURCE_STATE = 409
        const val ERROR_CODE_SLOT_HAS_BEEN_TAKEN = "50002"
        const val ERROR_CODE_NO_AVAILABLE_SLOT_NOW = "50003"
        const val ERROR_CODE_NOT_POSSIBLE_TO_BOOK_SLOT = "50004"
        const val ERROR_CODE_ALREADY_HAVE_APPOINTMENT = "50010"
    }
}
