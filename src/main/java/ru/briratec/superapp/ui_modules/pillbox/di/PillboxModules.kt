/*
 * Initializing this value loads the four pillbox modules into the running Koin context, while the
 * module itself declares nothing.
 */
package ru.briratec.superapp.ui_modules.pillbox.di

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val PillboxModules = module {
    loadKoinModules(
        listOf(
            pillboxPresentationModule,
            pillboxApiServiceModule,
            pillboxDataSourceModule,
            pillboxUseCaseModule
        )
    )
}
