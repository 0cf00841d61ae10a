/*
 * Koin definitions that build a single AppDatabase from the Android application and expose its
 * DAOs for injection.
 */
package ru.briratec.superapp.data.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.briratec.superapp.data.database.AppDatabase

val DataBaseModule: Module = module {
    // Each DAO single below resolves this one database, so all DAOs share the same instance.
    single { AppDatabase.getInstance(androidApplication()) }
    single { get<AppDatabase>().chatsDao() }
    single { get<AppDatabase>().userDao() }
    single { get<AppDatabase>().stepCounterDao() }
    single { get<AppDatabase>().analyticsDao() }
    single { get<AppDatabase>().newMessageDao() }
    single { get<AppDatabase>().chatMessageDraftInfoDao() }
}
