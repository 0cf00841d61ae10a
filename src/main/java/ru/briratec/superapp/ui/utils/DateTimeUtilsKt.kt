/*
 * Duration constants in milliseconds, built up from SECOND_MS, plus private date-boundary values,
 * a nanosecond multiplier, trim sizes and the epoch date string.
 */
@file:JvmName("DateTimeUtilsKt")

package ru.briratec.superapp.ui.utils

const val SECOND_MS = 1000L
const val MINUTE_MS = 60 * SECOND_MS
const val HOUR_MS = 60 * MINUTE_MS
const val DAY_MS = 24 * HOUR_MS
const val WEEK_MS = 7 * DAY_MS
/**
 * MONTH_MS is a flat 30 days, unlike the private month constant below.
 */
const val MONTH_MS = 30 * DAY_MS
const val YEAR_MS = 365 * DAY_MS


/**
 * Equals 365.25 / 12 days: 30.4375 × 86,400,000 ms.
 */
private const val ONE_MONTH_IN_MILLISECONDS = 2629800000

private const val FIRST_DAY_DATE = 1
private const val FIRST_MONTH_DATE = 1
private const val ZERO_HOURS_DATE = 0
private const val BEFORE_MIDNIGHT_HOUR = 23
private const val ZERO_MINUTES_DATE = 0
private const val BEFORE_MIDNIGHT_MINUTE = 59
private const val ZERO_SECONDS_DATE = 0
private const val BEFORE_MIDNIGHT_SECOND = 59

/**
 * One millisecond is 1,000,000 nanoseconds.
 */
const val MS_TO_NANO_MULTIPLIER = 1000000

private const val TRIM_STRING_TO_SIZE_4 = 4
private const val TRIM_STRING_TO_SIZE_2 = 2

private const val LINUX_START_DATE = "1970-01-01"
