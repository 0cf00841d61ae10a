/*
 * Retrofit GET endpoint for the terms, relative to the base URL.
 */
package ru.briratec.superapp.data.net.terms

import retrofit2.http.GET

internal interface TermsOfUseService {
    @GET("v1/content/terms-of-service")
    suspend fun getTerms(): TermsOfUseDto
}
