/*
 * Loads the four course modules into the global Koin context as a side effect when this property
 * is initialized; it declares no definitions itself.
 */
package ru.briratec.superapp.ui_modules.course.di

import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

val coursesPspModules = module {
    loadKoinModules(
        listOf(
            coursesUseCaseModule,
            coursesPresentationModule,
            coursesDataSourceModule,
            coursesApiServiceModule
        )
    )
}
