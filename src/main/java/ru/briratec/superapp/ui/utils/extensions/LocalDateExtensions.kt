/*
 * Converts a date to epoch milliseconds at local midnight and formats dates and date-times with
 * Russian-locale month and day names.
 */
package ru.briratec.superapp.ui.utils.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

fun LocalDate.toMilliSeconds(): Long {
    // Midnight is taken in the device's default zone, so the result shifts when the zone setting
    // changes.
    return this.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
}

fun LocalDate.formatWithRuLocale(pattern: String): String {
    return this.format(DateTimeFormatter.ofPattern(pattern, Locale("ru")))
}

fun LocalDateTime.formatWithRuLocale(pattern: String): String {
    return this.format(DateTimeFormatter.ofPattern(pattern, Locale("ru")))
}
