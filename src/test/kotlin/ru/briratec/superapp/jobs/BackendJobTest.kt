package ru.briratec.superapp.jobs

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import org.junit.After
import org.junit.Before
import org.koin.android.ext.koin.androidContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.briratec.app.logs.di.LogsModule
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.data.di.DataModules
import ru.briratec.superapp.domain.auth.CreateMfaChallengeUseCase
import ru.briratec.superapp.domain.auth.GetTokensUseCase
import ru.briratec.superapp.domain.auth.LoginPhoneUseCase
import ru.briratec.superapp.domain.auth.SubmitMfaUseCase
import ru.briratec.superapp.domain.auth.model.MfaChallengeParams
import ru.briratec.superapp.domain.auth.model.SubmitMfaParams
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.di.DomainModules
import ru.briratec.superapp.domain.exception.AuthException
import ru.briratec.superapp.domain.fake
import ru.briratec.superapp.domain.firebase.FirebaseDataSource
import ru.briratec.superapp.domain.selectapi.model.ApiSettings
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.domain.selectapi.model.UrlInfo
import ru.briratec.superapp.domain.session.SessionManager

/**
 * A job that ends in the backend: the backend stand-in on 127.0.0.1, Koin with the app's data and
 * domain modules (App is not in the build), and the API settings pointed at the stand-in.
 */
@Config(sdk = [35], application = Application::class)
@OptIn(ExperimentalSerializationApi::class)
abstract class BackendJobTest : KoinComponent {
    protected val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
        BackendStandIn.installJvmTrust()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            // Firebase has no project in the tests; login goes on without a push token, as the app allows.
            modules(DataModules + DomainModules + LogsModule + module { single<FirebaseDataSource> { fake() } })
        }
        get<AppPrefsDataSource>().apiSettings = ApiSettings(Environment.Custom, "superapp-android",
            urlList = backend.urls.map { (name, url) -> UrlInfo(name, url, false) })
    }

    @After
    fun stopBackend() {
        stopKoin()
        backend.shutdown()
    }

    /** Runs the main looper, its clock moving with real time, until [value] gives non-null. */
    protected fun <T> await(what: String, value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("Не дождались: $what")
    }

    /** Runs the main looper until [check] holds. */
    protected fun awaitUntil(what: String, check: () -> Boolean) {
        await(what) { true.takeIf { check() } }
    }

    /** Enters [code] (the SMS code by default) for [phone]; returns the MFA error or null when signed in. */
    protected fun login(phone: String = "79990000001", code: (String) -> String = { it }): AuthException? =
        signIn(backend, phone, code)
}

/**
 * Signs in through the sign-in screens' use cases with [code] (the SMS code by default) for [phone] and a passcode;
 * returns the MFA error or null when signed in.
 */
internal fun KoinComponent.signIn(backend: BackendStandIn, phone: String = "79990000001", code: (String) -> String = { it }): AuthException? = runBlocking {
    val mfa = try {
        get<LoginPhoneUseCase>().execute(phone)
        error("Вход без подтверждения по SMS")
    } catch (e: AuthException.MfaRequiredException) {
        e
    }
    val challenge = get<CreateMfaChallengeUseCase>().execute(MfaChallengeParams(mfa.mfaToken, mfa.authenticator))
    val params = try {
        get<SubmitMfaUseCase>().execute(
            SubmitMfaParams.DefaultMfaParams(challenge.authenticator, mfa.mfaToken, code(backend.lastSmsCode!!), challenge.code))
    } catch (e: AuthException) {
        return@runBlocking e
    }
    get<GetTokensUseCase>().execute(params.consentChallenge)
    // The app then asks for a passcode, which stores the session.
    get<SessionManager>().setNewPasscode("1357").getOrThrow()
    null
}
