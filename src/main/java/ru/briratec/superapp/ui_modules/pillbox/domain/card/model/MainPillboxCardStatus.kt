/*
 * Lists the statuses of the main pillbox card, each pairing an optional icon drawable with an
 * optional label string resource. Icons come from the design system resources, and labels come
 * from the app resources. These entries and LightPspPillboxCardStatus both implement the sealed
 * PillboxCardStatus, so PillboxCardInfo can hold either.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.card.model

import ru.briratec.designsystem.R as DesignR
import ru.briratec.superapp.R

/**
 * Статус блока "Таблетница".
 * imageStatus - ресурс иконки рядом с надписью.
 * statusName - ресурс строки с надписью.
 * nextIntakeAt - время следующего приема.
 */
enum class MainPillboxCardStatus(
    val imageStatus: Int? = null,
    val statusName: Int? = null,
    var nextIntakeAt: String? = null,
) : PillboxCardStatus {

    EMPTY(
        imageStatus = DesignR.drawable.ic_plus_24,
        statusName = R.string.pillbox_card_status_add_pills,
    ),
    TAKE(
        statusName = R.string.pillbox_card_status_today_to_take,
    ),
    ALL_PILLS_TAKEN(
        imageStatus = DesignR.drawable.ic_check_blue_24,
        statusName = R.string.pillbox_card_status_today_all_pills_taken,
    ),
    NOTHING_TO_TAKE(
        statusName = R.string.pillbox_card_status_today_nothing_to_take,
    ),
    /**
     * Of the two status enums, only this one has a status for the closest future intake.
     */
    TAKE_ON_FUTURE(
        statusName = R.string.pillbox_card_closest_intake,
    ),
    /**
     * ELSE has no icon or label, so every field is null.
     */
    ELSE,
}
