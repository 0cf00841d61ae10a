package ru.briratec.superapp.data.net.terms

import kotlinx.serialization.Serializable

import ru.briratec.superapp.domain.terms.TermsOfUse

/**
 * Neither field has a default, so a response without a title or body fails to decode.
 */
@Serializable
internal data class TermsOfUseDto(
    val title: String,
    val body: String
) {
    fun toDomain(): TermsOfUse {
        return TermsOfUse(title, body)
    }
}
