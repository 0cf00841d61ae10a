package ru.briratec.superapp.data.net.lightpsp.model

import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.lightpsp.model.Content
import ru.briratec.superapp.ui.utils.camelToUpperSnakeCase
import ru.briratec.superapp.ui.utils.findSerialNameValue

@Serializable
data class ContentDto(
    val type: String,
    val html: String? = null,
    val image: String? = null,
    val list: List<String>? = null,
) {
    enum class ContentType {
        HTML, IMAGE, LIST;

        val isHtml: Boolean get() = this == HTML
        val isImage: Boolean get() = this == IMAGE
        val isList: Boolean get() = this == LIST
    }

    // Resolves the type by its @SerialName value, then by enum name, then by its upper snake case form.
    fun toDomain(): Content? = ContentType::class.java.declaredFields
        .filter { it.isEnumConstant }
        .map { it.declaredAnnotations.findSerialNameValue() to it.name }
        .mapNotNull { (modelName, enumName) -> modelName?.let { it to enumName } }
        .firstOrNull { (modelName, _) -> modelName == type }
        ?.let { (_, enumName) -> enumName }
        .let { enumName -> runCatching { ContentType.valueOf(enumName!!) } }
        .getOrElse {
            // Reached when no annotated constant matched: enumName is then null, so the !! throws
            // inside runCatching and control lands here. A type that no rule resolves ends as
            // null.
            runCatching { ContentType.valueOf(type) }
                .getOrElse { runCatching { ContentType.valueOf(type.camelToUpperSnakeCase()) }.getOrNull() }
        }?.let {
            // Content is built only when the resolved type's own payload is present; for example,
            // type HTML with html null returns null.
            when {
                it.isHtml && html != null -> Content.Html(html)
                it.isImage && image != null -> Content.Image(image)
                it.isList && list != null -> Content.Strings(list)
                else -> null
            }
        }
}
