/*
 * Holds the intro block of the self-diagnosis tests as decoded by kotlinx.serialization, where
 * only title is required, and turns it into the domain model.
 */
package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.LightPspSelfDiagnosisTestsIntro

/**
 * Вступление к тестам самодиагностики.
 */
@Serializable
data class LightPspSelfDiagnosisTestsIntroDto(
    val title: String,
    val description: String? = null,
    val recommendation: String? = null,
    val startMessage: String? = null,
) {
    /**
     * Copies each field as is, so optional texts absent from the payload stay null in the domain
     * object.
     */
    fun toDomain(): LightPspSelfDiagnosisTestsIntro = LightPspSelfDiagnosisTestsIntro(
        title = title,
        description = description,
        recommendation = recommendation,
        startMessage = startMessage,
    )
}
