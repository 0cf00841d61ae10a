/*
 * Features block of one type with optional items and content.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspFeaturesContent(
    val elementType: ElementType,
    val items: List<LightPspFeaturesItems>?,
    val content: LightPspElementContent?
) {
    /**
     * Returns false when items is null or when no item has the given type.
     */
    fun hasElementType(elementType: ElementType): Boolean {
        return items?.map { it.elementType }?.contains(elementType) == true
    }
}
