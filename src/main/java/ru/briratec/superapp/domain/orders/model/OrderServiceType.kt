/*
 * Service kinds an OrdersQuery can select orders for.
 */
package ru.briratec.superapp.domain.orders.model

enum class OrderServiceType {
    ANALYSIS, TELECONSULTATION
}
