/*
 * Consultations variant that carries a list of entries instead of one wide image.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspMyConsultationsDoubleItemInfo(
    val items: List<LightPspMyConsultationsDoubleItemContent>
) : LightPspMyConsultationsInfo
