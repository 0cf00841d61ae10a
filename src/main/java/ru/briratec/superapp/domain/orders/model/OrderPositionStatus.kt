/*
 * Statuses an order position can be filtered by through OrdersQuery.
 */
package ru.briratec.superapp.domain.orders.model

enum class OrderPositionStatus {
    CONFIRMED, IN_WORK, CANCELLED, COMPLETED, FAILED
}
