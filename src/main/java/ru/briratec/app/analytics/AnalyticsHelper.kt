package ru.briratec.app.analytics

/**
 * startTime is a start time in epoch ms. For a start 1500 ms ago this gives "1.50".
 */
fun getTimeInSecFromStart(startTime: Long): String {
    val timeMillis = System.currentTimeMillis()
    // Uses the default locale, so the separator may be a comma.
    return ((timeMillis.toDouble() - startTime) / 1000).run { "%.2f".format(this) }
}
