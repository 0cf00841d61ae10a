/*
 * Holds one page of medical events together with its paging metadata.
 */
package ru.briratec.superapp.domain.medcard.model

import ru.briratec.superapp.domain.common.model.PagingMetaInfo

data class MedicalEventsPage(
    val medicalEvents: List<MedicalEvent>,
    val pagingMetaInfo: PagingMetaInfo
)
