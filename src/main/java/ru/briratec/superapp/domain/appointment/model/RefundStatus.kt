/*
 * Three possible outcomes of a refund: succeeded, failed, or any other result.
 */
package ru.briratec.superapp.domain.appointment.model

enum class RefundStatus {
    SUCCEED,
    FAILED,
    ELSE
}
