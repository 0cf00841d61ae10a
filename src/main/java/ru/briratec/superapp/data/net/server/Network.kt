/*
 * Builds the app's shared networking pieces: a lenient JSON configuration, an HTTP disk cache
 * sized from the filesystem, OkHttp clients and Retrofit instances. They are usually chained:
 * getOkHttpCache produces the cache for getHttpClient, that client and appJson go into
 * getRetrofit, and getApi turns the Retrofit into a service interface. The only shared state is
 * appJson; each other call builds a new object.
 */
package ru.briratec.superapp.data.net.server

import android.content.Context
import android.os.StatFs
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.max
import kotlin.math.min
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import ru.briratec.superapp.data.jsonconvertes.ColorIntToJsonConverter
import timber.log.Timber

object Network {

    private const val HTTP_CACHE_DIR = "http-cache"
    private const val MIN_DISK_CACHE_SIZE: Long = 5 * 1024 * 1024 // 5 MB
    private const val MAX_DISK_CACHE_SIZE: Long = 50 * 1024 * 1024 // 50 MB

    /**
     * Unknown keys are skipped so extra server fields don't fail decoding, and coerceInputValues
     * puts a property's default in place of a null or unknown enum value for a non-null field.
     * ColorIntToJsonConverter is registered as a contextual serializer.
     */
    val appJson = Json {
        ignoreUnknownKeys = true
        coerceInputValues = true
        encodeDefaults = true

        serializersModule = SerializersModule {
            contextual(ColorIntToJsonConverter())
        }
    }

    /**
     * Takes 1/50 of the filesystem's total size (block count times block size), then clamps it to
     * 5..50 MB. A 32 GB volume gives about 655 MB, which is capped to 50 MB. A 128 MB volume gives
     * 2.56 MB, which is raised to 5 MB. If StatFs throws, the 5 MB start value is kept.
     */
    private fun calculateDiskCacheSize(dir: File): Long {
        var size = MIN_DISK_CACHE_SIZE
        try {
            val stat = StatFs(dir.absolutePath)
            val available = stat.blockCountLong * stat.blockSizeLong
            size = available / 50
        } catch (ignored: IllegalArgumentException) {
            Timber.e(ignored)
        }
        return max(min(size, MAX_DISK_CACHE_SIZE), MIN_DISK_CACHE_SIZE)
    }

    fun getOkHttpCache(context: Context): Cache {
        val cacheDir = File(context.cacheDir, HTTP_CACHE_DIR)
        // Created first so that StatFs is given a path that exists.
        cacheDir.mkdirs()
        val cacheSize = calculateDiskCacheSize(cacheDir)
        return Cache(cacheDir, cacheSize)
    }

    fun getSimpleOkHttpClient(isDebug: Boolean): OkHttpClient {
        return OkHttpClient.Builder().apply {
            if (isDebug) addInterceptor(
                CustomHttpLoggingInterceptor().setLevel(
                    level = CustomHttpLoggingInterceptor.Level.BODY,
                )
            )
        }.build()
    }

    /**
     * Retrofit tries converters in the order they were added, so String and primitive bodies go
     * through the scalars converter before reaching JSON.
     */
    @ExperimentalSerializationApi
    fun getRetrofit(
        client: OkHttpClient, url: String, json: Json
    ): Retrofit = Retrofit.Builder().client(client).baseUrl(url)
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType())).build()

    /**
     * Because interceptors is a trailing vararg, callers pass the other arguments by name. With
     * redirects off by default, 3xx responses come back to the caller instead of being followed.
     */
    fun getHttpClient(
        authenticator: Authenticator = Authenticator.NONE,
        cookie: CookieJar = CookieJar.NO_COOKIES,
        cache: Cache?,
        isAutoRedirect: Boolean = false,
        isDebug: Boolean,
        vararg interceptors: Interceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder().apply {
            connectTimeout(15, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)

            cache(cache)
            cookieJar(cookie)
            followRedirects(isAutoRedirect)
            authenticator(authenticator)
            interceptors.forEach {
                addInterceptor(it)
            }
            // Added after the caller's interceptors, so it logs the request as they left it.
            if (isDebug) addInterceptor(
                CustomHttpLoggingInterceptor().setLevel(
                    level = CustomHttpLoggingInterceptor.Level.BODY,
                )
            )
        }.build()
    }

    /**
     * Reified so the service interface can be given as a type argument, for example
     * getApi<SomeApi>(retrofit).
     */
    inline fun <reified T> getApi(retrofit: Retrofit): T = retrofit.create(T::class.java)
}
