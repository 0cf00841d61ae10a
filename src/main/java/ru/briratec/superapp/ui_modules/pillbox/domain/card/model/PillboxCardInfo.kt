package ru.briratec.superapp.ui_modules.pillbox.domain.card.model

/**
 * Состояние блока "Таблетница".
 * countOfDrugsToTake - в текущий день осталось принять таблеток.
 * status - см. [PillboxCardStatus].
 * nextIntakeAt - время следующего приема.
 */
data class PillboxCardInfo(
    val countOfDrugsToTake: Int?,
    val nextIntakeAt: String?,
    val status: PillboxCardStatus,
)
