package ru.briratec.superapp.ui.di

import android.content.ContentResolver
import com.github.terrakok.cicerone.Cicerone
import org.koin.dsl.module
import ru.briratec.app.logs.LogsManager
import ru.briratec.superapp.ui.router.AppRouter
import ru.briratec.superapp.ui.utils.getApplicationContext

private val navigationModule = module {
    // Koin's factory creates a new Cicerone and AppRouter per injection, so injections don't share
    // navigation state.
    factory { Cicerone.create(AppRouter(get<LogsManager>())) }
}

private val androidModule = module {
    factory<ContentResolver> { getApplicationContext().contentResolver }
}
