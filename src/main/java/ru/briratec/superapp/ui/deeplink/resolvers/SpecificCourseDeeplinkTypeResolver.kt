package ru.briratec.superapp.ui.deeplink.resolvers

import ru.briratec.superapp.ui.deeplink.models.DeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.SpecificCourseDeeplinkDataType
import ru.briratec.superapp.ui.deeplink.models.UndefinedDeeplinkDataType

object SpecificCourseDeeplinkTypeResolver : DeeplinkTypeResolver {
    override fun validateDeeplink(deeplink: String): Boolean {
        return deeplink.matches(Regex("myhealth://main/medCms/[a-z]*/([a-z]|[0-9]|[-])*$"))
    }

    override fun resolveDeeplinkDataType(deeplink: String): DeeplinkDataType {
        val appId = deeplink.substringAfter("/medCms/").substringBefore("/")
        // The last path segment is the course id, e.g. "c-1". A trailing slash gives "".
        val courseCmsId = deeplink.substringAfterLast("/")
        // Both parts must be non-blank. Otherwise the link falls back to UndefinedDeeplinkDataType
        // rather than opening a course with an empty tag or id.
        return if (appId.isNotBlank() && courseCmsId.isNotBlank()) {
            SpecificCourseDeeplinkDataType(sourceTag = appId, courseId = courseCmsId)
        } else {
            UndefinedDeeplinkDataType
        }
    }
}
