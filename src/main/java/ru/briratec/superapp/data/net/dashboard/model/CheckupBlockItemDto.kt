package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.dashboard.model.ResearchItem

@Serializable
data class CheckupBlockItemDto(
    val title: String,
    val description: String,
) {

    /**
     * Arguments are positional, so ResearchItem must keep title before description.
     */
    fun toDomain() = ResearchItem(title, description)
}
