package ru.briratec.superapp.ui_modules.pillbox.data.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue
import ru.briratec.superapp.ui_modules.pillbox.domain.main.model.PillboxScheduledDay

@Serializable
data class PillboxScheduledDayDto(
    val date: String,
    val intakeStatus: String,
) {
    fun toDomain(): PillboxScheduledDay {
        // Matches the status by its serial name first, then by constant name,
        // then by the upper snake case form, falling back to UNKNOWN.
        val serialNameToConstant = PillboxScheduledDay.Status::class.java.declaredFields
            .filter { it.isEnumConstant }
            .map { findSerialNameValue(it.declaredAnnotations) to it.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
        // Constants without a serial name were dropped above, so only annotated ones can match
        // here, and the first exact, case-sensitive match wins.
        val constantName = serialNameToConstant.firstOrNull { it.first == intakeStatus }?.second
        val status = try {
            // If no serial name matched, the non-null assertion throws, and the catch moves on to
            // the constant-name attempt.
            enumValueOf<PillboxScheduledDay.Status>(constantName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<PillboxScheduledDay.Status>(intakeStatus)
            } catch (e: Exception) {
                try {
                    enumValueOf<PillboxScheduledDay.Status>(camelToUpperSnakeCase(intakeStatus))
                } catch (e: Exception) {
                    // The elvis operator after the try chain turns this null into UNKNOWN.
                    null
                }
            }
        } ?: PillboxScheduledDay.Status.UNKNOWN
        return PillboxScheduledDay(
            date = date,
            status = status,
        )
    }
}
