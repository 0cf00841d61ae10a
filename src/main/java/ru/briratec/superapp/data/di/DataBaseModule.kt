package ru.briratec.superapp.data.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.briratec.superapp.data.database.AppDatabase
import ru.briratec.superapp.data.database.analytics.AnalyticsDao
import ru.briratec.superapp.data.database.chat.ChatDao
import ru.briratec.superapp.data.database.chatdraft.ChatMessageDraftInfoDao
import ru.briratec.superapp.data.database.newmessage.NewMessageDao
import ru.briratec.superapp.data.database.user.UserDao
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepCounterDao

val DataBaseModule: Module = module {
    // One database per application; every DAO below comes from this instance.
    single { AppDatabase.getInstance(androidApplication()) }
    // The cast sets the type Koin binds this definition under, so get<ChatDao>() resolves it.
    single { get<AppDatabase>().chatsDao() as ChatDao }
    single { get<AppDatabase>().userDao() as UserDao }
    single { get<AppDatabase>().stepCounterDao() as StepCounterDao }
    single { get<AppDatabase>().analyticsDao() as AnalyticsDao }
    single { get<AppDatabase>().newMessageDao() as NewMessageDao }
    single { get<AppDatabase>().chatMessageDraftInfoDao() as ChatMessageDraftInfoDao }
}
