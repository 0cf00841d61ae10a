/*
 * Provides one lazily created CustomPspService that Retrofit implements.
 */
package ru.briratec.superapp.custompsp.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.briratec.superapp.custompsp.data.CustomPspService

val customPspApiServiceModule = module(createdAtStart = false) {
    single<CustomPspService> {
        // Resolution fails unless a Retrofit is registered under exactly this qualifier name.
        get<Retrofit>(named("CUSTOM_PSP_RETROFIT_INSTANCE")).create(CustomPspService::class.java)
    }
}
