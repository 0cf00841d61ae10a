/*
 * Pairs an element type with an optional view and optional content.
 */
package ru.briratec.superapp.domain.lightpsp.model

data class LightPspFeatureItem(
    val elementView: ElementView?,
    val elementType: ElementType,
    val content: LightPspElementContent?
)
