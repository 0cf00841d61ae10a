/*
 * Wraps the list of cancellation reasons, each a CancelReasonInfo.
 */
package ru.briratec.superapp.domain.medpacs.model

data class CancelReasonsInfo(
    val cancelReasons: List<CancelReasonInfo>
)
