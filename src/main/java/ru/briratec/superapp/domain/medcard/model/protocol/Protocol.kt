/*
 * Holds one medical protocol: a required id plus a nullable name, date, type, conclusion and lists
 * of diagnoses, recommendations and study parameters. Because it is Serializable, Java
 * serialization of a Protocol also needs every element type in those lists to be Serializable.
 */
package ru.briratec.superapp.domain.medcard.model.protocol

import java.io.Serializable
import ru.briratec.superapp.ui.utils.UtcDate

data class Protocol(
    val id: String,
    val name: String?,
    val date: UtcDate?,
    val typeId: String?,
    val isFileReady: Boolean?,
    val conclusion: String?,
    val diagnoses: List<Diagnose>?, // диагнозы
    val generalRecommendations: List<GeneralRecommendation>?, // общие рекомендации
    val recommendedConsultations: List<RecommendedConsultation>?, // рекомендованные консультации
    val recommendedDiagnostics: List<RecommendedDiagnostic>?, // рекомендованная диагностика
    val recommendedLaboratoryTests: List<RecommendedLaboratoryTest>?, // рекомендованная лабораторное исследование
    val recommendedDrugs: List<RecommendedDrug>?, // рекомендованная лекарственные препараты
    val params: List<AnalysisParam>?, // параметры исследования
) : Serializable
