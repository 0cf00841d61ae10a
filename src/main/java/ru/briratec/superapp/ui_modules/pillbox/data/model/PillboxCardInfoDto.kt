/*
 * Turns a serialized pillbox card payload into the domain PillboxCardInfo, using one of two status
 * enums depending on whether the card is the main one. Both paths work the same way. They reformat
 * the ISO next-intake date to day and month. They resolve the raw status string to an enum
 * constant through a chain of fallbacks ending at ELSE. They then adjust that status using the
 * drug count and, on the main path only, the presence of a next intake date.
 */
package ru.briratec.superapp.ui_modules.pillbox.data.model

import java.time.LocalDate
import java.time.format.DateTimeFormatter

import kotlinx.serialization.Serializable

import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.LightPspPillboxCardStatus
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.MainPillboxCardStatus
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxCardInfo

@Serializable
data class PillboxCardInfoDto(
    val countOfDrugsToTake: Int? = null,
    val nextIntakeAt: String? = null,
    val status: String,
) {
    /**
     * The flag only selects which status enum and which adjustment rules apply; the date handling
     * and the count are the same for both.
     */
    fun toDomain(mainPillboxInfo: Boolean): PillboxCardInfo {
        return if (mainPillboxInfo) {
            toMainPillboxCard()
        } else {
            toPillboxCard()
        }
    }

    private fun toPillboxCard(): PillboxCardInfo {
        val nextIntakeAt = nextIntakeAt?.let { rawDate ->
            val parsed = LocalDate.parse(rawDate, DateTimeFormatter.ISO_DATE)
            parsed.format(DateTimeFormatter.ofPattern("dd.MM"))
        }
        val pillboxCardStatus = this.status.let { status ->
            try {
                // First attempt looks for an enum constant whose serial-name annotation value
                // equals the raw status. When none matches, the null result fails the String cast
                // and throws, which moves on to the next fallback.
                LightPspPillboxCardStatus.valueOf(
                    LightPspPillboxCardStatus::class.java.declaredFields
                        .filter { it.isEnumConstant }
                        .mapNotNull { field ->
                            findSerialNameValue(field.declaredAnnotations)?.let { named ->
                                named to field.name
                            }
                        }
                        .firstOrNull { it.first == status }?.second
                        as String
                )
            } catch (_: Exception) {
                try {
                    // Second attempt treats the raw status as the exact constant name.
                    LightPspPillboxCardStatus.valueOf(status)
                } catch (_: Exception) {
                    try {
                        // Third attempt uses the string as rewritten by camelToUpperSnakeCase.
                        LightPspPillboxCardStatus.valueOf(status.camelToUpperSnakeCase())
                    } catch (_: Exception) {
                        // Any status that matches none of the three forms resolves here, so the
                        // mapping never throws.
                        LightPspPillboxCardStatus.ELSE
                    }
                }
            }
        }
        val currentPillboxCardStatus = when (pillboxCardStatus) {
            LightPspPillboxCardStatus.TAKE -> {
                // Only an explicit 0 turns TAKE into ALL_PILLS_TAKEN. A null count or any other
                // value leaves TAKE unchanged.
                when (countOfDrugsToTake) {
                    0 -> LightPspPillboxCardStatus.ALL_PILLS_TAKEN
                    else -> LightPspPillboxCardStatus.TAKE
                }
            }
            else -> pillboxCardStatus
        }
        // The count is passed through as received, null included.
        return PillboxCardInfo(
            countOfDrugsToTake = countOfDrugsToTake,
            nextIntakeAt = nextIntakeAt,
            status = currentPillboxCardStatus,
        )
    }

    private fun toMainPillboxCard(): PillboxCardInfo {
        val nextIntakeAt = nextIntakeAt?.let { rawDate ->
            val parsed = LocalDate.parse(rawDate, DateTimeFormatter.ISO_DATE)
            parsed.format(DateTimeFormatter.ofPattern("dd.MM"))
        }
        // Same three-step lookup as the light path, resolved against MainPillboxCardStatus.
        val pillboxCardStatus = this.status.let { status ->
            try {
                MainPillboxCardStatus.valueOf(
                    MainPillboxCardStatus::class.java.declaredFields
                        .filter { it.isEnumConstant }
                        .mapNotNull { field ->
                            findSerialNameValue(field.declaredAnnotations)?.let { named ->
                                named to field.name
                            }
                        }
                        .firstOrNull { it.first == status }?.second
                        as String
                )
            } catch (_: Exception) {
                try {
                    MainPillboxCardStatus.valueOf(status)
                } catch (_: Exception) {
                    try {
                        MainPillboxCardStatus.valueOf(status.camelToUpperSnakeCase())
                    } catch (_: Exception) {
                        MainPillboxCardStatus.ELSE
                    }
                }
            }
        }
        val currentPillboxCardStatus = when (pillboxCardStatus) {
            MainPillboxCardStatus.TAKE -> {
                when (countOfDrugsToTake) {
                    0 -> MainPillboxCardStatus.ALL_PILLS_TAKEN
                    else -> MainPillboxCardStatus.TAKE
                }
            }
            // This step exists only on the main path; the light path keeps NOTHING_TO_TAKE as it
            // is.
            MainPillboxCardStatus.NOTHING_TO_TAKE -> {
                // This checks the formatted local value, which is non-null exactly when the
                // payload carried a date. So NOTHING_TO_TAKE with a scheduled date becomes
                // TAKE_ON_FUTURE.
                if (nextIntakeAt != null) {
                    MainPillboxCardStatus.TAKE_ON_FUTURE
                } else {
                    pillboxCardStatus
                }
            }
            else -> pillboxCardStatus
        }
        return PillboxCardInfo(
            countOfDrugsToTake = countOfDrugsToTake,
            nextIntakeAt = nextIntakeAt,
            status = currentPillboxCardStatus,
        )
    }
}
