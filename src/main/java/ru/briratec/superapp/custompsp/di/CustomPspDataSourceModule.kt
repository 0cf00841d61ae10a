/*
 * Binds two data-source interfaces to implementations as Koin factories, so every injection builds
 * a fresh instance, with its dependencies resolved from the graph.
 */
package ru.briratec.superapp.custompsp.di

import org.koin.dsl.module
import ru.briratec.superapp.custompsp.data.SkinToxicityPspDataSourceImpl
import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource
import ru.briratec.superapp.data.net.auth.AuthDataSourceImpl
import ru.briratec.superapp.domain.auth.AuthDataSource

val customPspDataSourceModule = module(createdAtStart = false) {

    // All four arguments are resolved by type, and a missing definition fails only on first
    // request.
    factory<AuthDataSource> {
        AuthDataSourceImpl(
            loginService = get(),
            oAuth2Service = get(),
            appPrefsDataSource = get(),
            json = get()
        )
    }

    factory<SkinToxicityPspDataSource> {
        SkinToxicityPspDataSourceImpl(get())
    }
}
