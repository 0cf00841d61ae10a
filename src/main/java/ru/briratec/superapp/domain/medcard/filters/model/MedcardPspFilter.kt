/*
 * Data class of an id and a name; two instances with equal fields are equal.
 */
package ru.briratec.superapp.domain.medcard.filters.model

data class MedcardPspFilter(val id: String, val name: String)
