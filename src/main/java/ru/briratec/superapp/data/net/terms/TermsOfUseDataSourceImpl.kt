/*
 * Fetches the terms of use from the network service and maps the response to the domain model.
 */
package ru.briratec.superapp.data.net.terms

import ru.briratec.superapp.domain.terms.TermsOfUse
import ru.briratec.superapp.domain.terms.TermsOfUseDataSource

internal class TermsOfUseDataSourceImpl(
    private val termsOfUseService: TermsOfUseService
) : TermsOfUseDataSource {
    override suspend fun getTerms(): TermsOfUse {
        // Network errors propagate uncaught.
        return termsOfUseService.getTerms().toDomain()
    }
}
