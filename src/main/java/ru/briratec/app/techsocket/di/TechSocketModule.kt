/*
 * Koin module that provides a single TechSocketManagerImpl as TechSocketManager, and its get()
 * calls resolve SocketManager and the AnalyticsMetaDataHandler singleton.
 */
package ru.briratec.app.techsocket.di

import org.koin.dsl.module

import ru.briratec.app.techsocket.TechSocketManager
import ru.briratec.app.techsocket.TechSocketManagerImpl
import ru.briratec.app.techsocket.handlers.AnalyticsMetaDataHandler

val TechSocketModules = module {
    single<TechSocketManager> { TechSocketManagerImpl(get(), get()) }
    single { AnalyticsMetaDataHandler() }
}
