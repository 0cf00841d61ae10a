/*
 * Registers the app's networking graph in Koin: one shared Json, one OkHttp cache, two OkHttp
 * clients, and a set of named Retrofit instances. Each Retrofit instance pairs one of those
 * clients with a fixed base URL. Every request made through a Retrofit here passes through its
 * client's interceptor chain, so the choice of client decides whether a call gets TokenInterceptor
 * and the refresh authenticator, or the OAuth2 cookie jar and redirect handling. Interceptors are
 * factories, so each client gets its own instances, while Json, the cache and the authenticator
 * are singletons that all their users share.
 */
package ru.briratec.superapp.data.di

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.CookieJar
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.briratec.superapp.data.net.server.CustomHttpLoggingInterceptor
import ru.briratec.superapp.data.net.server.Network
import ru.briratec.superapp.data.net.server.RefreshAccessTokenAuthenticator
import ru.briratec.superapp.data.net.server.TmpCookie
import ru.briratec.superapp.data.net.server.interceptor.ApiInterceptor
import ru.briratec.superapp.data.net.server.interceptor.AuthErrorInterceptor
import ru.briratec.superapp.data.net.server.interceptor.ErrorInterceptor
import ru.briratec.superapp.data.net.server.interceptor.HeaderParamsInterceptor
import ru.briratec.superapp.data.net.server.interceptor.LogsInterceptor
import ru.briratec.superapp.data.net.server.interceptor.OAuth2Interceptor
import ru.briratec.superapp.data.net.server.interceptor.RedirectInterceptor
import ru.briratec.superapp.data.net.server.interceptor.TokenInterceptor
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter
import ru.briratec.superapp.data.net.signalr.SocketManager

/**
 * Qualifier names for the two OkHttp clients. A get(named(...)) with a name not bound here fails
 * at runtime, not at compile time.
 */
const val DEFAULT_HTTP_CLIENT = "DEFAULT_HTTP_CLIENT"
const val OAUTH2_HTTP_CLIENT = "OAUTH2_HTTP_CLIENT"

/**
 * Base URLs handed to Network.getRetrofit. Both clients put ApiInterceptor first in their arrays,
 * and it is built with a UrlDomainConverter that reads app preferences.
 */
const val OAUTH2_API_URL_STUB = "https://OAUTH2_API_URL"
const val COMMON_API_URL_STUB = "https://COMMON_API_URL"
const val SUPERAPP_API_URL_STUB = "https://SUPERAPP_API_URL"
const val MED_API_URL_STUB = "https://MED_API_URL"
const val CHAT_API_URL_STUB = "https://CHAT_API_URL"
const val DISCOUNT_URL_STUB = "https://DISCOUNTS_URL"
const val CONFIGURATION_CONTROLLER_API_URL_STUB = "https://CONFIGURATION_CONTROLLER_API_URL"
const val LIGHT_PSP_URL_STUB = "https://LIGHT_PSP_URL"
const val CUSTOM_PSP_URL_STUB = "https://CUSTOM_PSP_URL"
/**
 * Private, unlike the other URL constants, so only code in this file can reference it.
 */
private const val HEALTH_INDICATORS_URL_STUB = "https://HEALTH_INDICATORS"

const val COURSES_API_URL = "https://COURSES_API_URL"

const val MEDPACS_URL_STUB = "https://MEDPACS_URL"

const val PILLBOX_URL_STUB = "https://PILLBOX_URL"

/**
 * Qualifiers for the Retrofit instances. Each is bound exactly once below, and callers must pass
 * the matching name to receive that instance.
 */
const val DEFAULT_RETROFIT_INSTANCE = "DEFAULT_RETROFIT_INSTANCE"
const val OAUTH2_RETROFIT_INSTANCE = "OAUTH2_RETROFIT_INSTANCE"
const val SUPERAPP_RETROFIT_INSTANCE = "SUPERAPP_RETROFIT_INSTANCE"
const val MED_RETROFIT_INSTANCE = "MED_RETROFIT_INSTANCE"
const val OAUTH2_FIREBASE_RETROFIT_INSTANCE = "OAUTH2_FIREBASE_RETROFIT_INSTANCE"
const val CHAT_RETROFIT_INSTANCE = "CHAT_RETROFIT_INSTANCE"
const val DISCOUNT_RETROFIT_INSTANCE = "DISCOUNT_RETROFIT_INSTANCE"
const val CONFIGURATION_CONTROLLER_RETROFIT_INSTANCE = "CONFIGURATION_CONTROLLER_RETROFIT_INSTANCE"
const val LIGHT_PSP_RETROFIT_INSTANCE = "LIGHT_PSP_RETROFIT_INSTANCE"
const val CUSTOM_PSP_RETROFIT_INSTANCE = "CUSTOM_PSP_RETROFIT_INSTANCE"
const val COURSES_RETROFIT_INSTANCE = "COURSES_RETROFIT_INSTANCE"
const val HEALTH_INDICATORS_RETROFIT_INSTANCE = "HEALTH_INDICATORS_RETROFIT_INSTANCE"

const val MEDPACS_RETROFIT_INSTANCE = "MEDPACS_RETROFIT_INSTANCE"

const val PILLBOX_RETROFIT_INSTANCE = "PILLBOX_RETROFIT_INSTANCE"

/**
 * The opt-in marker sits on the module value, so code that references NetworkModule must opt in as
 * well.
 */
