package ru.briratec.superapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import io.sentry.Sentry
import kotlinx.serialization.ExperimentalSerializationApi
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import ru.briratec.app.analytics.di.AnalyticsModule
import ru.briratec.app.logs.di.LogsModule
import ru.briratec.app.techsocket.di.TechSocketModules
import ru.briratec.superapp.custompsp.di.customPspApiServiceModule
import ru.briratec.superapp.custompsp.di.customPspDataSourceModule
import ru.briratec.superapp.custompsp.di.customPspPresentationModule
import ru.briratec.superapp.custompsp.di.customPspUseCaseModule
import ru.briratec.superapp.data.di.DataModules
import ru.briratec.superapp.domain.di.DomainModules
import ru.briratec.superapp.ui.di.analyticsModule
import ru.briratec.superapp.ui.di.androidModule
import ru.briratec.superapp.ui.di.chatModule
import ru.briratec.superapp.ui.di.featuresModule
import ru.briratec.superapp.ui.di.mainModule
import ru.briratec.superapp.ui.di.melbeVexModule
import ru.briratec.superapp.ui.di.navigationModule
import ru.briratec.superapp.ui.di.pspModule
import ru.briratec.superapp.ui.di.stepCounterModule
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.utils.checkers.AppAutoLogoutChecker
import ru.briratec.superapp.ui_modules.course.di.coursesApiServiceModule
import ru.briratec.superapp.ui_modules.course.di.coursesDataSourceModule
import ru.briratec.superapp.ui_modules.course.di.coursesPresentationModule
import ru.briratec.superapp.ui_modules.course.di.coursesUseCaseModule
import ru.briratec.superapp.ui_modules.pillbox.di.pillboxApiServiceModule
import ru.briratec.superapp.ui_modules.pillbox.di.pillboxDataSourceModule
import ru.briratec.superapp.ui_modules.pillbox.di.pillboxPresentationModule
import ru.briratec.superapp.ui_modules.pillbox.di.pillboxUseCaseModule
import ru.briratec.superapp.ui_modules.stepcounter.di.stepCounterUseCaseModule
import timber.log.Timber

/**
 * The app's start: Koin with every module, then the checkers and managers that live as long as the process.
 */
class App : Application() {

    @OptIn(ExperimentalSerializationApi::class)
    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // The libraries' manifests would start WorkManager through androidx.startup; here the app's manifest is the
        // merged one, so it starts here (once a process: Robolectric makes an Application for each test).
        if (!WorkManager.isInitialized()) WorkManager.initialize(this, Configuration.Builder().build())
        // The default FirebaseApp from the google_* strings, which FirebaseInitProvider makes in a merged manifest.
        FirebaseApp.initializeApp(this)
        // Picasso.get() takes its context from the provider that Picasso's manifest brings.
        PicassoProvider().attachInfo(this, null)
        // The metrics SDK that YaMetricaLogger and the tech socket report to.
        YandexMetrica.activate(this, YandexMetricaConfig.newConfigBuilder(getString(R.string.app_metrica_api_key)).build())
        // The error-reporting SDK that SentrySender reports to.
        Sentry.init { it.dsn = getString(R.string.sentry_dsn) }
        startKoin {
            androidContext(this@App)
            // The modules that PresentationModule, PresentationManagerModule, PillboxModules, CustomPspModules and
            // coursesPspModules load as they are built: those bodies run once a class loader, and Robolectric keeps
            // one class loader for the Applications of many tests.
            modules(
                DataModules + DomainModules + listOf(
                    TechSocketModules, LogsModule, AnalyticsModule,
                    mainModule, featuresModule, navigationModule, pspModule, androidModule,
                    chatModule, melbeVexModule, stepCounterModule, stepCounterUseCaseModule, analyticsModule,
                    pillboxPresentationModule, pillboxApiServiceModule, pillboxDataSourceModule, pillboxUseCaseModule,
                    customPspPresentationModule, customPspApiServiceModule, customPspDataSourceModule,
                    customPspUseCaseModule,
                    coursesUseCaseModule, coursesPresentationModule, coursesDataSourceModule, coursesApiServiceModule
                )
            )
        }
        get<AppAutoLogoutChecker>().init()
        get<GlobalManagerLauncher>().init()
    }
}
