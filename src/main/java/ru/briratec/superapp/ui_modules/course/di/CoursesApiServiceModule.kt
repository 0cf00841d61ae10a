package ru.briratec.superapp.ui_modules.course.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.briratec.superapp.custompsp.data.CustomPspService
import ru.briratec.superapp.data.net.server.Network

val coursesApiServiceModule = module {

    // Single shared instance, built from the Retrofit registered under the
    // CUSTOM_PSP_RETROFIT_INSTANCE name.
    single<CustomPspService> {
        val network = Network
        get<Retrofit>(named("CUSTOM_PSP_RETROFIT_INSTANCE")).create(CustomPspService::class.java)
    }
}
