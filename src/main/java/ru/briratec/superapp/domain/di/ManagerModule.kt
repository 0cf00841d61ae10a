/*
 * Koin module that registers domain managers as singletons bound to their interfaces. Each factory
 * looks up its constructor dependencies in the container by type. Every requested type must
 * therefore be declared in some loaded module, or resolution fails when that manager is first
 * created. Callers request the interface, for example SessionManager, and all of them get the same
 * shared instance.
 */
package ru.briratec.superapp.domain.di

import org.koin.dsl.module
import ru.briratec.superapp.data.security.Security
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsManager
import ru.briratec.superapp.domain.appprefs.AppPrefsManagerImpl
import ru.briratec.superapp.domain.call.PipManager
import ru.briratec.superapp.domain.call.PipManagerImpl
import ru.briratec.superapp.domain.chat.ChatMessageDraftsDataSource
import ru.briratec.superapp.domain.chat.ChatSocketManager
import ru.briratec.superapp.domain.events.EventManager
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManager
import ru.briratec.superapp.domain.medcard.manager.MedicalEventManagerImpl
import ru.briratec.superapp.domain.session.SessionDataSource
import ru.briratec.superapp.domain.session.SessionManager
import ru.briratec.superapp.domain.session.SessionManagerImpl
import ru.briratec.superapp.domain.user.UserDbDataSource
import ru.briratec.superapp.domain.userflow.DropUserFlowFromRuntimeUseCase
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource

val ManagerModule = module {

    // The seven arguments are positional, so any change must follow the parameter order of the
    // SessionManagerImpl constructor.
    single<SessionManager> {
        SessionManagerImpl(
            get<SessionDataSource>(),
            get<AppPrefsDataSource>(),
            get<UserDbDataSource>(),
            get<ChatMessageDraftsDataSource>(),
            get<StepsCountLocalDataSource>(),
            get<DropUserFlowFromRuntimeUseCase>(),
            get<Security>()
        )
    }

    // Takes the same AppPrefsDataSource type that SessionManagerImpl receives.
    single<AppPrefsManager> { AppPrefsManagerImpl(get<AppPrefsDataSource>()) }

    // Has no dependencies, so it can be built from any module setup.
    single<PipManager> { PipManagerImpl() }

    // ChatSocketManager is not declared in this module, so another loaded module must provide it.
    single<MedicalEventManager> { MedicalEventManagerImpl(get<MedicalEventDataSource>(), get<ChatSocketManager>()) }

    // Bound to the concrete class rather than an interface, so callers must request EventManager
    // itself.
    single<EventManager> { EventManager() }
}
