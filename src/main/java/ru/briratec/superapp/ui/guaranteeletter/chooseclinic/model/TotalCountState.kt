/*
 * Holds the total-count load state, which defaults to no count, no error and not loading.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic.model

data class TotalCountState(
    val totalCount: Int? = null,
    val error: Throwable? = null,
    val isLoading: Boolean = false
)
