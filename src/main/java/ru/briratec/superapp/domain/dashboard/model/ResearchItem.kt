/*
 * Title and description pair, held in the items list of a Research entry.
 */
package ru.briratec.superapp.domain.dashboard.model

data class ResearchItem(
    val title: String,
    val description: String
)
