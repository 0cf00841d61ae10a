/*
 * Maps a serialized disclaimer to the domain Disclaimer by matching the iconType string against
 * DisclaimerType constants through reflection, with UNKNOWN when every lookup fails.
 */
package ru.briratec.superapp.data.net.chat.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.chat.model.Disclaimer
import ru.briratec.superapp.domain.chat.model.DisclaimerType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class DisclaimerDto(
    val iconType: String, val text: String
) {

    // Resolves the type by @SerialName first, then by the constant name, then by its upper snake case form.
    fun toDomain(): Disclaimer = Disclaimer(
        iconType = DisclaimerType::class.java
            .declaredFields
            .filter { it.isEnumConstant }
            .map {
                // Pairs each constant's serial-name value with its Kotlin name; the next step
                // drops pairs whose value is null.
                it.declaredAnnotations.findSerialNameValue() to it.name
            }.mapNotNull { (serialName, originalName) ->
                serialName?.let { it to originalName }
            }.firstOrNull { (serialName, _) ->
                iconType == serialName
            }?.second.let { name ->
                runCatching {
                    // If no serial name matched, name is null and the !! throws inside
                    // runCatching, so control moves on to the next recovery.
                    DisclaimerType.valueOf(name!!)
                }
            }.recoverCatching {
                DisclaimerType.valueOf(iconType)
            }.recoverCatching {
                DisclaimerType.valueOf(camelToUpperSnakeCase(iconType))
            }.getOrNull() ?: DisclaimerType.UNKNOWN,
        text = text ?: ""
    )
}
