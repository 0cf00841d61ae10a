/*
 * Immutable breadcrumb record that holds a message, a type, a category, a severity level and
 * free-form key-value context, with an optional timestamp that defaults to null. Its nested enums
 * supply display strings through toString.
 */
package ru.briratec.app.logs.models.breadcrumb

import java.util.Date
import ru.briratec.app.logs.models.LogLevel

/**
 * @param message string
 * @param type AppBreadcrumb.Type
 * @param category AppBreadcrumb.Category
 * @param level LogLevel
 * @param context [key: String, value: Any]
 */
data class AppBreadcrumb(
    val message: String,
    val type: Type,
    val category: Category,
    val level: LogLevel,
    val context: Map<String, Any>,
    val timestamp: Date? = null,
) {
    enum class Category {
        HTTP, ROUTING, VOX;
        /**
         * Gives capitalised labels, e.g. ROUTING prints as "Routing".
         */
        override fun toString(): String {
            return when(this){
                HTTP -> "Http"
                ROUTING -> "Routing"
                VOX -> "Vox"
                else -> "Default"
            }
        }
    }

    enum class Type {
        HTTP, NAVIGATION, INFO, DEFAULT;
        /**
         * Gives lowercase labels, e.g. NAVIGATION prints as "navigation".
         */
        override fun toString(): String {
            return when(this){
                HTTP -> "http"
                NAVIGATION -> "navigation"
                INFO -> "info"
                else -> "default"
            }
        }
    }
}
