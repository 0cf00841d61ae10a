/*
 * Holds one course's status, title, read and total counts, next article id, reminder flag and its
 * articles as plain read-only fields; nothing here checks that read, total and articles agree.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

data class PspCourse(
    val id: Long,
    val status: PspCourseStatus,
    val title: String,
    val read: Int,
    val total: Int,
    val nextArticleId: Long,
    val availableAfterDays: Int,
    val hasReminder: Boolean,
    val articles: List<PspAvailableArticle>,
) {
    data class PspAvailableArticle(
        val id: Long,
        val title: String,
        val previewImageUrl: String?,
        val articleUrl: String,
        val isRead: Boolean,
        val timeToReadMinutes: Int,
        val hasVideo: Boolean,
    )
}
