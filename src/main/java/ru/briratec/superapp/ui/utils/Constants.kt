/*
 * Shared app-wide constants for ripple alpha, animation durations, URL scheme prefixes,
 * phone-number prefixes, locale code, a double comparison tolerance and pagination defaults.
 */
package ru.briratec.superapp.ui.utils

object Constants {
    const val RIPPLE_COLOR_ALPHA = 25

    const val COLLAPSE_TRANSITION_DURATION_MS = 150L
    const val STATE_TRANSITION_DURATION_MS = 200L
    const val MAIN_DASHBOARD_STATE_TRANSITION_DURATION = 500L

    const val MINUTES_IN_HOUR = 60

    const val HTTPS = "https://"
    const val HTTP = "http://"

    const val ZDRAVCITY_MAIN_URI = "https://pharmacy-shop.example/"
    const val PRIVACY_POLICY_LINK = "https://cdn.health-portal.example/privacy.html"

    const val PHONE_NUMBER_PLUS = "+"
    const val PHONE_NUMBER_EIGHT = "8"

    const val RU_LOCALE = "ru"

    const val DOUBLE_COMPARE_DELTA = 0.000001

    const val INDEX_ONE = 1

    const val NO_PAGINATION_PAGE_SIZE = 200
    /**
     * Page numbering starts at 1, not 0.
     */
    const val START_PAGINATION_PAGE = 1

}
