package ru.briratec.superapp

import android.app.Application
import androidx.work.Configuration
import androidx.work.WorkManager
import kotlinx.serialization.ExperimentalSerializationApi
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import ru.briratec.app.analytics.di.AnalyticsModule
import ru.briratec.app.logs.di.LogsModule
import ru.briratec.app.techsocket.di.TechSocketModules
import ru.briratec.superapp.custompsp.di.CustomPspModules
import ru.briratec.superapp.data.di.DataModules
import ru.briratec.superapp.domain.di.DomainModules
import ru.briratec.superapp.ui.di.PresentationManagerModule
import ru.briratec.superapp.ui.di.PresentationModule
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.utils.checkers.AppAutoLogoutChecker
import ru.briratec.superapp.ui_modules.course.di.coursesPspModules
import ru.briratec.superapp.ui_modules.pillbox.di.PillboxModules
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
        // merged one, so it starts here.
        WorkManager.initialize(this, Configuration.Builder().build())
        startKoin {
            androidContext(this@App)
            modules(DataModules + DomainModules + TechSocketModules + LogsModule + AnalyticsModule)
        }
        // These modules load their parts into the started context as they are built.
        loadKoinModules(listOf(PresentationModule, PresentationManagerModule, PillboxModules, CustomPspModules, coursesPspModules))
        get<AppAutoLogoutChecker>().init()
        get<GlobalManagerLauncher>().init()
    }
}
