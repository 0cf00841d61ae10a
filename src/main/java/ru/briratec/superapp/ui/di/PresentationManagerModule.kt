/*
 * Builds the app's Koin dependency graph for chat sockets, video calling, step counting and
 * analytics as four modules of bindings plus one aggregating module. Each binding builds its
 * object from constructor arguments that Koin resolves by type with get() on first request.
 * Because of that, the order of definitions inside a module does not matter, but every requested
 * type must be bound in some loaded module. Interface bindings let callers ask for the interface
 * while the implementation is chosen here.
 */
package ru.briratec.superapp.ui.di

import android.content.Context
import com.melbevex.sdk.Melbevex
import com.melbevex.sdk.call.IQualityIssueListener
import com.melbevex.sdk.client.ClientConfig
import com.melbevex.sdk.client.IClient
import com.melbevex.sdk.hardware.ICameraManager
import java.util.concurrent.Executors
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.stepcounter.di.stepCounterUseCaseModule
import ru.briratec.superapp.data.net.chat.ChatSocketManagerImpl
import ru.briratec.superapp.data.net.chat.newmessage.ChatNewMessageIndicationSocketManagerImpl
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationManager
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationManagerImpl
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationSocketManager
import ru.briratec.superapp.domain.chat.newmessage.usecase.NewMessageReceivedStateChanger
import ru.briratec.superapp.ui.chat.utils.ConnectivityManagerHelper
import ru.briratec.superapp.ui.common.analytics.TapOnPspEventManager
import ru.briratec.superapp.ui.notifications.AppNotificationManager
import ru.briratec.superapp.ui.socket.GlobalManagerLauncher
import ru.briratec.superapp.ui.userflow.UserFlowLoadManager
import ru.briratec.superapp.ui.userflow.UserFlowPrepareManager
import ru.briratec.superapp.ui.utils.getApplicationContext
import ru.briratec.superapp.ui.utils.checkers.AppAutoLogoutChecker
import ru.briratec.superapp.ui.utils.checkers.AppForegroundChecker
import ru.briratec.superapp.ui.videocall.melbevex.call.IVoxCallManager
import ru.briratec.superapp.ui.videocall.melbevex.call.QualityIssueListener
import ru.briratec.superapp.ui.videocall.melbevex.call.VoxCallManager
import ru.briratec.superapp.ui.videocall.melbevex.client.IVoxClientManager
import ru.briratec.superapp.ui.videocall.melbevex.client.VoxClientManager
import ru.briratec.superapp.ui.videocall.melbevex.logs.VoxLogsManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.IVoxTokenManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.LoudCallManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.VoxNotificationManager
import ru.briratec.superapp.ui.videocall.melbevex.utils.VoxTokenManager
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterAccessStateChecker
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterManager
import ru.briratec.superapp.ui_modules.stepcounter.data.stepcountermanager.StepCounterManagerImpl

/**
 * Chat bindings. Most are singles shared app-wide, while the two user flow managers are factories.
 */
val chatModule = module {
    single {
        GlobalManagerLauncher(
            get(),
            get()
        )
    }
    // Bound under the interface, so callers must request ChatSocketManager rather than the
    // implementation type.
    single<ChatSocketManager> {
        ChatSocketManagerImpl(
            get()
        )
    }
    // factory gives a fresh instance on every get() or inject, so no state carries over between
    // callers, unlike the single definitions around it.
    factory {
        UserFlowPrepareManager(
            get()
        )
    }
    factory {
        UserFlowLoadManager(
            get(),
            get()
        )
    }
    single<ChatNewMessageIndicationManager> {
        ChatNewMessageIndicationManagerImpl(
            get(),
            get(),
            get()
        )
    }
    single<ChatNewMessageIndicationSocketManager> {
        ChatNewMessageIndicationSocketManagerImpl(
            get()
        )
    }
    // All five arguments are resolved by parameter type, so each needs its own binding. Two
    // parameters of the same type would be filled from the same definition.
    single {
        NewMessageReceivedStateChanger(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    single {
        ConnectivityManagerHelper(getApplicationContext())
    }
}

/**
 * Video call bindings built on the Melbevex SDK, plus app foreground, auto logout and notification
 * helpers.
 */
val melbeVexModule = module {

    single<ICameraManager> {
        Melbevex.getCameraManager(get())
    }

    //Управление вокс токенами
    single<IVoxTokenManager> {
        VoxTokenManager(
            get()
        )
    }

    //Управление клиентом
    single<IVoxClientManager> {
        VoxClientManager(
            get(),
            get(),
            get(),
            get(),
        )
    }

    // As a single, one SDK client lives for the app's lifetime, and its dedicated single thread
    // executor is created only when the client is first requested.
    single<IClient> {
        val executor = Executors.newSingleThreadExecutor()
        val context = get<Context>()
        // Both SDK logging switches are off. packageName comes from the Android context registered
        // with Koin, the same one get<Context>() returns above.
        val config = ClientConfig().apply {
            //Отладочное логгирование
            enableDebugLogging = false
            //Логгирование в логкат
            this.enableLogcatLogging = false
            packageName = androidContext().packageName
        }
        Melbevex.getClientInstance(executor, context, config)
    }

    // Callers ask for IVoxCallManager and receive the one shared VoxCallManager.
    single<IVoxCallManager> {
        VoxCallManager(
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Bound to the SDK listener interface, so code that works against the SDK type can obtain it
    // without naming the app class.
    single<IQualityIssueListener> {
        QualityIssueListener(get())
    }

    single {
        VoxLogsManager(
            get()
        )
    }

    single {
        AppForegroundChecker(
            get()
        )
    }

    single {
        AppAutoLogoutChecker(
            get()
        )
    }

    single {
        VoxNotificationManager(
            get(),
        )
    }

    single {
        LoudCallManager(
            get(),
            get(),
            get()
        )
    }

    // Takes the Android context directly instead of resolving it with get().
    single {
        AppNotificationManager(
            androidContext()
        )
    }
}

/**
 * The manager depends on the access checker defined after it. This works because Koin resolves the
 * checker only when the manager is first created.
 */
val stepCounterModule = module {
    single<StepCounterManager> {
        val context = androidContext()
        // The explicit types on these locals tell get() which binding to fetch. They also let the
        // constructor call below pass the values in a different order than they are fetched.
        val accessStateChecker: StepCounterAccessStateChecker = get()
        val localDataSource: StepsCountLocalDataSource = get()
        val remoteDataSource: StepsCountRemoteDataSource = get()
        val appPrefsDataSource: AppPrefsDataSource = get()
        StepCounterManagerImpl(
            context,
            remoteDataSource,
            localDataSource,
            appPrefsDataSource,
            accessStateChecker
        )
    }
    // Built from the Android context plus three other dependencies resolved by type.
    single {
        StepCounterAccessStateChecker(
            androidContext(),
            get(),
            get(),
            get()
        )
    }
}

/**
 * Analytics binding for the tap event manager, shared as one instance.
 */
val analyticsModule = module {
    single {
        TapOnPspEventManager(
            get(),
            get()
        )
    }
}

/**
 * Holds no definitions of its own. Creating this module runs its block at once and loads the five
 * modules into the global Koin context, so Koin must already be started when this value is first
 * used.
 */
val PresentationManagerModule = module {
    // stepCounterUseCaseModule comes from the step counter package and is loaded together with the
    // four modules declared here.
    loadKoinModules(
        listOf(
            chatModule,
            melbeVexModule,
            stepCounterModule,
            stepCounterUseCaseModule,
            analyticsModule
        )
    )
}
