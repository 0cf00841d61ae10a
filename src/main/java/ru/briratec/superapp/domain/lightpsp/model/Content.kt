/*
 * Holds content as exactly one of three shapes: a string list, an image URL, or HTML text.
 */
package ru.briratec.superapp.domain.lightpsp.model

sealed class Content {
    data class Strings(val items: List<String>) : Content()
    data class Image(val url: String) : Content()
    data class Html(val string: String) : Content()
}
