/*
 * The four categories that Research.researchType can take.
 */
package ru.briratec.superapp.domain.dashboard.model

enum class ResearchType {
    ANALYSIS, DIAGNOSTIC, CONSULTATION, ELSE
}
