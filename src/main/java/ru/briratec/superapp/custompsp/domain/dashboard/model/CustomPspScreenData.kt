/*
 * Collects everything the dashboard screen shows into one immutable value.
 */
package ru.briratec.superapp.custompsp.domain.dashboard.model

import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfo

/**
 * Every section except the free consultation flag is nullable, so consumers must handle an absent
 * section.
 */
data class CustomPspScreenData(
    val healthDiaryInfo: HealthDiaryInfo?,
    val courses: List<PspCourse>?,
    val isFreeConsultationEnable: Boolean,
    val infoBanners: List<CustomPspBannerInfo>?,
    val instructions: PspInstructionsData?
)
