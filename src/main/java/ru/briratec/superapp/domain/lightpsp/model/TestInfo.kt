/*
 * Describes a test by its id, UTC open date and availability flag.
 */
package ru.briratec.superapp.domain.lightpsp.model

import ru.briratec.superapp.ui.utils.UtcDate

data class TestInfo(
    val id: String,
    val openDate: UtcDate,
    val isAvailable: Boolean,
)
