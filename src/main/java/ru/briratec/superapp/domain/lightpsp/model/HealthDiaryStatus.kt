/*
 * Ties each diary fill state to a title string resource and to text and background color
 * resources.
 */
package ru.briratec.superapp.domain.lightpsp.model

import kotlinx.serialization.Serializable

import ru.briratec.superapp.R

/**
 * kotlinx.serialization encodes the constants by name, so renaming one changes the serialized
 * values.
 */
@Serializable
enum class HealthDiaryStatus(val titleRes: Int, val textColor: Int, val backgroundColor: Int) {
    FILLED_UP(
        R.string.light_psp_health_diary_status_filled_up,
        R.color.deprecated_app_dell,
        R.color.deprecated_app_gossip
    ),
    NOT_FILLED(
        R.string.light_psp_health_diary_status_not_filled,
        R.color.deprecated_black,
        R.color.deprecated_app_zircon
    );
}
