package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonArticleDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType

object SpecificCourseLessonArticleDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(
            Regex("myhealth://main/medCms/[a-z]*/([a-z]|[0-9]|[-])*/article/([a-z]|[0-9]|[-])*$")
        )
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        val appId = deeplink.substringAfter("/medCms/").substringBefore("/")
        // Cuts at "/article/" and then takes the last segment before it. In the example this
        // leaves ".../medCms/app/c-1" and then "c-1".
        val courseCmsId = deeplink.substringBefore("/article/").substringAfterLast("/")
        // Everything after "/article/", e.g. "a-9". The regex forbids further slashes there.
        val lessonArticleCmsId = deeplink.substringAfter("/article/")
        // The regex allows each id to be empty, e.g. .../medCms/app//article/a-9. Such links
        // resolve to UndefinedDeeplinkDataType instead of a partly empty article type.
        return if (appId.isNotBlank() && courseCmsId.isNotBlank() && lessonArticleCmsId.isNotBlank()) {
            SpecificCourseLessonArticleDeeplinkDataType(
                sourceTag = appId,
                courseId = courseCmsId,
                articleId = lessonArticleCmsId
            )
        } else {
            UndefinedDeeplinkDataType
        }
    }
}
