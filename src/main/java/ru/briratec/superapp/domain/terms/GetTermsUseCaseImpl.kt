/*
 * Implements GetTermsUseCase by returning the data source's getTerms result unchanged, with no
 * mapping or caching.
 */
package ru.briratec.superapp.domain.terms

/**
 * Элемент оболочки UseCase
 */
internal class GetTermsUseCaseImpl(
    private val termsOfUseDataSource: TermsOfUseDataSource
) : GetTermsUseCase {
    override suspend fun execute(param: Unit): TermsOfUse =
        termsOfUseDataSource.getTerms()
}
