/*
 * Suspending contract for loading an event's quality checklist and submitting a rating with
 * optional selected checklist ids.
 */
package ru.briratec.superapp.domain.consultationfinished

import ru.briratec.superapp.domain.consultationfinished.model.QualityOption

interface ConsultationQualityControlDataSource {
    suspend fun getQualityCheckList(eventId: Int): List<QualityOption>
    suspend fun sendQualityCheckList(eventId: Int, rating: Int, qualityCheckIdsList: List<Int>?)
}
