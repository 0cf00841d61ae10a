/*
 * Data class of a string id and a name, compared by value on both fields.
 */
package ru.briratec.superapp.domain.medcard.filters.model

data class MedcardLaboratoryType(val id: String, val name: String)
