/*
 * Holds a filter group: a title and the option strings listed under it.
 */
package ru.briratec.superapp.domain.medcard.model

data class Filter(
    val title: String,
    val items: List<String>
)
