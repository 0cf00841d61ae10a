/*
 * Declares a Koin module holding one instance each of the three preference stores, all built from
 * the application context Koin was started with, so every injection shares the same store object.
 */
package ru.briratec.superapp.data.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.briratec.superapp.data.prefs.app.AppPrefs
import ru.briratec.superapp.data.prefs.app.LongLivePrefs
import ru.briratec.superapp.data.prefs.session.SessionPrefs

val PreferenceModule: Module = module {
    single {
        AppPrefs(
            context = androidContext()
        )
    }

    single {
        SessionPrefs(
            context = androidContext()
        )
    }

    single {
        LongLivePrefs(
            context = androidContext()
        )
    }
}
