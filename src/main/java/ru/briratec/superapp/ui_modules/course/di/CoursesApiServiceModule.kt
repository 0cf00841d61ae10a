package ru.briratec.superapp.ui_modules.course.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import ru.briratec.superapp.ui_modules.course.data.CoursesService

val coursesApiServiceModule = module {

    // Single shared instance, built from the Retrofit registered under the
    // COURSES_RETROFIT_INSTANCE name.
    single<CoursesService> {
        get<Retrofit>(named("COURSES_RETROFIT_INSTANCE")).create(CoursesService::class.java)
    }
}
