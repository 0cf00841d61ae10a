package ru.briratec.superapp.data.net.server

object NetworkUtils {

    const val HEADER_TIME_ZONE = "X-Timezone-Offset"
    const val HEADER_PLATFORM_TYPE = "X-App-Platform"
    const val HEADER_APP_VERSION = "X-App-Version"
    const val HEADER_AUTHORIZATION = "Authorization"
    const val HEADER_LOCATION = "Location"
    /**
     * The trailing space separates the scheme from the token, because getBearer concatenates them
     * directly.
     */
    const val AUTHORIZATION_BEARER = "Bearer "
    const val PEEK_BODY_BUFFER_SIZE = 1024 * 1024L

    fun getBearer(token: String): String {
        return AUTHORIZATION_BEARER + token
    }
}
