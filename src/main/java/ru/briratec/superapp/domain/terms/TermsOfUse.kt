package ru.briratec.superapp.domain.terms

import java.io.Serializable

/**
 * body is HTML.
 */
data class TermsOfUse(val title: String, val body: String) : Serializable
