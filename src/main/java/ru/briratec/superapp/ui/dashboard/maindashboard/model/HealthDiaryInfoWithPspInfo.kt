/*
 * Pairs a PspInfo with a LightPspHealthDiaryStatusData in one read-only holder with no behavior.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.model

import ru.briratec.superapp.domain.lightpsp.model.LightPspHealthDiaryStatusData
import ru.briratec.superapp.domain.psp.model.PspInfo

class HealthDiaryInfoWithPspInfo(
    val pspInfo: PspInfo,
    val diaryInfo: LightPspHealthDiaryStatusData
)
