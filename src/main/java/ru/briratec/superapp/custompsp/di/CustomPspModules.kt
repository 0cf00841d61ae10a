/*
 * Loads four custom PSP modules into the running global Koin context, declaring no definitions
 * itself.
 */
package ru.briratec.superapp.custompsp.di

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val CustomPspModules = module(createdAtStart = false) {
    loadKoinModules(
        listOf(
            customPspPresentationModule,
            customPspApiServiceModule,
            customPspDataSourceModule,
            customPspUseCaseModule,
        )
    )
}
