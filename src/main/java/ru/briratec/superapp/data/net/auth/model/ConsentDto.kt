/*
 * Deserializes a consent record and turns its raw binding-mode string into a BindingMode constant
 * by reading the enum's declared fields through reflection. bindingMode is recomputed on every
 * read and falls back to ELSE when no lookup matches.
 */
package ru.briratec.superapp.data.net.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.auth.model.BindingMode
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

/**
 * ДТО для представления Согласия.
 */
@Serializable
data class ConsentDto(
    @SerialName("consent_id")
    val consentId: String,
    @SerialName("binding_mode")
    val bindingModeDto: String,
    @SerialName("redirect_url")
    val redirectUrl: String,
) {
    val bindingMode: BindingMode
        get() {
            // Пары "SerialName -> имя константы" для констант BindingMode с аннотацией @SerialName
            val serialNameToConstant = BindingMode::class.java.declaredFields
                .filter { it.isEnumConstant }
                .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
            // When no constant's serial name equals the raw value, constantName is null and the !!
            // below throws, which sends control to the plain-name lookup.
            val constantName = serialNameToConstant.firstOrNull { it.first == bindingModeDto }?.second
            // Сначала по SerialName, затем по имени константы, затем по имени в UPPER_SNAKE_CASE
            val mode = try {
                enumValueOf<BindingMode>(constantName!!)
            } catch (e: Exception) {
                try {
                    enumValueOf<BindingMode>(bindingModeDto)
                } catch (e: Exception) {
                    try {
                        enumValueOf<BindingMode>(bindingModeDto.camelToUpperSnakeCase())
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            // A value that matches no constant by any of the three routes yields ELSE instead of
            // an exception.
            return mode ?: BindingMode.ELSE
        }
}
