/*
 * Deserialized dashboard checkup block that maps itself to the domain Research. It turns its
 * free-form type string into a ResearchType through a chain of lookups that ends at ELSE, converts
 * each element, and takes the first illustration image URL.
 */
package ru.briratec.superapp.data.net.dashboard.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.data.net.common.model.IllustrationDto
import ru.briratec.superapp.domain.dashboard.model.Research
import ru.briratec.superapp.domain.dashboard.model.ResearchType
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class CheckupBlockDto(
    val elements: List<CheckupBlockItemDto>,
    val illustration: IllustrationDto,
    val title: String,
    val type: String
) {

    fun toDomain(): Research = run {
        Research(
            title = title,
            // Resolve by @SerialName, then by constant name, then by UPPER_SNAKE_CASE name, else ELSE
            researchType = try {
                // Reflection over the enum's fields keeps only constants that carry a serial name;
                // first throws when none equals type, and the catch turns that into null.
                ResearchType::class.java.declaredFields
                    .filter { it.isEnumConstant }
                    .map { it.declaredAnnotations.findSerialNameValue() to it.name }
                    .mapNotNull { val (k, v) = it; if (k == null) null else k to v }
                    .first { (k, _) -> k == type }.second
            } catch (_: Exception) { null }.let {
                try {
                    // A null from the lookup becomes an empty name, which valueOf rejects, so
                    // control drops to the direct name match.
                    ResearchType.valueOf(it ?: "")
                } catch (_: Exception) {
                    try {
                        ResearchType.valueOf(type)
                    } catch (_: Exception) {
                        try {
                            ResearchType.valueOf(type.camelToUpperSnakeCase())
                        } catch (_: Exception) {
                            ResearchType.ELSE
                        }
                    }
                }
            },
            items = elements.map(CheckupBlockItemDto::toDomain),
            image = illustration.images.firstOrNull()?.url
        )
    }
}
