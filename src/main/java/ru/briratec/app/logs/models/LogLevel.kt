/*
 * Three severity levels; AppBreadcrumb stores one of them as its level.
 */
package ru.briratec.app.logs.models

enum class LogLevel {
    ERROR,
    WARNING,
    INFO
}
