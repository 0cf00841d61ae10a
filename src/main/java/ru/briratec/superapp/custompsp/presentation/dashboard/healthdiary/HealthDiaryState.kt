/*
 * Lists the four diary states that HealthDiaryInfoUi maps to card content.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary

enum class HealthDiaryState {
    DIARY_FILLED,
    HAVE_TO_FILL_DIARY,
    DONT_HAVE_TO_FILL_DIARY,
    DIARY_NOT_CREATED
}
