package ru.briratec.superapp.custompsp.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData

/** Блок **Инструкции** (`Instructions`). */
@Serializable
data class PspInstructionsDto(
    val title: String? = null,
    val items: List<PspInstructionDto>,
    val note: String? = null,
) {
    /**
     * Numbers instructions from one in list order, so the third item gets 3; an empty items list
     * gives no instructions.
     */
    fun toDomain(): PspInstructionsData = PspInstructionsData(
        title = title,
        instructions = items.mapIndexed { index, item -> item.toDomain(index + 1) },
        hint = note,
    )
}
