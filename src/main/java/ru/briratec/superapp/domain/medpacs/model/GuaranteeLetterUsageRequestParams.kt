/*
 * Pairs a guarantee letter id with its used flag for one request.
 */
package ru.briratec.superapp.domain.medpacs.model

data class GuaranteeLetterUsageRequestParams(
    val guaranteeLetterId: String,
    val guaranteeLetterUsed: Boolean,
)
