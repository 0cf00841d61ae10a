/*
 * Hands out Picasso image loaders: a lazily built one that downloads through the OkHttpClient
 * injected under the DEFAULT_HTTP_CLIENT qualifier, and the library's global singleton. Koin must
 * provide both the client and the Application before the first authorized call.
 */
package ru.briratec.superapp.domain.common

import android.app.Application
import com.squareup.picasso.OkHttp3Downloader
import com.squareup.picasso.Picasso
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named

// Используем два инстанса Пикассо
// Авторизованный загружает картинки через общий OkHttpClient, неавторизованный — стандартный Picasso.get()
object AppPicasso : KoinComponent{
    private val okHttpClient: OkHttpClient by inject(named("DEFAULT_HTTP_CLIENT"))
    private val application: Application by inject()

    /**
     * Built on first use, so the injected values resolve then, and every later authorized call
     * reuses the same instance.
     */
    private val authorizedInstance by lazy {
        Picasso.Builder(application)
            .downloader(OkHttp3Downloader(okHttpClient))
            .build()
    }

    private val unauthorizedInstance
        get() = Picasso.get()

    fun getPicassoInstance(isAuthorized: Boolean = false) = if (isAuthorized) {
        authorizedInstance
    } else {
        unauthorizedInstance
    }.apply {
        isLoggingEnabled = false
    }
}
