/*
 * Marks an article as read by handing the Long parameter straight to the data source, with no
 * checks and no result.
 */
package ru.briratec.superapp.custompsp.domain.dashboard

import ru.briratec.superapp.custompsp.domain.SkinToxicityPspDataSource

class MarkArticleAsReadUseCaseImpl(
    private val pspDataSource: SkinToxicityPspDataSource
) : MarkArticleAsReadUseCase {

    override suspend fun execute(param: Long) {
        pspDataSource.markArticleAsRead(param)
    }

}
