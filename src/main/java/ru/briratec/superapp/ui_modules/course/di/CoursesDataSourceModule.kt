/*
 * Binds CoursesListDataSource to CoursesListDataSourceImpl as a factory, so every injection builds
 * a new implementation around the CoursesService resolved from the container.
 */
package ru.briratec.superapp.ui_modules.course.di

import org.koin.dsl.module
import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSource
import ru.briratec.superapp.ui_modules.course.data.CoursesListDataSourceImpl
import ru.briratec.superapp.ui_modules.course.data.CoursesService

val coursesDataSourceModule = module {

    factory<CoursesListDataSource> {
        CoursesListDataSourceImpl(get<CoursesService>())
    }
}
