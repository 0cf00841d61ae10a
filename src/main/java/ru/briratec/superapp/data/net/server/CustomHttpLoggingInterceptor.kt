package ru.briratec.superapp.data.net.server

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import timber.log.Timber

/**
 * OkHttp's logging interceptor writing to Timber; setLevel returns the interceptor, so it can be
 * built and added in one expression.
 */
class CustomHttpLoggingInterceptor : Interceptor {

    enum class Level { NONE, BASIC, HEADERS, BODY }

    private val delegate = HttpLoggingInterceptor { Timber.tag("OkHttp").d(it) }

    fun setLevel(level: Level): CustomHttpLoggingInterceptor = apply {
        delegate.setLevel(HttpLoggingInterceptor.Level.valueOf(level.name))
    }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
