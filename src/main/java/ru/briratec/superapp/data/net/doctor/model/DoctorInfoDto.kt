package ru.briratec.superapp.data.net.doctor.model

/**
 * Number of months in one year.
 */
private const val YEAR_MONTHS = 12

private const val NO_DEGREE_VALUE = "noDegree"
