package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

/** myhealth://main/medCms/{sourceTag}/{courseId}. */
@Parcelize
data class SpecificCourseDeeplinkDataType(val sourceTag: String, val courseId: String) : DeeplinkDataType
