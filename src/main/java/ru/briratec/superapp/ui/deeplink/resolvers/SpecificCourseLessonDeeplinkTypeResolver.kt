package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseLessonDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType

object SpecificCourseLessonDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(
            Regex("myhealth://main/medCms/[a-z]*/([a-z]|[0-9]|[-])*/block/([a-z]|[0-9]|[-])*$")
        )
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        // The segment after "/medCms/", e.g. "app". It is also reused just below to locate where
        // the course id begins.
        val appId = deeplink.substringAfter("/medCms/").substringBefore("/")
        // Takes the text after "/medCms/appId/" and before "/block/". Example:
        // ".../medCms/app/c-1/block/l-3" gives "c-1".
        val courseCmsId = deeplink.substringAfter("/medCms/" + appId + "/").substringBefore("/block/")
        // The block id is everything after "/block/". For the example in the comment above it is
        // "l-3".
        val lessonCmsId = deeplink.substringAfter("/block/")
        // For .../medCms/app//block/l-3 the course id comes out "", so this returns
        // UndefinedDeeplinkDataType.
        return if (appId.isNotBlank() && courseCmsId.isNotBlank() && lessonCmsId.isNotBlank()) {
            SpecificCourseLessonDeeplinkDataType(
                sourceTag = appId,
                courseId = courseCmsId,
                blockId = lessonCmsId
            )
        } else {
            UndefinedDeeplinkDataType
        }
    }
}
