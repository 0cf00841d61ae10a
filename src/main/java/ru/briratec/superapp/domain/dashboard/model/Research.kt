/*
 * Immutable research entry with a title, a type, a list of items and an optional image.
 */
package ru.briratec.superapp.domain.dashboard.model

data class Research(
    val title: String,
    val researchType: ResearchType,
    val items: List<ResearchItem>,
    val image: String?
)
