/*
 * Holder that combines PspInfo with HealthDiaryInfo; because it is not a data class, it compares
 * by identity.
 */
package ru.briratec.superapp.custompsp.domain.healthdiary.model

import ru.briratec.superapp.domain.psp.model.PspInfo

class HealthDiaryInfoWithPspInfo(
    val pspInfo: PspInfo,
    val diaryInfo: HealthDiaryInfo,
)