@ExperimentalSerializationApi
val NetworkModule = module {

    // One Json instance is shared by every Retrofit converter below and by AuthErrorInterceptor,
    // so serialization settings change in one place.
    single<Json> { Network.appJson }

    // General client: it has no cookie jar, passes isAutoRedirect = false, and has the refresh
    // authenticator attached. The interceptors are handed to Network.getHttpClient in this array
    // order, so reordering them changes the order the client receives.
    single(named(DEFAULT_HTTP_CLIENT)) {
        Network.getHttpClient(
            cache = get(),
            isAutoRedirect = false,
            isDebug = false,
            interceptors = *arrayOf<Interceptor>(
                get<ApiInterceptor>(),
                get<HeaderParamsInterceptor>(),
                get<TokenInterceptor>(),
                get<ErrorInterceptor>(),
                get<LogsInterceptor>()
            ),
            authenticator = get()
        )
    }

    // OAuth2 client: it takes a CookieJar and replaces TokenInterceptor, ErrorInterceptor and the
    // authenticator with OAuth2Interceptor, RedirectInterceptor and AuthErrorInterceptor. It also
    // passes isAutoRedirect = false.
    single(named(OAUTH2_HTTP_CLIENT)) {
        Network.getHttpClient(
            cookie = get(),
            cache = get(),
            isAutoRedirect = false,
            isDebug = false,
            interceptors = *arrayOf<Interceptor>(
                get<ApiInterceptor>(),
                get<OAuth2Interceptor>(),
                get<RedirectInterceptor>(),
                get<AuthErrorInterceptor>(),
                get<LogsInterceptor>()
            )
        )
    }

    // Every Retrofit here except OAUTH2_RETROFIT_INSTANCE uses the general client, and all of them
    // share the same Json. Koin creates each single lazily, on its first request.
    single(named(DEFAULT_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = COMMON_API_URL_STUB,
            json = get()
        )
    }

    single(named(COURSES_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = COURSES_API_URL,
            json = get()
        )
    }

    single(named(OAUTH2_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(OAUTH2_HTTP_CLIENT)),
            url = OAUTH2_API_URL_STUB,
            json = get()
        )
    }

    // This uses the same base URL as OAUTH2_RETROFIT_INSTANCE but the general client. Its calls
    // therefore go through TokenInterceptor and the authenticator instead of the cookie jar and
    // the OAuth2 interceptors.
    single(named(OAUTH2_FIREBASE_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = OAUTH2_API_URL_STUB,
            json = get()
        )
    }

    single(named(SUPERAPP_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = SUPERAPP_API_URL_STUB,
            json = get()
        )
    }

    single(named(MED_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = MED_API_URL_STUB,
            json = get()
        )
    }

    single(named(MEDPACS_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = MEDPACS_URL_STUB,
            json = get()
        )
    }

    single(named(PILLBOX_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = PILLBOX_URL_STUB,
            json = get()
        )
    }

    single(named(CHAT_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = CHAT_API_URL_STUB,
            json = get()
        )
    }

    single(named(DISCOUNT_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = DISCOUNT_URL_STUB,
            json = get()
        )
    }

    single(named(CONFIGURATION_CONTROLLER_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = CONFIGURATION_CONTROLLER_API_URL_STUB,
            json = get()
        )
    }

    single(named(LIGHT_PSP_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = LIGHT_PSP_URL_STUB,
            json = get()
        )
    }

    single(named(CUSTOM_PSP_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = CUSTOM_PSP_URL_STUB,
            json = get()
        )
    }

    single(named(HEALTH_INDICATORS_RETROFIT_INSTANCE)) {
        Network.getRetrofit(
            client = get(named(DEFAULT_HTTP_CLIENT)),
            url = HEALTH_INDICATORS_URL_STUB,
            json = get()
        )
    }

    // A single cache built from androidContext() is shared by both clients. Resolving it fails
    // unless an Android context was supplied when Koin started.
    single { Network.getOkHttpCache(androidContext()) }

    factory { CustomHttpLoggingInterceptor().setLevel(CustomHttpLoggingInterceptor.Level.BODY) }
    // Because these are factories, each get() in the client arrays builds a fresh object, so the
    // two clients hold separate LogsInterceptor and ApiInterceptor instances.
    factory { LogsInterceptor(logsManager = get()) }
    factory { OAuth2Interceptor() }
    factory { AuthErrorInterceptor(json = get()) }
    factory { ErrorInterceptor(deserializer = get()) }
    factory { RedirectInterceptor(jsonConverter = get()) }
    factory { TokenInterceptor(sessionManager = get()) }
    factory { HeaderParamsInterceptor() }
    factory { ApiInterceptor(urlDomainConverter = get()) }
    // The cast lets the OAuth2 client's cookie = get() resolve by CookieJar type. As a factory,
    // each resolution creates a new jar, but the client is a single and resolves it only once.
    factory { TmpCookie() as CookieJar }
    factory { UrlDomainConverter(appPrefsDataSource = get()) }
    // Bound as a single Authenticator, so the general client and every SocketManager share one
    // instance and any state it keeps.
    single { RefreshAccessTokenAuthenticator(authDataSource = get(), sessionManager = get(), logsManager = get()) as Authenticator }

    // Each get() builds a new SocketManager. Every one shares the authenticator singleton but
    // receives its own ApiInterceptor instance.
    factory { SocketManager(sessionManager = get(), authenticator = get(), apiInterceptor = get()) }
}
