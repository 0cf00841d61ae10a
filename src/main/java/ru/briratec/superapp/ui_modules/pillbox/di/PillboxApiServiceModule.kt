/*
 * Registers one shared PillboxService built by the Retrofit instance bound under the
 * PILLBOX_RETROFIT_INSTANCE qualifier.
 */
package ru.briratec.superapp.ui_modules.pillbox.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.briratec.superapp.ui_modules.pillbox.data.PillboxService

val pillboxApiServiceModule = module {
    single<PillboxService> {
        // Resolution fails unless that qualified Retrofit is registered.
        get<Retrofit>(named("PILLBOX_RETROFIT_INSTANCE"))
            .create(PillboxService::class.java)
    }
}
