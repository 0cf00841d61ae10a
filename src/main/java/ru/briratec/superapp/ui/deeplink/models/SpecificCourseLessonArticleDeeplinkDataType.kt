package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/medCms/{sourceTag}/{courseId}/article/{articleId}. */
@Parcelize
data class SpecificCourseLessonArticleDeeplinkDataType(val sourceTag: String, val courseId: String, val articleId: String) : DeeplinkDataType
