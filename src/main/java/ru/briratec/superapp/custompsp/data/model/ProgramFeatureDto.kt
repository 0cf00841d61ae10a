package ru.briratec.superapp.custompsp.data.model

import java.lang.reflect.Field
import kotlinx.serialization.Serializable
import ru.briratec.superapp.custompsp.domain.dashboard.model.ProgramFeature
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ProgramFeatureDto(
    val title: String,
    val type: String,
) {
    fun toDomain(): ProgramFeature {
        // Pairs of serial name to enum constant name, for constants that declare a serial name
        val serialNameToName = ProgramFeatureTypes::class.java.declaredFields
            .filter(Field::isEnumConstant)
            .map { field -> field.declaredAnnotations.findSerialNameValue() to field.name }
            .mapNotNull { (serialName, name) -> serialName?.let { it to name } }
        // With duplicate serial names, the first declared constant wins.
        val enumName = serialNameToName.firstOrNull { it.first == type }?.second
        // Match by serial name, then by constant name, then by the upper snake case form
        val featureType: ProgramFeatureTypes? = try {
            // A null enumName throws here, and the catch falls through to the next match.
            enumValueOf<ProgramFeatureTypes>(enumName!!)
        } catch (e: Exception) {
            try {
                enumValueOf<ProgramFeatureTypes>(type)
            } catch (e: Exception) {
                try {
                    // Lets camel case type strings reach the upper snake case constants.
                    enumValueOf<ProgramFeatureTypes>(type.camelToUpperSnakeCase())
                } catch (e: Exception) {
                    // An unknown type gives a null feature type instead of failing the whole
                    // mapping.
                    null
                }
            }
        }
        return ProgramFeature(
            title = title,
            type = featureType,
        )
    }
}
