/*
 * Java-serializable date range whose start and end may each be null.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable
import ru.briratec.superapp.ui.utils.UtcDate

data class DatePeriod(
    val dateFrom: UtcDate?,
    val dateTo: UtcDate?
) : Serializable
