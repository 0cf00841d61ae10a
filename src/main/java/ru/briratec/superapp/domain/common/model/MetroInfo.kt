/*
 * Pairs a list of metro stations with one station marked as nearest, kept as its own non-null
 * field.
 */
package ru.briratec.superapp.domain.common.model

data class MetroInfo(val list: List<MetroStation>, val nearest: MetroStation)
