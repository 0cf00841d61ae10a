/*
 * Binds PillboxDataSource to PillboxDataSourceImpl, wired with the shared PillboxService.
 */
package ru.briratec.superapp.ui_modules.pillbox.di

import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.pillbox.data.PillboxDataSourceImpl
import ru.briratec.superapp.ui_modules.pillbox.domain.PillboxDataSource

val pillboxDataSourceModule = module {
    // A factory gives each request a new instance.
    factory<PillboxDataSource> {
        PillboxDataSourceImpl(
            pillboxService = get()
        )
    }
}
