/*
 * Java-serializable time span whose start and end are both required, unlike DatePeriod.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable
import ru.briratec.superapp.ui.utils.UtcDate

data class Interval(
    val dateStart: UtcDate,
    val dateEnd: UtcDate
) : Serializable
