/*
 * Filter model holding a string id and a name; equality compares both fields.
 */
package ru.briratec.superapp.domain.medcard.filters.model

data class MedcardDiagnosticType(val id: String, val name: String)
