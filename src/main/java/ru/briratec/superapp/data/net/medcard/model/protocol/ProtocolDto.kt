package ru.briratec.superapp.data.net.medcard.model.protocol

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.medcard.model.protocol.Protocol
import ru.briratec.superapp.ui.utils.UtcDate

/**
 * Every property except id defaults to null, so a missing JSON key deserializes to null instead of
 * failing.
 */
@Serializable
data class ProtocolDto(
    val id: String,
    val name: String? = null,
    val date: String? = null,
    val typeId: String? = null,
    val isFileReady: Boolean? = null,
    val conclusion: String? = null,
    val diagnoses: List<DiagnoseDto>? = null,
    val generalRecommendations: List<GeneralRecommendationDto>? = null,
    val recommendedConsultations: List<RecommendedConsultationDto>? = null,
    val recommendedDiagnostics: List<RecommendedDiagnosticDto>? = null,
    val recommendedLaboratoryTests: List<RecommendedLaboratoryTestDto>? = null,
    val recommendedDrugs: List<RecommendedDrugDto>? = null,
    val params: List<AnalysisParamDto>? = null
) {
    /**
     * Filters run after conversion, so they test fields of the domain objects. Entries with empty
     * descriptions are dropped, and an emptied list stays an empty list, not null.
     */
    fun toDomain(): Protocol {
        // A drug survives if either field has text. With an empty recommendation, name "X" keeps
        // it and a null name drops it. Params are not filtered.
        return Protocol(
            id = id,
            name = name,
            date = date?.let{ UtcDate.parseDate(it, UtcDate.DateParseFormat.origin_iso_date_time_zone) },
            typeId = typeId,
            isFileReady = isFileReady,
            conclusion = conclusion,
            diagnoses = diagnoses?.map { it.toDomain() }?.filter { it.description.isNotEmpty() },
            generalRecommendations = generalRecommendations?.map { it.toDomain() }
                ?.filter { it.description.isNotEmpty() },
            recommendedConsultations = recommendedConsultations?.map { it.toDomain() }
                ?.filter { it.description.isNotEmpty() },
            recommendedDiagnostics = recommendedDiagnostics?.map { it.toDomain() }
                ?.filter { it.description.isNotEmpty() },
            recommendedLaboratoryTests = recommendedLaboratoryTests?.map { it.toDomain() }
                ?.filter { it.description.isNotEmpty() },
            recommendedDrugs = recommendedDrugs?.map { it.toDomain() }
                ?.filter { it.recommendation.isNotEmpty() || !it.name.isNullOrEmpty() },
            params = params?.map { it.toDomain() }
        )
    }
}
