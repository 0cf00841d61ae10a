/*
 * Supplies TermsOfUse for the use case through a single suspend call.
 */
package ru.briratec.superapp.domain.terms

interface TermsOfUseDataSource {
    suspend fun getTerms(): TermsOfUse
}
