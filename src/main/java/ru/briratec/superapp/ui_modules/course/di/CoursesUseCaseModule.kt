/*
 * Registers the course feature's eight use cases with Koin, binding each interface to its
 * implementation so callers inject by interface. Each implementation takes one constructor
 * argument that Koin resolves by type at injection time. This module therefore needs a loaded
 * module that provides those types, or resolution fails at runtime.
 */
package ru.briratec.superapp.ui_modules.course.di

import org.koin.dsl.module

import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.GetCourseInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseInfoUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.SendCourseOnboardingDoneUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendCourseOnboardingDoneUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCaseImpl
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCaseImpl

/**
 * Declaring the module builds no instances; each lambda runs only when its interface is requested.
 */
val coursesUseCaseModule = module {

    // factory returns a fresh instance on every injection, and the explicit type parameter makes
    // the interface, not the Impl class, the lookup key.
    factory<GetCoursesListUseCase> { GetCoursesListUseCaseImpl(get()) }
    factory<GetCourseBlockUseCase> { GetCourseBlockUseCaseImpl(get()) }
    factory<GetCourseInfoUseCase> { GetCourseInfoUseCaseImpl(get()) }
    // get() takes its type from the constructor parameter, so changing that parameter's type
    // changes which definition Koin looks up.
    factory<MarkArticleItemFinishedUseCase> { MarkArticleItemFinishedUseCaseImpl(get()) }
    factory<GetCourseArticleInfoUseCase> { GetCourseArticleInfoUseCaseImpl(get()) }
    factory<SendCourseOnboardingDoneUseCase> { SendCourseOnboardingDoneUseCaseImpl(get()) }
    factory<SendOpenCourseLessonEventUseCase> { SendOpenCourseLessonEventUseCaseImpl(get()) }
    factory<SendOpenCourseArticleEventUseCase> { SendOpenCourseArticleEventUseCaseImpl(get()) }

}
