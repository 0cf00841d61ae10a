/*
 * Holds log output as a list of text lines.
 */
package ru.briratec.superapp.domain.logs.model

data class LogRecords(
    val lines: List<String>,
)
