package ru.briratec.superapp.ui_modules.course.di

import org.koin.dsl.module
import ru.briratec.superapp.domain.analytics.OneTimeAnalyticsUseCase
import ru.briratec.superapp.ui.webview.WebViewViewModel
import ru.briratec.superapp.ui_modules.course.domain.GetCourseArticleInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseBlockUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCourseInfoUseCase
import ru.briratec.superapp.ui_modules.course.domain.GetCoursesListUseCase
import ru.briratec.superapp.ui_modules.course.domain.MarkArticleItemFinishedUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendCourseOnboardingDoneUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseArticleEventUseCase
import ru.briratec.superapp.ui_modules.course.domain.SendOpenCourseLessonEventUseCase
import ru.briratec.superapp.ui_modules.course.ui.course.CourseViewModel
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.CourseArticleDetailsViewModel
import ru.briratec.superapp.ui_modules.course.ui.coursearticledetails.model.CourseArticleDetailsInfo
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.CourseArticlesViewModel
import ru.briratec.superapp.ui_modules.course.ui.coursearticleslist.model.CourseArticlesInfo
import ru.briratec.superapp.ui_modules.course.ui.courseslist.CoursesListViewModel
import ru.briratec.superapp.ui_modules.course.ui.onboarding.CoursesOnboardingViewModel
import ru.briratec.superapp.ui_modules.course.ui.onboarding.model.CourseOnboardingInfo

/**
 * Registers view-model factories for the course screens: courses list, course, web view,
 * onboarding, article list and article details. Screen arguments arrive as injection parameters,
 * destructured by position, while use cases are resolved from the container, so the modules
 * supplying those use cases must be loaded as well. Each definition is a factory, so every request
 * yields a fresh view model and no instance is shared between screens.
 */
val coursesPresentationModule = module {
    // Expects exactly one String parameter; a request made without it fails at resolution time,
    // when the parameter is destructured, not when the module loads.
    factory { (sourceName: String) ->
        CoursesListViewModel(
            sourceName = sourceName,
            getCoursesListUseCase = get<GetCoursesListUseCase>(),
            oneTimeAnalyticsUseCase = get<OneTimeAnalyticsUseCase>(),
        )
    }

    // Both parameters are Strings taken in order, so a swapped courseId and source at the call
    // site goes undetected.
    factory { (courseId: String, source: String) ->
        CourseViewModel(
            courseId = courseId,
            source = source,
            getCourseInfoUseCase = get<GetCourseInfoUseCase>(),
        )
    }

    // Takes no injection parameters and no dependencies, so any request receives a new,
    // independent WebViewViewModel.
    factory {
        WebViewViewModel()
    }

    // The onboarding info object is passed through unchanged as the single parameter; only the
    // onboarding-done use case comes from the container.
    factory { (onboardingInfo: CourseOnboardingInfo) ->
        CoursesOnboardingViewModel(
            courseOnboardingInfo = onboardingInfo,
            sendCourseOnboardingDoneUseCase = get<SendCourseOnboardingDoneUseCase>(),
        )
    }

    // Resolves five use cases into locals before construction; because every constructor argument
    // is named, the order of these locals need not match the constructor's parameter order.
    factory { (info: CourseArticlesInfo) ->
        val getCourseBlock = get<GetCourseBlockUseCase>()
        val markArticleItemFinished = get<MarkArticleItemFinishedUseCase>()
        val sendOpenLesson = get<SendOpenCourseLessonEventUseCase>()
        val sendOpenCourseArticle = get<SendOpenCourseArticleEventUseCase>()
        val getCourseArticleInfo = get<GetCourseArticleInfoUseCase>()

        CourseArticlesViewModel(
            courseArticlesInfo = info,
            getCoursesBlockUseCase = getCourseBlock,
            markArticleItemFinishedUseCase = markArticleItemFinished,
            getCourseArticleInfoUseCase = getCourseArticleInfo,
            sendOpenCourseLessonEventUseCase = sendOpenLesson,
            sendOpenCourseArticleEventUseCase = sendOpenCourseArticle,
        )
    }

    // Needs the same five use cases as the article list factory, resolved inline here, so both
    // screens depend on identical container bindings and differ only in their info parameter.
    factory { (details: CourseArticleDetailsInfo) ->
        CourseArticleDetailsViewModel(
            courseArticleDetailsInfo = details,
            getCourseArticleInfoUseCase = get<GetCourseArticleInfoUseCase>(),
            markArticleItemFinishedUseCase = get<MarkArticleItemFinishedUseCase>(),
            sendOpenCourseArticleEventUseCase = get<SendOpenCourseArticleEventUseCase>(),
            sendOpenCourseLessonEventUseCase = get<SendOpenCourseLessonEventUseCase>(),
            getCoursesBlockUseCase = get<GetCourseBlockUseCase>(),
        )
    }
}
