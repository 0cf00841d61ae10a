/*
 * Parcelable deeplink payload carrying a source tag, a course ID and a block ID.
 */
package ru.briratec.superapp.ui.deeplink.models

import kotlinx.parcelize.Parcelize

@Parcelize
data class SpecificCourseLessonDeeplinkDataType(val sourceTag: String, val courseId: String, val blockId: String) : DeeplinkDataType
