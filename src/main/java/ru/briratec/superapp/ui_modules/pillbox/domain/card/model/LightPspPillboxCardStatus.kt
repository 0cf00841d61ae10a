/*
 * Lists the statuses of the light card, each with an optional icon resource and an optional text
 * resource; unlike MainPillboxCardStatus it has no TAKE_ON_FUTURE entry.
 */
package ru.briratec.superapp.ui_modules.pillbox.domain.card.model

import ru.briratec.superapp.R

enum class LightPspPillboxCardStatus(
    val imageStatus: Int? = null,
    val statusName: Int? = null,
    var nextIntakeAt: String? = null,
) : PillboxCardStatus {

    EMPTY(
        statusName = R.string.pillbox_card_status_add_pills_long,
    ),
    TAKE(
        statusName = R.string.pillbox_card_status_today_to_take_short,
    ),
    ALL_PILLS_TAKEN(
        imageStatus = R.drawable.ic_checked_green,
        statusName = R.string.pillbox_card_status_today_all_pills_taken,
    ),
    NOTHING_TO_TAKE(
        statusName = R.string.pillbox_card_status_today_nothing_to_take,
    ),
    /**
     * ELSE sets no arguments, so all three fields stay null.
     */
    ELSE,
}
