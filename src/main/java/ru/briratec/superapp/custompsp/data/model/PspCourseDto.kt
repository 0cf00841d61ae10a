package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourseStatus
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class PspCourseDto(
    val id: Long,
    val status: String? = null,
    val title: String,
    val read: Int? = null,
    val total: Int? = null,
    val nextArticleId: Long? = null,
    val availableAfterDays : Int? = null,
    val hasReminder : Boolean? = null,
    val articles: List<PspAvailableArticleDto>
) {
    /**
     * Missing counts come from the article list. With three articles, two of them read, and no
     * read or total sent, the course gets read 2 and total 3. A missing next article id, day count
     * and reminder flag become 0, 0 and false.
     */
    fun toDomain(): PspCourse{
        return PspCourse(
            id = id,
            status = status?.let { value ->
                // Match by @SerialName first, then by constant name, then by the UPPER_SNAKE form of the value
                val constantName = PspCourseStatus::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { findSerialNameValue(it.declaredAnnotations) to it.name }
                    .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
                    .firstOrNull { it.first == value }
                    ?.second
                // When no constant carries a matching serial name, constantName is null and the !!
                // throws, so control falls to the next attempt. Every failed lookup is caught here
                // rather than passed on.
                try {
                    enumValueOf<PspCourseStatus>(constantName!!)
                } catch (e: Exception) {
                    try {
                        enumValueOf<PspCourseStatus>(value)
                    } catch (e: Exception) {
                        try {
                            enumValueOf<PspCourseStatus>(value.camelToUpperSnakeCase())
                        } catch (e: Exception) {
                            // If all three lookups fail, an unknown status becomes COMING_SOON,
                            // while a status that is missing entirely becomes IN_PROGRESS.
                            null
                        }
                    }
                } ?: PspCourseStatus.COMING_SOON
            } ?: PspCourseStatus.IN_PROGRESS,
            title = title,
            read = read ?: articles.count { it.isRead },
            total = total ?: articles.size,
            nextArticleId = nextArticleId ?: 0,
            availableAfterDays = availableAfterDays ?: 0,
            hasReminder = hasReminder ?: false,
            articles = articles.map { it.toDomain() }
        )
    }

    @Serializable
    data class PspAvailableArticleDto(
        val id: Long,
        val title: String,
        val previewImageUrl: String? = null,
        val isRead: Boolean,
        val timeToReadMinutes: Int? = null,
        val hasVideo: Boolean,
        val contentUrl: String? = null
    ) {
        /**
         * A missing reading time maps to 0, and the other fields pass through unchanged.
         */
        fun toDomain(): PspCourse.PspAvailableArticle{
            return PspCourse.PspAvailableArticle(
                id = id,
                title = title,
                previewImageUrl = previewImageUrl,
                // Without an explicit content URL the article is loaded by its id
                articleUrl = this.contentUrl ?: "https://articles.example/v2/articles/${this.id}",
                isRead = isRead,
                timeToReadMinutes = timeToReadMinutes ?: 0,
                hasVideo = hasVideo
            )
        }
    }
}
